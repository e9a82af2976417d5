package unnamed;

import java.util.List;

/**
 * Supplies keyframes and an animation from key type K to value type A.
 */
public interface KeyframeSource<K, A> {
  List<DataSourceItem<K>> getKeyframes();

  boolean isStatic();

  ItemViewModel<K, A> getAnimation();
}
