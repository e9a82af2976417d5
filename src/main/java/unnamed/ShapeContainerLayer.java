/*
 * Layer that draws a shape layer's shape list by wrapping it in one content group named
 * "__container". Bounds, drawing and key-path resolution are all passed to that group.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.Collections;
import java.util.List;

public class ShapeContainerLayer extends BaseLayer {
    public final ShapeContentGroup contentGroup;

    public ShapeContainerLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
        this.contentGroup = new ShapeContentGroup(lottieDrawable, this, new ShapeGroup2("__container", layerModel.shapes, false));
        // Empty lists because this top-level group has no sibling contents before or after it.
        this.contentGroup.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParentTransform) {
        super.getBounds(outBounds, parentMatrix, applyParentTransform);
        // The base bounds are filled first. The group then gets the layer's boundsMatrix rather
        // than parentMatrix.
        this.contentGroup.getBounds(outBounds, this.boundsMatrix, applyParentTransform);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // Draws only the group, passing parentMatrix and parentAlpha on unchanged.
        this.contentGroup.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public void resolveChildKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        this.contentGroup.resolveKeyPath(keyPath, i, list, keyPath2);
    }
}
