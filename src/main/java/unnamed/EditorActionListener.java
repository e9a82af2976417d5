/*
 * Lets the keyboard's Done action on the lock screen's text field act as a press of the confirm
 * button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lansabex.meeting.outmeeting.view.LockScreenActivity;

public class EditorActionListener implements TextView.OnEditorActionListener {

    public final LockScreenActivity owner;

    public EditorActionListener(LockScreenActivity activity) {
        owner = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.mBtnCharConfirm.performClick();
            // Returning true consumes Done; every other action returns false, so the default
            // editor handling still runs.
            return true;
        }
        return false;
    }
}
