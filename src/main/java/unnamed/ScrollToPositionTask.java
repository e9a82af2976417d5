package unnamed;

import android.widget.AbsListView;
import android.widget.AdapterView;

/**
 * The type Scroll to position task.
 */
public class ScrollToPositionTask implements Runnable {
    public final JsonViewFinder owner;
    public final AdapterView view;
    public final int position;

    /**
     * Instantiates a new Scroll to position task.
     *
     * @param owner    the owner
     * @param view     the view
     * @param position the position
     */
    public ScrollToPositionTask(JsonViewFinder owner, AdapterView view, int position) {
        this.owner = owner;
        this.view = view;
        this.position = position;
    }

    @Override
    public void run() {
        // List-type views scroll smoothly; other adapter views jump straight to the position.
        if (view instanceof AbsListView) {
            AbsListView absListView = (AbsListView) view;
            absListView.smoothScrollToPosition(position);
        } else {
            view.setSelection(position);
        }

        // Cleared after scrolling so the owner can accept the next scroll request.
        owner.scrollRequested = false;
    }
}
