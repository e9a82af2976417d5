/*
 * Holds a named list of content models with a hidden flag. Its a(...) builds a ContentGroup from
 * the drawable, the layer and this group, and toString prints the name and the items.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup2 implements ContentModel {

  public ShapeGroup2(String name, List<ContentModel> items, boolean hidden) {
    this.name = name;
    this.items = items;
    this.hidden = hidden;
  }

  public final String name;
  public final List<ContentModel> items;
  public final boolean hidden;

  @Override public Content a(LottieDrawable drawable, BaseLayer layer) {
    return new ContentGroup(drawable, layer, this);
  }

  @Override
  public String toString() {
    return "ShapeGroup{" + "name='" + name + "' Shapes: " + Arrays.toString(items.toArray()) + '}';
  }

}
