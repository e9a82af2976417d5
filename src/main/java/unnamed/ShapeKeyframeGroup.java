/*
 * For each AnimatableShapeData, builds one shape-path animation and one opacity animation. They
 * are stored in two lists parallel to keyframes, so index i of each refers to the same entry.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class ShapeKeyframeGroup {
  public final List<AnimatableShapeData> keyframes;
  public final List<BaseKeyframeAnimation<ShapeValue, Path>> shapeAnimations;
  public final List<BaseKeyframeAnimation<Integer, Integer>> opacityAnimations;

  public ShapeKeyframeGroup(List<AnimatableShapeData> keyframes) {
    this.keyframes = keyframes;
    // The lists are presized to the keyframe count; an empty input leaves both lists empty.
    shapeAnimations = new ArrayList<>(keyframes.size());
    opacityAnimations = new ArrayList<>(keyframes.size());
    for (int i = 0; i < keyframes.size(); i++) {
      shapeAnimations.add(keyframes.get(i).shapeData.createAnimation());
      opacityAnimations.add(keyframes.get(i).opacity.createAnimation());
    }
  }
}
