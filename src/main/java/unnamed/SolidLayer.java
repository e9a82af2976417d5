/*
 * Draws a layer filled with one colour taken from an animation, optionally passed through a colour
 * filter animation. The constructor builds the base from the layer model, adds itself to
 * colorAnimation.a and hands that animation to layer.d. draw sets i's colour from the animation on
 * every frame. addValueCallback lets callers override the colour, or set or clear the filter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

public class SolidLayer extends SolidLayerBase {
    public final String layerName;
    public final BaseLayer lottieDrawable;
    public final boolean hidden;
    public final ItemViewModel<Integer, Integer> colorAnimation;
    public ItemViewModel<ColorFilter, ColorFilter> colorFilterAnimation;

    public SolidLayer(LottieDrawable lottieDrawable, BaseLayer layer, LayerModel model) {
        super(lottieDrawable, layer, model.g.a(), model.h.a(), model.i, model.e, model.f, model.c, model.b);
        // The lottieDrawable field receives the BaseLayer argument, not the LottieDrawable one.
        this.lottieDrawable = layer;
        this.layerName = model.a;
        this.hidden = model.j;
        this.colorAnimation = model.d.a();
        this.colorAnimation.a.add(this);
        layer.d(this.colorAnimation);
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, final int alpha) {
        // A hidden layer draws nothing, not even the base.
        if (!this.hidden) {
            IntegerValueAnimation colorValue = (IntegerValueAnimation) this.colorAnimation;
            // The colour is read on every draw, so it follows the animation's current value.
            this.i.setColor(colorValue.j(colorValue.a(), colorValue.c()));
            if (this.colorFilterAnimation != null) {
                this.i.setColorFilter(this.colorFilterAnimation.e());
            }
            super.draw(canvas, matrix, alpha);
        }
    }

    @Override
    public String getName() {
        return this.layerName;
    }

    @Override
    public <T> void addValueCallback(T property, final ReusableHolder<T> callback) {
        super.addValueCallback(property, callback);
        // The base class sees every property first; COLOR is then given to the existing colour
        // animation through its i method.
        if (property == LottieProperty.COLOR) {
            this.colorAnimation.i((ReusableHolder<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The old filter animation is removed from lottieDrawable.u before any replacement, so
            // a replaced or cleared filter is not left there.
            if (this.colorFilterAnimation != null) {
                this.lottieDrawable.u.remove(this.colorFilterAnimation);
            }
            // A null callback clears the filter. Otherwise the callback is wrapped in a
            // ValueCallbackAnimation, this layer is added to its a, and it is passed to
            // lottieDrawable.d.
            if (callback == null) {
                this.colorFilterAnimation = null;
            } else {
                (this.colorFilterAnimation = new ValueCallbackAnimation<ColorFilter, ColorFilter>((ReusableHolder<ColorFilter>) callback, null)).a.add(this);
                this.lottieDrawable.d(this.colorFilterAnimation);
            }
        }
    }
}
