/*
 * Animator listener that calls callback.onClick(view) when the animation ends, which Android also
 * does after a cancel; the Visibility argument is not kept.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Visibility;

public class VisibilityEndListener extends AnimatorListenerAdapter {

    public final ViewListener callback;
    public final View view;

    public VisibilityEndListener(Visibility visibility, ViewListener callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.callback.onClick(this.view);
    }

}
