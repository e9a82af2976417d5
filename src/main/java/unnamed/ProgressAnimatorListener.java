/*
 * On every animation frame, passes the animator's current float to the drawable's
 * setAnimationProgress and applyProgress for the stored state, then invalidates so the new
 * progress is drawn.
 */
package unnamed;

import android.animation.ValueAnimator;

public class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedDrawable drawable;
    public final AnimatedDrawable.DrawableState state;

    public ProgressAnimatorListener(AnimatedDrawable animatedDrawable, AnimatedDrawable.DrawableState drawableState) {
        this.drawable = animatedDrawable;
        this.state = drawableState;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast throws.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.drawable.setAnimationProgress(floatValue, this.state);
        this.drawable.applyProgress(floatValue, this.state, false);
        this.drawable.invalidateSelf();
    }
}
