/*
 * Dialog button handler that finishes the activity held in the given LicenceInfo when clicked;
 * LicenceChecker attaches it to its OK button.
 */
package yt.deephost.upipayment.libs;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
 
  private LicenceInfo info;
  
    FinishOnClickListener(LicenceInfo info) {
        this.info = info;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.info.activity.finish();
    }

}
