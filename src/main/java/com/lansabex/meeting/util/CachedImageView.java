/*
 * Shows an image fetched by URL, with an optional nine-patch mask or a top-aligned crop, and draws
 * a thin translucent circle outline over it. setImageUrl2 stores the request parameters in fields
 * and starts the load through GraphicUtil. GraphicUtil reports back through onImageLoaded, which
 * reads those same fields and ignores any result whose URL is no longer the current one. For
 * unmasked crops the view switches to the MATRIX scale type. After that, updateImageMatrix is run
 * again from onLayout and setFrame, so the scaling follows size changes.
 */
package com.lansabex.meeting.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.lansabex.sdsmeeting.R;

import unnamed.AppContext2;
import unnamed.GraphicUtil;
import unnamed.Logger3;
import unnamed.UiEventBus;
import unnamed.ViewHelpers;

/**
 * Registers itself as GraphicUtil's load listener, so each finished load arrives in onImageLoaded
 * with the URL it was requested for.
 */
public class CachedImageView extends AppCompatImageView implements GraphicUtil.ImageLoadListener {

    public static final String TAG = CachedImageView.class.getSimpleName();

    /**
     * The most recently requested URL. It is null after resetImage or a rejected request, so any
     * pending load result is then dropped.
     */
    public String imageUrl;

    /**
     * These start as the mask target size. On the unmasked crop path they are reused as the last
     * content size the matrix was computed for.
     */
    public int height;
    public int width;
    public boolean isCrop;

    /**
     * Zero means no mask. A non-zero value also stops onLayout and setFrame from touching the
     * image matrix.
     */
    public int maskResId;

    /**
     * When true, the loaded or masked bitmap becomes the view background instead of its drawable.
     */
    public boolean useBackground = false;

    // for circleView
    public Paint paint;
    /**
     * Outline width in pixels, also subtracted from the circle radius in onDraw.
     */
    public int strokeWidth;

    public interface ImageLoadCompleteListener {
        /**
         * isSuccess is false only when the loader returned a null bitmap for the current URL.
         */
        void onImageLoadComplete(CachedImageView imageView, boolean isSuccess);
    }

    public ImageLoadCompleteListener listener;

