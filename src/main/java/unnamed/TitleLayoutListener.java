package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.MeetingTitleTextView;

/**
 * Keeps the title view's drawing area at its laid-out size: on a change of size the cut title and
 * the badge are worked out again for the new width.
 */
public class TitleLayoutListener implements View.OnLayoutChangeListener {
    public final MeetingTitleTextView titleView;

    public TitleLayoutListener(MeetingTitleTextView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        titleView.mViewRect.set(0, 0, right - left, bottom - top);
        titleView.calcTitleLayout();
        titleView.invalidate();
    }
}
