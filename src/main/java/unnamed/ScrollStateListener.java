/*
 * Hides typing UI when the owner's list starts to move: on leaving the idle scroll state, it calls
 * owner.showSipKeyboard(false) and clears focus from the search field. The owner's
 * recentScrollState keeps the previous state between callbacks.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.EditText;

public class ScrollStateListener implements AbsListView.OnScrollListener {
    public final InviteVcFragment owner;

    public ScrollStateListener(InviteVcFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // A change from IDLE to TOUCH_SCROLL triggers this; a change from TOUCH_SCROLL to FLING
        // does not.
        if (owner.recentScrollState == SCROLL_STATE_IDLE && owner.recentScrollState != scrollState) {
            owner.logDebug("onScrollStateChanged : change");
            owner.showSipKeyboard(false);
            if(owner.searchEditText != null) {
                if(owner.searchEditText.hasFocus()) {
                    owner.searchEditText.clearFocus();
                }
            }
        }
        owner.recentScrollState = scrollState;
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

    }

}
