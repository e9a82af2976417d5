package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansabex.meeting.outmeeting.view.ScreenLockSSOFragment;

/** The keyboard's Done action on the SSO lock password presses the confirm button. */
public class LockPwEditorActionListener implements TextView.OnEditorActionListener {
    public final ScreenLockSSOFragment fragment;

    public LockPwEditorActionListener(ScreenLockSSOFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.mBtnConfirm.performClick();
            return true;
        }
        return false;
    }
}
