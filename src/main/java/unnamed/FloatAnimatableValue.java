/*
 * A float animatable value built from keyframes, or from 0f with no arguments. Its a() wraps the
 * inherited field a in a new FloatKeyframeEvaluator.
 */
package unnamed;

import java.util.List;

public class FloatAnimatableValue extends BaseAnimatableValue<Float, Float> {

  public FloatAnimatableValue(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  public FloatAnimatableValue() {
    super(0f);
  }

  @Override public BaseKeyframeAnimation<Float, Float> a() {
    return new FloatKeyframeEvaluator(a);
  }
}
