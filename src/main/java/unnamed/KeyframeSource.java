/*
 * Supplies a value's keyframes, whether the value is static, and the keyframe animation that plays
 * it.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public interface KeyframeSource<K, A> {
  List<Keyframe<K>> getKeyframes();

  boolean isStatic();

  BaseKeyframeAnimation<K, A> getAnimation();
}
