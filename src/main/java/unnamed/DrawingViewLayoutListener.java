/*
 * Keeps a drawing view's screen offset in step with the layout of the view it listens to, and
 * redraws only when that offset moves.
 */
package unnamed;

import android.view.View;

import com.lansabex.sdk.view.ScreenSharePresenterDrawingView;

public class DrawingViewLayoutListener implements View.OnLayoutChangeListener {
    public final ScreenSharePresenterDrawingView drawingView;

    public DrawingViewLayoutListener(ScreenSharePresenterDrawingView drawingView) {
        this.drawingView = drawingView;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The old x and y are copied first because getLocationOnScreen overwrites the same array
        // in place.
        int oldX = drawingView.screenOffset[0];
        int oldY = drawingView.screenOffset[1];
        v.getLocationOnScreen(drawingView.screenOffset);
        // If the view moved, for example from (0, 120) to (0, 80), the view is invalidated; a
        // layout pass that leaves the position unchanged causes no redraw.
        if (oldX != drawingView.screenOffset[0] || oldY != drawingView.screenOffset[1]) {
            drawingView.invalidate();
        }
        // Logs the offset on every layout change, including ones that do not move the view.
        AppLog.info(ScreenSharePresenterDrawingView.TAG
                + "::addOnLayoutChangeListener :: "
                + drawingView.screenOffset[0] + ", "
                + drawingView.screenOffset[1]);
    }


}
