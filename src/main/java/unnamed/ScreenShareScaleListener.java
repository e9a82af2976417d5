/*
 * Pinch handler scaling the drawing view's zoom.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import com.lansabex.sdk.view.ScreenShareParticipantDrawingView;

public class ScreenShareScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final ScreenShareParticipantDrawingView view;

    public ScreenShareScaleListener(final ScreenShareParticipantDrawingView view) {
        super();
        this.view = view;
    }

    @Override
    public boolean onScale(final ScaleGestureDetector detector) {
        // Zoom compounds across events: 1.0 with factors 1.1 then 1.1 becomes 1.21. Returning true
        // makes the detector measure each factor from the last event.
        view.zoom *= detector.getScaleFactor();
        return true;
    }
}
