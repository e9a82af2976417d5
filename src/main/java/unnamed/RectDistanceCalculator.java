/*
 * Abstract contract for computing a distance and a bounding Rect from two Size values.
 */
package unnamed;

import android.graphics.Rect;

public abstract class RectDistanceCalculator {
  public abstract float computeDistance(Size first, Size second);

  public abstract Rect computeBounds(Size first, Size second);
}
