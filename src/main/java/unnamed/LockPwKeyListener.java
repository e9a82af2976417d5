package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.lansabex.meeting.outmeeting.view.ScreenLockSSOFragment;

/** Enter or D-pad centre, on key up, presses the SSO lock screen's confirm button. */
public class LockPwKeyListener implements View.OnKeyListener {
    public final ScreenLockSSOFragment fragment;

    public LockPwKeyListener(ScreenLockSSOFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_UP
                || (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_CENTER)) {
            return false;
        }
        fragment.mBtnConfirm.performClick();
        return true;
    }
}
