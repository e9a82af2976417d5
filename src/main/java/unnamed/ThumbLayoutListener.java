package unnamed;

import android.view.View;

import com.lansabex.meeting.common.ListViewFastScollerV2;

/**
 * Keeps the fast scroller's track at the view's laid-out size and puts the thumb back on the
 * current page's place in the new track.
 */
public class ThumbLayoutListener implements View.OnLayoutChangeListener {
    public final ListViewFastScollerV2 scroller;

    public ThumbLayoutListener(ListViewFastScollerV2 scroller) {
        this.scroller = scroller;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        scroller.trackRect.set(0, 0, right - left, bottom - top);
        if (scroller.totalPageCount > 1) {
            ListViewFastScollerV2.moveBar(scroller, (float) (scroller.trackRect.height() - scroller.thumbHeight)
                    / (scroller.totalPageCount - 1) * scroller.currentPageNo);
        }
        scroller.invalidate();
    }
}