    public CachedImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initPaint();
        initPaint();
    }

    /**
     * The cast truncates the density-scaled width toward zero. The colour 0x1A000000 is black with
     * an alpha of 0x1A out of 0xFF.
     */
    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        strokeWidth = (int) GraphicUtil.scaleByDensity(0.5f);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(0x1A000000);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int half = getWidth() / 2;
        float middle = half;
        // 선이 원 바깥으로 삐져나오지 않도록 선 두께만큼 뺀다.
        canvas.drawCircle(middle, middle, half - strokeWidth, paint);
    }

    public void setImageUrl2(String imageUrl,
                             final int width,
                             final int height,
                             final int maskResId,
                             final boolean isCrop) {
        // A rejected request clears imageUrl, so any earlier load still in flight is ignored. No
        // listener is called.
        if (null == imageUrl || imageUrl.isEmpty() || width <= 0 || height <= 0) {
            ViewHelpers.appendAndLog(new StringBuilder(), TAG, "imageUrl is null!!");
            this.imageUrl = null;
            return;
        }
        Logger3.logDebug(new StringBuilder().append(TAG).append("setImageUrl(url:").append(imageUrl).append(", width:").append(width).append(", height:").append(height).append(", maskResId:").append(maskResId).append(", isCrop:").append(isCrop).append(")").toString());
        this.imageUrl = imageUrl;
        this.maskResId = maskResId;
        this.width = width;
        this.height = height;
        this.isCrop = isCrop;

        GraphicUtil.loadImage(imageUrl, this);
    }

    @Override
    public void onImageLoaded(String imageUrl, Bitmap bm) {
        try {
            if (imageUrl != null && imageUrl.equals(this.imageUrl)) {
                if (bm == null) {
                    // imageUrl == this.imageUrl인 상황에서 bm == null이라는 것은 image를 가져오지 못함을 의미한다!
                    if (listener != null)
                        listener.onImageLoadComplete(this, false);
                    return;
                }
                // Stays false when there is no mask or GraphicUtil returns a null mask bitmap, so
                // both cases fall through to showing the plain bitmap.
                boolean maskCrop = false;
                if (maskResId != 0) {
                    Bitmap mask = GraphicUtil.createNinePatchBitmap(maskResId, width, height, AppContext2.context);
                    if (mask != null) {
                        if (useBackground) {
                            setBackground(new BitmapDrawable(AppContext2.context.getResources(), GraphicUtil.maskBitmap(bm, mask, width, height, AppContext2.context, isCrop)));
                        } else {
                            setImageBitmap(GraphicUtil.maskBitmap(bm, mask, width, height, AppContext2.context, isCrop));
                        }
                        // Only the temporary mask is recycled. bm is left untouched.
                        mask.recycle();
                        maskCrop = true;
                    }
                }
                if (!maskCrop) {
                    if (useBackground) {
                        setBackground(new BitmapDrawable(AppContext2.context.getResources(), bm));
                    } else {
                        setImageBitmap(bm);
                    }
                    // MATRIX scale type lets updateImageMatrix do the crop scaling, now and
                    // through onLayout and setFrame; the sizes are cleared so it is not skipped.
                    if (isCrop) {
                        width = 0;
                        height = 0;
                        setScaleType(ImageView.ScaleType.MATRIX);
                        updateImageMatrix();
                    }
                }
                // Success is reported for both the masked and the plain path.
                if (listener != null)
                    listener.onImageLoadComplete(this, true);
            }
        } catch (Exception e) {
            // On any exception the error is logged and event 90001 is posted, and the listener is
            // not called.
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }

    }

    /**
     * Clearing imageUrl makes any load still in flight be discarded when it completes.
     */
    public void resetImage() {
        imageUrl = null;
        setImageResource(R.drawable.alphabet_profile);
    }

    /**
     * Scales the drawable so it covers the padded content area, centres it horizontally and aligns
     * it to the top. A 200x100 drawable in a 100x100 view gets factor 1.0 and is shifted left by
     * 50, while a 100x200 one gets factor 1.0 with no shift and is cut off below.
     */
    public final void updateImageMatrix() {
        int measuredWidth = getMeasuredWidth();
        // If the view has not been measured, an exact 0x0 measure is forced. With no padding that
        // gives a 0x0 area, which either matches the cleared width and height or yields a zero
        // factor, so nothing is applied until a real layout runs.
        if (measuredWidth <= 0) {
            final int width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
            final int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
            measure(width, height);
            measuredWidth = getMeasuredWidth();
        }
        int viewWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
        int viewHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // Skips the work when the matrix was already computed for this content size.
        if (viewWidth == width && viewHeight == height) {
            return;
        }

        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        float widthScale = (float) viewWidth / d.getIntrinsicWidth();
        float heightScale = (float) viewHeight / d.getIntrinsicHeight();

        float factor;
        // The cross-multiplied aspect comparison picks the larger of the two scales without
        // dividing. The image is wider than the view exactly when heightScale is the bigger one.
        if (d.getIntrinsicWidth() * viewHeight > d.getIntrinsicHeight() * viewWidth) {
            factor = heightScale;

        } else {
            factor = widthScale;
        }

        if (0.f == factor) {
            // invalid 한 값이 matrix 에 들어가지 않도록 체크.
            return;
        }

        Matrix m = getImageMatrix();
        m.setScale(factor, factor);
        // Only the x axis is offset, which is why the image stays top-aligned.
        m.postTranslate((viewWidth - d.getIntrinsicWidth() * factor) / 2, 0);
        setImageMatrix(m);

        // The content size is recorded so a repeated call with the same size returns at the check
        // above.
        width = viewWidth;
        height = viewHeight;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try {
            super.onLayout(changed, left, top, right, bottom);

            // Recomputes the matrix only when the layout actually changed. The same exception
            // handling as onImageLoaded applies.
            if (changed && isCrop && maskResId == 0 && getScaleType() == ImageView.ScaleType.MATRIX) {
                updateImageMatrix();
            }
        } catch (Exception e) {
            Logger3.writeLog(e);
            UiEventBus.sendEvent(90001);
        }
    }


    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        // Runs before super.setFrame, so the matrix is set from the sizes already measured before
        // the new frame is applied.
        if (isCrop && maskResId == 0 && getScaleType() == ImageView.ScaleType.MATRIX) {
            updateImageMatrix();
        }
        return super.setFrame(l, t, r, b);
    }

    public void setOnImageLoadCompleteListener(ImageLoadCompleteListener listener) {
        this.listener = listener;
    }
}
