/*
 * Shape model with final fields for a name, an index, path data and a hidden flag; toContent wraps
 * it, with the given drawable and layer, in a ShapeContent, and toString prints only the name and
 * index.
 */
package unnamed;

public class ShapePath implements ContentModel {
  public final String shapeName;
  public final int index;
  public final ShapeData shapeData;
  public final boolean hidden;

  public ShapePath(String name, int index, ShapeData shapeData, boolean hidden) {
    this.shapeName = name;
    this.index = index;
    this.shapeData = shapeData;
    this.hidden = hidden;
  }

  @Override public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return new ShapeContent(drawable, layer, this);
  }

  @Override public String toString() {
    return "ShapePath{" + "name=" + shapeName + ", index=" + index + '}';
  }
}
