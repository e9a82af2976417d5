/*
 * Circular image view whose background is an oval ShapeDrawable in the given color, with a drop
 * shadow. On API 21 and above the shadow comes from view elevation. Below that, ShadowOvalShape
 * paints a radial-gradient ring of width shadowRadius around a smaller filled circle, and
 * onMeasure grows the view by that ring on each side. The two animation callbacks forward to
 * animationListener when one is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

public class ShadowCircleView extends ImageView {
    public Animation.AnimationListener animationListener;
    public int shadowRadius;
    
    /**
     * Constructing it overwrites the outer view's shadowRadius, and the gradient is rebuilt
     * whenever the shape is resized.
     */
    public class ShadowOvalShape extends OvalShape {
        public RadialGradient gradient;
        public Paint paint = new Paint();
        
        public ShadowOvalShape(int i) {
            ShadowCircleView.this.shadowRadius = i;
            updateGradient((int) rect().width());
        }
        
        public final void updateGradient(int i) {
            int i2 = i / 2;
            // The gradient is centred at half the given width and fades over shadowRadius pixels,
            // clamped beyond that.
            this.gradient = new RadialGradient(i2, i2, ShadowCircleView.this.shadowRadius, new int[]{1023410176, 0}, (float[]) null, Shader.TileMode.CLAMP);
            this.paint.setShader(this.gradient);
        }
        
        @Override
        public void draw(Canvas canvas, Paint paint) {
            int width = ShadowCircleView.this.getWidth();
            int height = ShadowCircleView.this.getHeight();
            int i = width / 2;
            float f = i;
            // The outer circle fills the view's half-width with the gradient; the inner one,
            // shadowRadius smaller, uses the drawable's own paint, which carries the background
            // color.
            canvas.drawCircle(f, height / 2, f, this.paint);
            canvas.drawCircle(f, height / 2, i - ShadowCircleView.this.shadowRadius, paint);
        }
        
        @Override
        public void onResize(float f, float f2) {
            super.onResize(f, f2);
            updateGradient((int) f);
        }
    }
    
    public ShadowCircleView(Context context, int backgroundColor) {
        super(context);
        boolean hasShadow = Build.VERSION.SDK_INT >= 21;
        float density = getContext().getResources().getDisplayMetrics().density;
        // Values scale by screen density; at density 2 the shadow radius is 7 px, the vertical
        // offset 3 px and the elevation 8 px.
        int i = (int) (1.75f * density);
        int i2 = (int) (0.0f * density);
        this.shadowRadius = (int) (density * 3.5f);
        ShapeDrawable shapeDrawable;
        if (hasShadow) {
            shapeDrawable = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, density * 4.0f);
        } else {
            ShadowOvalShape ovalShape = new ShadowOvalShape(this.shadowRadius);
            shapeDrawable = new ShapeDrawable(ovalShape);
            // Layer type 1 is software rendering, which the paint's shadow layer relies on.
            setLayerType(1, shapeDrawable.getPaint());
            shapeDrawable.getPaint().setShadowLayer(this.shadowRadius, i2, i, 503316480);
            int radius = this.shadowRadius;
            // Padding by the shadow radius keeps the image inside the shadow ring.
            setPadding(radius, radius, radius, radius);
        }
        shapeDrawable.getPaint().setColor(backgroundColor);
        ViewCompat.setBackground(this, shapeDrawable);
    }
    
    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationEnd(getAnimation());
        }
    }
    
    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        Animation.AnimationListener animationListener = this.animationListener;
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }
    
    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        if (Build.VERSION.SDK_INT < 21) {
            // With shadowRadius 7, a 40 px measured width becomes 54 px, matching the padding on
            // both sides.
            setMeasuredDimension(getMeasuredWidth() + (this.shadowRadius * 2), getMeasuredHeight() + (this.shadowRadius * 2));
        }
    }
    
    @Override
    public void setBackgroundColor(int backgroundColor) {
        // Recolors the existing shape's paint instead of replacing the background, so the oval and
        // shadow stay; any other background is left unchanged.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(backgroundColor);
        }
    }
}
