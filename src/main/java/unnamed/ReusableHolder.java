/*
 * Returns the value given at construction from every update. Each update only stores the next and
 * previous values into a reused pair and ignores all other arguments.
 */
package unnamed;

import com.airbnb.lottie.model.MutablePair;

public class ReusableHolder<V> {
  public final MutablePair<V> pair = new MutablePair<>();
  public V value = null;

  public ReusableHolder(V value) {
    this.value = value;
  }

  public final V update(float x, float y, V nextValue, V prevValue,
                        float outgoingTime, float timeRemaining, float timeElapsed) {
    pair.set(nextValue, prevValue);
    return value;
  }
}
