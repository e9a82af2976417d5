/*
 * Lets the keyboard's Done key submit the screen-lock SSO form.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansabex.meeting.outmeeting.view.ScreenLockSSOFragment;

public class SsoEditorActionListener implements TextView.OnEditorActionListener {

    public final ScreenLockSSOFragment fragment;

    public SsoEditorActionListener(ScreenLockSSOFragment ssoFragment) {
        this.fragment = ssoFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent event) {
        if (i == EditorInfo.IME_ACTION_DONE) {
            // Done is handled like a tap on the confirm button and consumed. Other actions return
            // false, so default handling still runs.
            fragment.mBtnConfirm.performClick();
            return true;
        }

        return false;
    }


}
