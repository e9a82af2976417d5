/*
 * Draws a Lottie solid-colour layer as a filled rectangle of the model's solid width and height.
 * getBounds maps that rectangle through boundsMatrix. drawLayer combines the colour's alpha, the
 * transform opacity and the parent alpha. It then maps the four corners through the parent matrix
 * and fills the resulting quad. A COLOR_FILTER value callback, when present, is applied to the
 * paint at draw time.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class ShapeFillLayer extends BaseLayer {
    public final RectF bounds = new RectF();
    public final Paint fillPaint = new XferPaint();
    public final FillLayerModel layerModel;
    /**
     * Four corner x,y pairs, refilled on every draw instead of being allocated.
     */
    public final float[] pathPoints = new float[8];
    public final Path path = new Path();
    /**
     * Set only through addValueCallback for COLOR_FILTER; null means no filter is applied at draw
     * time.
     */
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterCallback;

    public ShapeFillLayer(LottieDrawable lottieDrawable, FillLayerModel solidLayer) {
        super(lottieDrawable, solidLayer);
        this.layerModel = solidLayer;
        // The paint starts transparent; drawLayer sets the real alpha before each fill.
        this.fillPaint.setAlpha(0);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(solidLayer.solidColor);
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        // The base result in outBounds is replaced by the layer's own rectangle mapped through
        // boundsMatrix.
        this.bounds.set(0.0f, 0.0f, (float) this.layerModel.solidWidth, (float) this.layerModel.solidHeight);
        this.boundsMatrix.mapRect(this.bounds);
        outBounds.set(this.bounds);
    }

    @Override
    public <T> void addValueCallback(T property, ReusableHolder<T> callback) {
        // The transform receives the callback for every property. Only COLOR_FILTER is also kept
        // here, and a null callback clears it.
        this.transform.applyValueCallback(property, callback);
        if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                this.colorFilterCallback = null;
            } else {
                this.colorFilterCallback = new ValueCallbackKeyframeAnimation(callback, null);
            }
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int solidLayerAlpha = Color.alpha(this.layerModel.solidColor);
        // A colour with zero alpha draws nothing and leaves the paint untouched.
        if (solidLayerAlpha != 0) {
            int i;
            if (this.transform.opacity == null) {
                // With no opacity animation, opacity counts as full, 100 percent.
                i = 100;
            } else {
                i = this.transform.opacity.getValue().intValue();
            }
            // Alpha is the product of three fractions scaled to 0-255. For example, colour alpha
            // 128, opacity 50 and parent alpha 255 give 128/255 × 0.5 × 1 × 255 = 64.
            int finalAlpha = (int) (((float) solidLayerAlpha) / 255.0f * ((float) i) / 100.0f * (((float) parentAlpha) / 255.0f) * 255.0f);
            this.fillPaint.setAlpha(finalAlpha);
            if (this.colorFilterCallback != null) {
                this.fillPaint.setColorFilter(this.colorFilterCallback.getValue());
            }
            // Results that truncate to 0 skip the path work entirely.
            if (finalAlpha > 0) {
                this.pathPoints[0] = 0.0f;
                this.pathPoints[1] = 0.0f;
                this.pathPoints[2] = (float) this.layerModel.solidWidth;
                this.pathPoints[3] = 0.0f;
                this.pathPoints[4] = (float) this.layerModel.solidWidth;
                this.pathPoints[5] = (float) this.layerModel.solidHeight;
                this.pathPoints[6] = 0.0f;
                this.pathPoints[7] = (float) this.layerModel.solidHeight;
                // Mapping the corners instead of transforming the canvas lets the quad follow
                // rotation and skew from the parent matrix.
                parentMatrix.mapPoints(this.pathPoints);
                this.path.reset();
                this.path.moveTo(this.pathPoints[0], this.pathPoints[1]);
                this.path.lineTo(this.pathPoints[2], this.pathPoints[3]);
                this.path.lineTo(this.pathPoints[4], this.pathPoints[5]);
                this.path.lineTo(this.pathPoints[6], this.pathPoints[7]);
                // The outline returns to the first corner before closing, so the fill covers the
                // whole quad.
                this.path.lineTo(this.pathPoints[0], this.pathPoints[1]);
                this.path.close();
                canvas.drawPath(this.path, this.fillPaint);
            }
        }
    }
}
