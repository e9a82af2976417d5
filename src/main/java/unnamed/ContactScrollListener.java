package unnamed;

import android.widget.AbsListView;

/**
 * The address book list: the first move out of idle hides the keyboard and takes the focus off the
 * search field (as the recent and tree lists do).
 */
public class ContactScrollListener implements AbsListView.OnScrollListener {
    public final InviteVcFragment owner;

    public ContactScrollListener(InviteVcFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (owner.contactScrollState == SCROLL_STATE_IDLE && owner.contactScrollState != scrollState) {
            owner.logDebug("onScrollStateChanged : change");
            owner.showSipKeyboard(false);
            if (owner.searchEditText != null && owner.searchEditText.hasFocus()) {
                owner.searchEditText.clearFocus();
            }
        }
        owner.contactScrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
