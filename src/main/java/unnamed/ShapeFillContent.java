/*
 * Draws a solid fill for a shape layer. It merges the paths of every path content that comes after
 * it into one path, then paints that path with the current animated color and opacity. The color
 * and opacity animations are registered on the layer and report changes back here, which
 * invalidates the drawable. Value callbacks can override color or opacity, or install a color
 * filter animation that is swapped onto and off the layer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class ShapeFillContent implements Content, ItemViewModel.ValueAnimationListener, AccountAuthContract {

  public final Path path = new Path();
  public final Paint paint = new XferPaint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Filled by setContents from the contents that follow this fill, in order; both getBounds and
   * draw merge them into the shared path.
   */
  public final List<PathContent> paths = new ArrayList<>();
  public final BaseLayer layer;
  public final String name;
  public final boolean hidden;
  public final LottieDrawable lottieDrawable;
  public final ItemViewModel<Integer, Integer> colorAnimation;
  public final ItemViewModel<Integer, Integer> opacityAnimation;
  public ItemViewModel<ColorFilter, ColorFilter> colorFilterAnimation;

  public ShapeFillContent(
      LottieDrawable lottieDrawable, BaseLayer layer, ShapeFill fill) {
    this.layer = layer;
    this.name = fill.name;
    this.hidden = fill.hidden;
    this.lottieDrawable = lottieDrawable;

    // Unless both color and opacity are present, the animations stay null, the fill type is not
    // applied and nothing is registered on the layer.
    if (fill.color == null || fill.opacity == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }

    path.setFillType(fill.fillType);

    colorAnimation = fill.color.getAnimation();
    colorAnimation.listeners.add(this);
    layer.addAnimation(colorAnimation);

    opacityAnimation = fill.opacity.getAnimation();
    opacityAnimation.listeners.add(this);
    layer.addAnimation(opacityAnimation);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Shares the path field with draw, which also resets and rebuilds it from the child paths
    // under the parent matrix.
    path.reset();
    for (int i = 0; i < paths.size(); i++) {
      path.addPath(paths.get(i).getPath(), parentMatrix);
    }
    // The one-pixel padding on each side, per the note below, makes a 10 by 10 shape report bounds
    // of 12 by 12.
    path.computeBounds(outBounds, false);
    // Add padding to account for rounding errors.
    outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
  }

  @Override
  public void invalidate() {
    // Invoked by the color, opacity and filter animations this object listens to, so any change in
    // their values redraws the drawable.
    lottieDrawable.invalidateSelf();
  }

  @Override
  public void setContents(List<AuthEventSource> contentsBefore, List<AuthEventSource> contentsAfter) {
    // Keeps only the PathContent items that come after this fill and ignores contentsBefore; each
    // call appends to the existing list.
    for (int i = 0; i < contentsAfter.size(); i++) {
      AuthEventSource content = contentsAfter.get(i);
      if (content instanceof PathContent) {
        paths.add((PathContent) content);
      }
    }
  }

  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }

    TraceUtil.beginSection("FillContent#draw");
    paint.setColor(((ColorKeyframeAnimation) colorAnimation).getIntValue(
        ((ColorKeyframeAnimation) colorAnimation).getCurrentKeyframe(),
        ((ColorKeyframeAnimation) colorAnimation).getInterpolatedProgress()));

    // Scales the parent alpha (0 to 255) by the opacity percentage; a parent alpha of 255 with
    // opacity 50 gives 127.5, truncated to 127, and the clamp then keeps the result between 0 and
    // 255.
    int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getCurrentValue() / 100f) * 255);
    paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));

    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getCurrentValue());
    }

    path.reset();
    for (int i = 0; i < paths.size(); i++) {
      path.addPath(paths.get(i).getPath(), parentMatrix);
    }

    canvas.drawPath(path, paint);

    TraceUtil.endSection("FillContent#draw");
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public <T> void addValueCallback(T property, ReusableHolder<T> callback) {
    // Properties are compared by identity. Color and opacity callbacks go to the existing
    // animations. A color filter callback first removes the old filter animation from the layer,
    // then either clears the filter when the callback is null or registers a new value-callback
    // animation.
    if (property == LottieProperty.COLOR) {
      colorAnimation.setValueCallback((ReusableHolder<Integer>) callback);
    } else if (property == LottieProperty.OPACITY) {
      opacityAnimation.setValueCallback((ReusableHolder<Integer>) callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      if (colorFilterAnimation != null) {
        layer.animations.remove(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackAnimation<>((ReusableHolder<ColorFilter>) callback, null);
        colorFilterAnimation.listeners.add(this);
        layer.addAnimation(colorFilterAnimation);
      }
    }
  }
}
