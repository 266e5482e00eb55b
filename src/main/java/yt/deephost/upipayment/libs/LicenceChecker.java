/*
 * Runs on each UpiPayment.requestPayment call that has an activity. Outside the REPL it compares
 * the activity's package name with each listed address. If none matches, it shows a dialog that
 * can't be cancelled, and its OK button finishes the activity through FinishOnClickListener.
 */
package yt.deephost.upipayment.libs;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Shows a blocking dialog unless the app's package name contains the local part
 * of one of the registered e-mail addresses.
 */
public final class LicenceChecker {

  private boolean licenceValid;
   private String packageName;
   private LicenceInfo info;
  private List licenceEmails = new ArrayList<String>();
  
    public LicenceChecker(String licenceName, Activity activity,boolean isReplForm) {
       licenceEmails.add("licenseduser@mail.example");
       licenceEmails.add("userone@mail.example");
       licenceEmails.add("usertwo@mail.example");
       // The name comes from the Java package of the activity's class.
       this.packageName = Objects.requireNonNull(activity.getClass()
        .getPackage()).getName();
        this.info = new LicenceInfo(activity, licenceName);
       if(!isReplForm){
           for (String email : (List<String>)this.licenceEmails){
              // Each address is lowercased, and dots in its part before "@" are replaced by
              // underscores. For example, "a.b@x" matches any package name containing "a_b", such
              // as "com.a_b.app".
              email = email.toLowerCase();
              String[] emailParts = email.split("@");
              if(emailParts.length > 0){
                  if (this.packageName.contains(emailParts[0].replace(".", "_"))) {
                    licenceValid = true;
                  }
              }
           }
        if (!licenceValid) {
          LicenceInfo li = info;
        AlertDialog alertDialog = new AlertDialog.Builder(li.activity)
            .create();
        alertDialog.setTitle("Extension Licence");
        alertDialog.setMessage("You are using a " + li.licenceName
            + " extension in your app please use a valid registered email address for the build app."
            + "\n\n If you have any issues then you can contact the extension developer.");
        alertDialog.setCancelable(false);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "OK",new FinishOnClickListener(li));
        alertDialog.show();
       }
      }
     }
}
