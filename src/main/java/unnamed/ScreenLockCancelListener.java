/*
 * A dialog button listener that cancels the dialog; onClick never reads the stored fragment.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.ScreenLockSSOFragment;

public class ScreenLockCancelListener implements DialogInterface.OnClickListener {
    public final ScreenLockSSOFragment fragment;

    public ScreenLockCancelListener(ScreenLockSSOFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() runs any OnCancelListener before the dialog is dismissed.
        dialog.cancel();
    }
}
