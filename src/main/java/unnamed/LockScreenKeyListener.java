/*
 * Makes Enter or D-pad center on a view press the lock screen's confirm button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.lansabex.meeting.outmeeting.view.LockScreenActivity;

public class LockScreenKeyListener implements View.OnKeyListener {
    public final LockScreenActivity activity;

    public LockScreenKeyListener(LockScreenActivity lockScreenActivity) {
        this.activity = lockScreenActivity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Action 1 is ACTION_UP, and key codes 66 and 23 are ENTER and DPAD_CENTER. Only their
        // release clicks and consumes the event; everything else passes through.
        if (event.getAction() != 1 || (keyCode != 66 && keyCode != 23)) {
            return false;
        }
        this.activity.mBtnCharConfirm.performClick();
        return true;
    }
}
