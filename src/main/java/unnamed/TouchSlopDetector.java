package unnamed;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Swipe gesture detection based on the touch slop.
 */
public class TouchSlopDetector {


    public boolean swipe = false;
    public float downX;
    public float downY;
    /**
     * Touch slop threshold for detecting a swipe.
     */
    public int touchSlop = ViewConfiguration.get(Analytics.getApplication()).getScaledTouchSlop();

    /**
     * Updates the usage start time from touches: taps set it to now, an active swipe keeps setting
     * it 2 seconds ahead.
     */
    public void handleTouch(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();

                UsageTracker.instance.counters.startTime = ViewUtils.getCurrentTimeSeconds() + 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                if (!swipe) {
                    // View-relative coordinates are compared with the view-relative down position.
                    float tdX = Math.abs(ev.getX() - downX);
                    float tdY = Math.abs(ev.getY() - downY);

                    // Detect significant move.
                    if (tdX > touchSlop || tdY > touchSlop) {
                        swipe = true;
                    }
                } else {
                    // while swiping, the start time is pushed 2 seconds ahead.
                    UsageTracker.instance.counters.startTime = ViewUtils.getCurrentTimeSeconds() + 2;
                }
                break;
            }
            // Ending a swipe only clears the flag; the start time set during the swipe is kept.
            case MotionEvent.ACTION_UP:
                if (swipe) {
                    swipe = false;
                    break;
                }
                UsageTracker.instance.counters.startTime = ViewUtils.getCurrentTimeSeconds() + 0;
                break;
            default:
                break;
        }
    }
}
