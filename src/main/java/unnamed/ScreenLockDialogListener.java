/*
 * Handles a dialog button on the SSO screen lock fragment by calling the static logoutToAccount
 * with that fragment, whichever button or dialog fired.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.ScreenLockSSOFragment;

public class ScreenLockDialogListener implements DialogInterface.OnClickListener {

    public final ScreenLockSSOFragment fragment;

    public ScreenLockDialogListener(ScreenLockSSOFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ScreenLockSSOFragment.logoutToAccount(this.fragment);
    }
}
