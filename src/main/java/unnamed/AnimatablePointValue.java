/*
 * Wraps a list of point keyframes and builds the animation that plays them, choosing between two
 * point animation classes by whether the first keyframe is static.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class AnimatablePointValue implements KeyframeSource<PointF, PointF> {
  public final List<Keyframe<PointF>> keyframes;

  public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    // True only for exactly one keyframe that is itself static. An empty list gives false here,
    // but getAnimation reads element 0 and so needs at least one keyframe.
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> getAnimation() {
    if (keyframes.get(0).isStatic()) {
      return new PointKeyframeAnimation2(keyframes);
    }
    return new PointKeyframeAnimation(keyframes);
  }
}
