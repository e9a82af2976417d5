/*
 * Scroll listener that pages ConferenceListAdapter. On each scroll it stores the visible and total
 * counts in the adapter. When the user scrolls down onto the last item while no load is running,
 * it sets the adapter's loading flag and posts a LoadMoreTask for the owning fragment.
 */
package unnamed;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final ConferenceListAdapter owner;


    public LoadMoreScrollListener(ConferenceListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        owner.visibleCount = recyclerView.getChildCount();
        owner.totalItemCount = owner.layoutManager.getItemCount();
        owner.layoutManager.findFirstVisibleItemPosition();
        owner.lastVisibleItem = owner.layoutManager.findLastVisibleItemPosition();

        // last completely visible child; its position is looked up but not used
        owner.layoutManager.findLastCompletelyVisibleItemPosition();

        // With 20 items this fires only for a downward scroll (dy > 0) with lastVisibleItem 19.
        // loading stays true afterwards, so later scrolls do nothing until it is cleared
        // elsewhere.
        if (dy > 0
                && !owner.loading
                && owner.totalItemCount - 1 == owner.lastVisibleItem) {
            owner.loading = true;

            ViewHelpers.logDebugBuilderInt(ViewHelpers.newBuilderOne("totalItemCount : ").append(owner.totalItemCount)
                    .append(" / lastVisibleItem : "), owner.lastVisibleItem);

            UpcomingConferenceListFragment fragment = (UpcomingConferenceListFragment) owner.callback;
            Logger3.logDebug("UpcomingConfListFragment - onLoadMore");
            // Posting runs the load on a later message-loop pass instead of inside the scroll
            // callback.
            new Handler().post(new LoadMoreTask(fragment));
        }
    }
}
