/*
 * Handles the keyboard's search action on the invite screen by hiding the SIP keyboard, running
 * the search and reporting the event as consumed.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class EditorActionHandler2 implements TextView.OnEditorActionListener {

    public final InviteVcFragment inviteFragment;

    public EditorActionHandler2(final InviteVcFragment inviteFragment) {
        this.inviteFragment = inviteFragment;
    }

    @Override
    public boolean onEditorAction(final TextView actionView, final int actionId, final KeyEvent keyEvent) {
        boolean handled = false;

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            this.inviteFragment.showSipKeyboard(false);
            this.inviteFragment.searchVc();
            handled = true;
        }

        // False for any other action id lets the TextView apply its default handling.
        return handled;
    }
}
