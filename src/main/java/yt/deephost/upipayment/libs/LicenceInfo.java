/*
 * Holds the activity and extension name that the licence dialog and its button handler use.
 */
package yt.deephost.upipayment.libs;

import android.app.Activity;

public final class LicenceInfo {
  
  Activity activity;
  String licenceName;
  
    public LicenceInfo(Activity activity, String licenceName) {
        this.activity = activity;
        this.licenceName = licenceName;
    }

}
