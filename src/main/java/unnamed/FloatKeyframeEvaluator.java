/*
 * Computes a float between a keyframe's two values at a given progress. If field e is set and its
 * a(...) returns non-null, that value is used. Otherwise the keyframe's g and h are filled from b
 * and c on first use and passed with the progress to MiscUtils.g.
 */
package unnamed;

import java.util.List;

/**
 * キーフレーム間のFloat値を補間します。
 */
public class FloatKeyframeEvaluator extends KeyframeAnimation {

  public FloatKeyframeEvaluator(List keyframes) {
    super(keyframes);
  }

  public float interpolateValue(Keyframe<Float> keyframe, float keyframeProgress) {
    if (keyframe.b == null || keyframe.c == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    if (this.e != null) {
      Float value = (Float) this.e.a(keyframe.e, keyframe.f, keyframe.b,
          keyframe.c, keyframeProgress, d(), d);
      if (value != null) {
        return value;
      }
    }
    // -3.9876458E6f はまだキャッシュされていない値を示します。
    if (keyframe.g == -3.9876458E6f) {
      keyframe.g = keyframe.b;
    }
    float startValue = keyframe.g;
    if (keyframe.h == -3.9876458E6f) {
      keyframe.h = keyframe.c;
    }
    float endValue = keyframe.h;

    return MiscUtils.g(startValue, endValue, keyframeProgress);
  }

  @Override
  public Object f(Keyframe keyframe, float keyframeProgress) {
    return interpolateValue(keyframe, keyframeProgress);
  }

  /**
   * Uses the results of a() and c() as the keyframe and the progress.
   */
  public float getValue() {
    return interpolateValue(a(), c());
  }

}
