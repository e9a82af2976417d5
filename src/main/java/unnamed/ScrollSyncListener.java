/*
 * Forwards each scroll of a list to AlertController.c, together with the two views given at
 * construction; scroll-state changes are ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertController;

public class ScrollSyncListener implements AbsListView.OnScrollListener{

    public final View trailingView;
    public final View leadingView;

    public ScrollSyncListener(AlertController leadingListView, View leadingView, View trailingView){
        this.leadingView = leadingView;
        this.trailingView = trailingView;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {}

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // The first-visible, visible-count and total-count arguments are not passed on; only the
        // list and the stored views are.
        AlertController.c(absListView, leadingView, trailingView);
    }
}
