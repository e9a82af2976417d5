/*
 * Scrolls a scroll container so that a target view inside it comes into position, using the
 * target's point relative to the container.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public class ScrollPositionRunnable implements Runnable {
    public final ViewGroup scrollGroup;
    public final View targetView;

    public ScrollPositionRunnable(ViewGroup scrollGroup, View targetView) {
        this.scrollGroup = scrollGroup;
        this.targetView = targetView;
    }

    @Override
    public void run() {
        try {
            // The point is measured from the container, so its y value is the vertical scroll
            // offset and its x value the horizontal one.
            Point point = ElementFinder.getPointRelativeTo(this.scrollGroup, this.targetView);
            if (this.scrollGroup instanceof ScrollView) {
                this.scrollGroup.scrollTo(0, point.y);
            } else if ((this.scrollGroup instanceof NestedScrollView) || this.scrollGroup.getClass().getCanonicalName().equals("androidx.core.widget.NestedScrollView")) {
                this.scrollGroup.scrollTo(0, point.y);
            } else if (this.scrollGroup instanceof HorizontalScrollView) {
                // Horizontal scrollers move only along x. Any other ViewGroup is left untouched.
                this.scrollGroup.scrollTo(point.x, 0);
            }
        } catch (Exception ex) {
            Logger2.logErrorWithCategory(Logger2.LogCategory.FIND_ELEMENT, ex.getMessage());
        }
    }
}
