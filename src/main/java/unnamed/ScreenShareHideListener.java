/*
 * Hides a screen-share drawing tool once an animation finishes, leaving start and repeat
 * unhandled.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.lansabex.meeting.inmeeting.view.ParticipantScreenShareDrawingTool;

public class ScreenShareHideListener implements Animation.AnimationListener {

    public final ParticipantScreenShareDrawingTool drawingTool;

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE removes the view from layout as well as hiding it, so it is set only after the
        // animation has played.
        drawingTool.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public ScreenShareHideListener(ParticipantScreenShareDrawingTool drawingTool) {
        this.drawingTool = drawingTool;
    }
}
