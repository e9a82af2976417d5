/*
 * Dialog cancel listener that holds a ScreenLockSSOFragment and, on cancel, calls cancel on the
 * dialog it receives.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.ScreenLockSSOFragment;

public class ScreenLockCancelListener2 implements android.content.DialogInterface.OnCancelListener {

    public final ScreenLockSSOFragment fragment;

    public ScreenLockCancelListener2(ScreenLockSSOFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.cancel();
    }
}
