/*
 * Hides the soft keyboard and clears focus from the fragment's search field when its list starts
 * to move after being idle. Each new scroll state is written back to the fragment's
 * treeScrollState field, so the next callback compares against it.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.EditText;

public class ListScrollListener implements AbsListView.OnScrollListener {
    public final InviteVcFragment activity;

    public ListScrollListener(InviteVcFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //1. 멈춰있고
        //2. 이전 상태에서 변화가 있을경우
        if (activity.treeScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.treeScrollState != scrollState) {
            // Reached only when the stored state was idle and the new one differs, so the keyboard
            // is hidden when a scroll begins, not on every later state change.
            activity.logDebug("onScrollStateChanged : change");
            activity.showSipKeyboard(false);

            EditText searchEditText = activity.searchEditText;
            if (searchEditText != null && searchEditText.hasFocus() == true) {
                activity.searchEditText.clearFocus();
            }
        }

        //상태정보 저장
        activity.treeScrollState = scrollState;
    }

    /**
     * Scroll positions are not needed; only state changes matter here.
     */
    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }
}
