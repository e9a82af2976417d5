/*
 * Shape-data keyframe animation whose value is always the current keyframe's start value, whatever
 * the progress within that keyframe.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation extends BaseKeyframeAnimation {
  public ShapeKeyframeAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  public Object getValue(DataSourceItem keyframe, float keyframeProgress) {
    return (ShapeData) keyframe.startValue;
  }
}
