package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.lansabex.meeting.inmeeting.view.ParticipantScreenShareDrawingTool;

/**
 * Ends the participant drawing tool's shrink-out: once the tools have shrunk away the whole
 * toolbar is hidden, so a later enter-drawing event plays the stretch-in again.
 */
public class ShrinkOutAnimationListener implements Animation.AnimationListener {
    public final ParticipantScreenShareDrawingTool tool;

    public ShrinkOutAnimationListener(ParticipantScreenShareDrawingTool tool) {
        this.tool = tool;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        tool.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
