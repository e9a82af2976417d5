/*
 * Reads a ProgressBar's indeterminate and progress drawables from attributes and replaces them
 * with versions whose bitmaps are drawn as repeating tiles in rounded shapes. applyAttributes
 * sends each drawable through tileDrawable, rebuilding animations frame by frame. tileDrawable
 * recurses through wrapper and layer drawables, converts bitmap drawables, and clips the result
 * when its flag is set, so the bar's level controls how much shows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarDrawableHelper {

    public final ProgressBar progressBar;

    public Bitmap tileBitmap;

    /**
     * Order matters: index 0 is read as the indeterminate drawable and index 1 as the progress
     * drawable.
     */
    public static final int[] ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    public ProgressBarDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {

        TintTypedArray a = TintTypedArray.obtainStyledAttributes(
                progressBar.getContext(),
                attrs,
                ATTRS,
                defStyleAttr,
                0
        );

        Drawable indeterminateDrawable = a.getDrawable(0);
        if (indeterminateDrawable != null) {
            Drawable resultDrawable = indeterminateDrawable;
            // Animations are rebuilt rather than tiled as a whole, keeping the one-shot flag and
            // each frame's duration.
            if (indeterminateDrawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) indeterminateDrawable;
                int numFrames = animationDrawable.getNumberOfFrames();
                AnimationDrawable newAnimationDrawable = new AnimationDrawable();
                newAnimationDrawable.setOneShot(animationDrawable.isOneShot());
                for (int i = 0; i < numFrames; i++) {
                    Drawable frameDrawable = tileDrawable(animationDrawable.getFrame(i), true);
                    // Level 10000 is the maximum for ClipDrawable, so each clipped frame and the
                    // whole animation show in full.
                    frameDrawable.setLevel(10000);
                    newAnimationDrawable.addFrame(frameDrawable, animationDrawable.getDuration(i));
                }
                newAnimationDrawable.setLevel(10000);
                resultDrawable = newAnimationDrawable;
            }
            progressBar.setIndeterminateDrawable(resultDrawable);
        }

        Drawable progressDrawable = a.getDrawable(1);
        if (progressDrawable != null) {
            // Passed with the clip flag off; inside a LayerDrawable only the progress and
            // secondaryProgress layers get clipped.
            progressBar.setProgressDrawable(tileDrawable(progressDrawable, false));
        }

        a.recycle();
    }

    public final Drawable tileDrawable(Drawable drawable, boolean isFrameDrawable) {

        // The wrapper is kept and returned with only its inner drawable swapped for the tiled
        // result; a wrapper holding null is returned unchanged.
        if (drawable instanceof WrappedDrawable) {
            Drawable wrappedDrawable = ((WrappedDrawable) drawable).getWrappedDrawable();
            if (wrappedDrawable != null) {
                ((WrappedDrawable) drawable).setWrappedDrawable(tileDrawable(wrappedDrawable, isFrameDrawable));
            }
            return drawable;
        }

        // progress layers are tiled recursively and clipped
        if (drawable instanceof LayerDrawable ) {
            LayerDrawable background = (LayerDrawable) drawable;
            final int N = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];
            for (int i = 0; i < N; i++) {
                int id = background.getId(i);
                outDrawables[i] = tileDrawable(
                        background.getDrawable(i),
                        (id == android.R.id.progress || id == android.R.id.secondaryProgress)
                );
            }
            LayerDrawable newBg = new LayerDrawable(outDrawables);
            // Ids are copied onto the new layers so the progress bar can still find its progress
            // layers by id.
            for (int i = 0; i < N; i++) {
                newBg.setId(i, background.getId(i));
            }
            return newBg;
        }

        if (drawable instanceof BitmapDrawable) {

            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap tileBitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is stored; later bitmaps still get tiled but leave the
            // field unchanged.
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }

            final ShapeDrawable shapeDrawable;
            // Eight values give the x and y radii for the four corners, a radius of 5 throughout.
            final float[] roundedCorners = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };

            shapeDrawable = new ShapeDrawable(new RoundRectShape(roundedCorners, null, null));

            // REPEAT tiles the bitmap along x; CLAMP extends its edge pixels along y past the
            // bitmap height.
            BitmapShader bitmapShader =
                    new BitmapShader(tileBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);

            shapeDrawable.getPaint().setShader(bitmapShader);

            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());

            // Clipping from the left means the level sets the visible width, e.g. level 5000 of
            // 10000 shows the left half.
            return (isFrameDrawable) ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
        }

        // Other drawable types pass through untouched.
        return drawable;
    }
}
