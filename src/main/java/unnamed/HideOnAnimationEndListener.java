/*
 * An animation listener that sets the given drawing tool widget to GONE once the animation it is
 * attached to ends. Start and repeat do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.lansabex.meeting.inmeeting.view.DrawingToolWidget;

public class HideOnAnimationEndListener implements Animation.AnimationListener{

    public final DrawingToolWidget widget;

    public HideOnAnimationEndListener(DrawingToolWidget widget){
        this.widget = widget;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.widget.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
