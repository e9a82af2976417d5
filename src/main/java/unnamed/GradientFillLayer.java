/*
 * Paints a shape through the base class with a linear or radial gradient shader, built from three
 * keyframe animations: colors, start point and end point. Each animation is registered on the base
 * layer with this object as a listener. Shaders are cached per gradient type, keyed by
 * getGradientHash, which rounds each animation's progress to cacheSteps steps, so frames whose
 * rounded progress matches reuse the same shader. A GRADIENT_COLOR value callback, added through
 * addValueCallback, can override the keyframe colors through interpolateColors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public class GradientFillLayer extends SolidLayerBase {
    /**
     * Set only by addValueCallback for GRADIENT_COLOR; null means the keyframe colors are used
     * unchanged.
     */
    public ValueCallbackAnimation valueCallbackAnimation;
    public final BaseKeyframeAnimation<GradientColors, GradientColors> colorsAnimation;
    public final int cacheSteps;
    public final BaseKeyframeAnimation<PointF, PointF> startPointAnimation;
    public final GradientType gradientType;
    public final BaseKeyframeAnimation<PointF, PointF> endPointAnimation;

    public final String name;
    public final RectF bounds = new RectF();
    /**
     * Lookup tables from gradient hash to a built shader, one per gradient type, since a hash
     * alone does not tell linear from radial.
     */
    public final LongKeyArray<LinearGradient> linearGradientCache = new LongKeyArray<>(10);
	public final LongKeyArray<RadialGradient> radialGradientCache = new LongKeyArray<>(10);
	public final boolean hidden;

    public GradientFillLayer(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapeStroke gradientFill) {
        super(lottieDrawable, baseLayer, gradientFill.lineCap.toPaintCap(), gradientFill.lineJoin.toPaintJoin(), gradientFill.strokeWidth, gradientFill.fillType, gradientFill.widthValue, gradientFill.dashPattern, gradientFill.dashOffset);
        this.name = gradientFill.name;
        this.gradientType = gradientFill.color;
        this.hidden = gradientFill.hidden;
        // Number of rounding steps for cache keys, truncated to an int: a 3200 duration gives 100
        // steps. Below 32 it is 0, so every progress rounds to 0 and the hash stays 17.
        this.cacheSteps = (int) (lottieDrawable.composition.getDuration() / 32.0f);

        BaseKeyframeAnimation<GradientColors, GradientColors> colorsAnim = gradientFill.opacity.createAnimation();
        this.colorsAnimation = colorsAnim;
        // Registering this layer as a listener means changes in the animation reach this layer;
        // the same is done for the start and end point animations.
        colorsAnim.listeners.add(this);
        baseLayer.addAnimation(this.colorsAnimation);

        BaseKeyframeAnimation startAnim = gradientFill.lengthStart.createAnimation();
        this.startPointAnimation = startAnim;
        startAnim.listeners.add(this);
        baseLayer.addAnimation(this.startPointAnimation);

        BaseKeyframeAnimation endAnim = gradientFill.lengthEnd.createAnimation();
        this.endPointAnimation = endAnim;
        endAnim.listeners.add(this);
        baseLayer.addAnimation(this.endPointAnimation);
    }

    /**
     * Applies the color callback if one is set. With no callback, or a null callback value, the
     * input array is returned unchanged. With equal lengths, the callback colors are written over
     * the passed array itself. Otherwise a new array the size of the callback's result is
     * returned, so 3 keyframe colors with a 4-color callback yield 4 colors.
     */
    public final int[] interpolateColors(int[] colors) {
		ValueCallbackAnimation callback;
		Integer[] numArr = (callback = this.valueCallbackAnimation) == null ? null : (Integer[]) (Integer[]) callback.getValue();

        if (numArr == null || colors.length == numArr.length) {
            if (numArr != null) {
                int i = 0;
                for (; i < colors.length; ++i) {
                    colors[i] = numArr[i].intValue();
                }
            }
        } else {
            colors = new int[numArr.length];
            for (int i = 0; i < numArr.length; ++i) {
                colors[i] = numArr[i];
            }
        }
        return colors;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        // Computes this layer's bounds under the parent matrix into the reused bounds field.
        getBounds(this.bounds, parentMatrix, false);
        Shader radialGradient;
        if (this.gradientType == GradientType.LINEAR) {
            long gradientHash = (long) getGradientHash();
            // A cache hit skips reading the three animations and allocating a new shader for this
            // frame.
            radialGradient = (LinearGradient) this.linearGradientCache.get(gradientHash);
            if (radialGradient == null) {
                PointF startPoint = this.startPointAnimation.getValue();
                PointF endPoint = this.endPointAnimation.getValue();
                GradientColors gradientColors = this.colorsAnimation.getValue();
                int[] colors = interpolateColors(gradientColors.colors);
                float[] positions = gradientColors.positions;
                // CLAMP repeats the edge colors beyond the start and end points instead of tiling
                // the gradient.
                radialGradient = new LinearGradient(startPoint.x, startPoint.y, endPoint.x, endPoint.y, colors, positions, Shader.TileMode.CLAMP);
                this.linearGradientCache.put(gradientHash, (LinearGradient) radialGradient);
            }
        } else {
            long gradientHash2 = (long) getGradientHash();
            radialGradient = (RadialGradient) this.radialGradientCache.get(gradientHash2);
            if (radialGradient == null) {
                PointF startPoint2 = this.startPointAnimation.getValue();
                PointF endPoint2 = this.endPointAnimation.getValue();
                GradientColors gradientColors2 = this.colorsAnimation.getValue();
                int[] colors2 = interpolateColors(gradientColors2.colors);
                float[] positions2 = gradientColors2.positions;
                // The radius is the distance from start to end: a start of (0,0) and an end of
                // (3,4) give a radius of 5.
                radialGradient = new RadialGradient(startPoint2.x, startPoint2.y, (float) Math.hypot(endPoint2.x - startPoint2.x, endPoint2.y - startPoint2.y), colors2, positions2, Shader.TileMode.CLAMP);
                this.radialGradientCache.put(gradientHash2, (RadialGradient) radialGradient);
            }
        }
        // The shader gets the parent matrix as its local matrix so the gradient moves with the
        // layer's transform rather than staying fixed on the canvas.
        radialGradient.setLocalMatrix(parentMatrix);
        this.paint.setShader(radialGradient);
        // The base class draws with this paint, which now carries the gradient shader.
        super.draw(canvas, parentMatrix, parentAlpha);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Only GRADIENT_COLOR needs handling beyond the base class, because colors go through the
        // separate valueCallbackAnimation.
        if (property == LottieProperty.GRADIENT_COLOR) {
            ValueCallbackAnimation<T, T> previous = this.valueCallbackAnimation;
            if (previous != null) {
                // The old callback animation is removed first, so at most one of them stays
                // registered on the layer.
                layer.animations.remove(previous);
            }
            // A null callback clears the override, and interpolateColors goes back to the keyframe
            // colors.
            if (callback == null) {
                this.valueCallbackAnimation = null;
                return;
            }
            // Passing null as the value means the callback is given null for both its start and
            // end values.
            ValueCallbackAnimation<T, T> created = new ValueCallbackAnimation<>(callback, null);
            this.valueCallbackAnimation = created;
            created.listeners.add(this);
            layer.addAnimation(this.valueCallbackAnimation);
        }
    }

    // Cache key built from the quantized progress of the point and color animations.
    public final int getGradientHash() {
        int round = Math.round(this.startPointAnimation.progress * ((float) this.cacheSteps));
        int round2 = Math.round(this.endPointAnimation.progress * ((float) this.cacheSteps));
        int round3 = Math.round(this.colorsAnimation.progress * ((float) this.cacheSteps));
        // With 100 steps and progress values of 0.5, 0 and 1.0, the rounded values are 50, 0 and
        // 100. The zero is skipped, so i becomes 17*31*50 = 26350, and the result is 26350*31*100
        // = 81685000.
        int i = 17;
        if (round != 0) {
            i = 17 * 31 * round;
        }
        if (round2 != 0) {
            i = i * 31 * round2;
        }
        return round3 != 0 ? i * 31 * round3 : i;
    }


}
