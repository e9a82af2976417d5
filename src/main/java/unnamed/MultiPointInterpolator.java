/*
 * Interpolator over evenly spaced points: the input picks a segment between two neighbouring
 * values, and the fraction across it goes to ViewHelpers.interpolate.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class  MultiPointInterpolator implements Interpolator {
  public final float[] values;
  public final float step;

  public MultiPointInterpolator(float[] values) {
    this.values = values;
    this.step = 1.0f / (values.length - 1);
  }

  @Override public float getInterpolation(float input) {
    if (input >= 1.0f)
      return 1.0f;
    else if (input <= 0f)
      return 0f;

    // Example with five values: step is 0.25, and input 0.6 gives position 2, diff 0.1 and weight
    // 0.4; the min keeps position + 1 within the array.
    int position = Math.min((int) (input * (values.length - 1)), values.length -2);

    float quantizedPosition = position * step;
    float diff = input - quantizedPosition;
    float weight = diff / step;

    return ViewHelpers.interpolate(
            values[position + 1], values[position], weight, values[position]);
  }
}
