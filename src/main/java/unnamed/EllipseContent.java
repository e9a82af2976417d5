/*
 * Builds and caches the outline of an ellipse in a Lottie shape from two animated points, size and
 * position. Changes from either animation, or from trim paths attached in setContents, clear the
 * cache flag and ask the drawable to redraw. The next getPath call then rebuilds the outline from
 * four cubic curves around the origin, moves it by the position, closes it and applies the
 * trim-path group. Value callbacks for size and position go to the matching animation.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class EllipseContent implements PathContent, ItemViewModel.ValueAnimationListener, AccountAuthContract {
    public final EllipseShape shapeData;
    public final LottieDrawable lottieDrawable;
    public final ItemViewModel<?, PointF> sizeAnimation;
    public final ItemViewModel<?, PointF> positionAnimation;
    public final String name;
    /**
     * Cleared on every value change; getPath rebuilds only while it is false and otherwise returns
     * the cached path.
     */
    public boolean pathValid;
    /**
     * One Path object is reused for every rebuild, so a caller holding the returned path sees it
     * change.
     */
    public final Path path = new Path();
    public PathGroup trimPathContainer = new PathGroup();

    /**
     * Both animations are registered with the layer and report to this object, so their updates
     * reach onValueChanged.
     */
    public EllipseContent(LottieDrawable lottieDrawable, BaseLayer layer, EllipseShape ellipseShape) {
        this.name = ellipseShape.name;
        this.lottieDrawable = lottieDrawable;
        this.sizeAnimation = ellipseShape.size.createAnimation();
        this.positionAnimation = ellipseShape.position.createAnimation();
        this.shapeData = ellipseShape;
        layer.addAnimation(this.sizeAnimation);
        layer.addAnimation(this.positionAnimation);
        this.sizeAnimation.listeners.add(this);
        this.positionAnimation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        this.pathValid = false;
        this.lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<AuthEventSource> contentsBefore, List<AuthEventSource> contentsAfter) {
        // Only earlier contents are scanned, and only trim paths of type SIMULTANEOUSLY are kept;
        // contentsAfter is not read. Each kept trim path also gets this object as a listener, so
        // trim changes invalidate the path too.
        for (int i = 0; i < contentsBefore.size(); i++) {
            AuthEventSource content = contentsBefore.get(i);
            if ((content instanceof TrimPathContent) && ((TrimPathContent) content).type == TrimPathShape.Type.SIMULTANEOUSLY) {
                TrimPathContent trimPath = (TrimPathContent) content;
                this.trimPathContainer.trimPaths.add(trimPath);
                trimPath.listeners.add(this);
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        // Reset before the hidden check, so a hidden shape gives an empty path that is still
        // cached as valid.
        this.path.reset();

        if (this.shapeData.hidden) {
            this.pathValid = true;
            return this.path;
        }

        PointF size = this.sizeAnimation.getValue();

        // Example: size (100, 60) gives half extents 50 and 30 and control offsets of about 27.6
        // and 16.6.
        float halfWidth = size.x / 2.0f;
        float halfHeight = size.y / 2.0f;
        // control point distance that approximates a quarter circle with a cubic curve
        float kappa = 0.55228f;
        float controlPointOffsetX = kappa * halfWidth;
        float controlPointOffsetY = kappa * halfHeight;
        this.path.reset();

        // Both branches start at the top point (0, -halfHeight). The reversed branch goes left,
        // bottom, right and back to the top; the other goes right, bottom, left, which flips the
        // winding direction.
        if (this.shapeData.reversed) {
            Path path = this.path;
            float f3 = - halfHeight;

            path.moveTo(0.0f, f3);
            Path path2 = this.path;
            float f5 = -halfWidth;
            path2.cubicTo(0.0f - controlPointOffsetX, f3, f5, 0.0f - controlPointOffsetY, f5, 0.0f);
            Path path3 = this.path;
            path3.cubicTo(f5, 0.0f + controlPointOffsetY, 0.0f - controlPointOffsetX, halfHeight, 0.0f, halfHeight);
            Path path4 = this.path;
            path4.cubicTo(0.0f + controlPointOffsetX, halfHeight, halfWidth, 0.0f + controlPointOffsetY, halfWidth, 0.0f);
            Path path5 = this.path;
            float f6 = - halfHeight;
            path5.cubicTo(halfWidth, 0.0f - controlPointOffsetY, 0.0f + controlPointOffsetX, f6, 0.0f, f6);
        } else {
            Path path6 = this.path;
            float f7 = - halfHeight;

            path6.moveTo(0.0f, f7);
            Path path7 = this.path;
            path7.cubicTo(0.0f + controlPointOffsetX, f7, halfWidth, 0.0f - controlPointOffsetY, halfWidth, 0.0f);
            Path path8 = this.path;
            path8.cubicTo(halfWidth, 0.0f + controlPointOffsetY, 0.0f + controlPointOffsetX, halfHeight, 0.0f, halfHeight);
            Path path9 = this.path;
            path9.cubicTo(0.0f - controlPointOffsetX, halfHeight, -halfWidth, 0.0f + controlPointOffsetY, -halfWidth, 0.0f);
            Path path10 = this.path;
            float f8 = -halfWidth;
            float f9 = - halfHeight;
            path10.cubicTo(f8, 0.0f - controlPointOffsetY, 0.0f - controlPointOffsetX, f9, 0.0f, f9);
        }

        // The curves were built around the origin, so the position value becomes the ellipse
        // center.
        PointF position = this.positionAnimation.getValue();
        this.path.offset(position.x, position.y);
        this.path.close();

        // Trimming runs last, on the moved and closed outline.
        this.trimPathContainer.apply(this.path);
        this.pathValid = true;

        return this.path;
    }

    @Override
    public <T> void addValueCallback(T property, ReusableHolder<T> callback) {
        // Other properties are ignored; the casts assume the callback's type matches the
        // property's PointF value.
        if (property == LottieProperty.ELLIPSE_SIZE) {
            this.sizeAnimation.setValueCallback((ReusableHolder<PointF>) callback);
        } else if (property == LottieProperty.POSITION) {
            this.positionAnimation.setValueCallback((ReusableHolder<PointF>) callback);
        }
    }
}
