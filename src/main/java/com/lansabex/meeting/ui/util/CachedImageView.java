/*
 * An image view that requests a bitmap by URL from GraphicUtil and takes the result back through
 * onImageLoaded. The result is either masked into a nine-patch shape when a sample size is set, or
 * shown as is, with an optional hand-built center crop. mImageUrl links each result to the latest
 * request, so results for older URLs are dropped. onLayout and setFrame rebuild the crop matrix as
 * the view's size changes. A thin translucent circle outline is drawn over the content.
 */
package com.lansabex.meeting.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.lansabex.sdsmeeting.R;

import unnamed.AppContext2;
import unnamed.GraphicUtil;
import unnamed.LogStrings;
import unnamed.Logger;
import unnamed.UiEventBus;

public class CachedImageView extends AppCompatImageView implements GraphicUtil.ImageLoadListener {

    /**
     * Anti-aliased stroke, about half a density-scaled unit wide, in black at alpha 0x1A (about
     * 10%).
     */
    public Paint mStrokePaint;
    public int mStrokeWidth;

    /**
     * URL of the latest accepted request; null after clear or an invalid request, so every
     * incoming result is then ignored.
     */
    public String mImageUrl;
    /**
     * A nonzero value selects the nine-patch mask path; zero selects the plain bitmap path, which
     * alone allows the matrix crop.
     */
    public int mSampleSize;
    public int mContentWidth;
    public int mContentHeight;
    public boolean mIsNeedCenterCrop;
    /**
     * Content size the current matrix was built for; -1 forces the next updateImageMatrix call to
     * rebuild it.
     */
    private int mMatrixWidth = -1;
    private int mMatrixHeight = -1;

    /**
     * When true, the bitmap is set as the background drawable instead of the image drawable.
     */
    public boolean mIsUseBackG = false;

    public OnImageLoadCompleteListener mOnImageLoadCompleteListener;

    public CachedImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initPaint();
        initPaint();
    }

    public final void initPaint() {
        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        // The cast truncates the density-scaled width to a whole pixel.
        mStrokeWidth = (int) GraphicUtil.scaleByDensity(0.5f);
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mStrokePaint.setColor(0x1A000000);
    }

    /**
     * Nulling the URL first makes any pending result for the previous URL be discarded.
     */
    public void clear() {
        mImageUrl = null;

        setImageResource(R.drawable.alphabet_profile);
    }

    /**
     * A request without a URL or with a non-positive size is logged and clears mImageUrl.
     * Otherwise the parameters are stored for onImageLoaded before the load is handed to
     * GraphicUtil with this view as listener.
     */
    public void loadImage(String imageUrl, int width, int height, int sample, boolean crop) {
        if (imageUrl == null || imageUrl.isEmpty() || width <= 0 || height <= 0) {
            Logger.e(LogStrings.invalidLoadRequest());
            mImageUrl = null;
            return;
        }

        Logger.d(LogStrings.urlLabel() + imageUrl + LogStrings.widthLabel() + width + LogStrings.heightLabel() + height + LogStrings.sampleLabel() + sample + LogStrings.cropLabel() + crop + zalCreateConfResponse.gGetNumBlocks());
        mImageUrl = imageUrl;
        mSampleSize = sample;
        mContentWidth = width;
        mContentHeight = height;
        mIsNeedCenterCrop = crop;

        GraphicUtil.loadImage(imageUrl, this);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cx = getWidth() / 2;
        int cy = cx;

        int radius = cx - mStrokeWidth;
        canvas.drawCircle(cx, cy, radius, mStrokePaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try {
            super.onLayout(changed, left, top, right, bottom);
            if (changed
                    && mIsNeedCenterCrop
                    && mSampleSize == 0
                    && getScaleType() == ScaleType.MATRIX) {
                updateImageMatrix();
            }
        } catch (Exception e) {
            Logger.logException(e);
            UiEventBus.sendEvent(90001);
        }
    }

    @Override
    public boolean setFrame(int left, int top, int right, int bottom) {
        if (mIsNeedCenterCrop && mSampleSize == 0 && getScaleType() == ScaleType.MATRIX) {
            updateImageMatrix();
        }
        return super.setFrame(left, top, right, bottom);
    }

    /**
     * Builds a center-crop matrix by hand for ScaleType.MATRIX and caches the content size it was
     * built for in mMatrixWidth and mMatrixHeight.
     */
    public final void updateImageMatrix() {
        int width = getMeasuredWidth();
        if (width <= 0) {
            int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
            measure(measureSpec, measureSpec);
            width = getMeasuredWidth();
        }

        final int wSize = width - getPaddingLeft() - getPaddingRight();
        final int hSize = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // skip when nothing changed
        if (wSize == mMatrixWidth && hSize == mMatrixHeight)
            return;

        float scale;
        float dx = 0, dy = 0;
        Matrix matrix;
        Drawable drawable;

        if ((drawable = getDrawable()) == null)
            return;

        int dWidth = drawable.getIntrinsicWidth();
        int dHeight = drawable.getIntrinsicHeight();

        // scale so that the image covers the whole content area
        if (dWidth * hSize > wSize * dHeight) {
            scale = (float) hSize / (float) dHeight;
        } else {
            scale = (float) wSize / (float) dWidth;
        }

        // A zero content size gives a zero scale. The matrix and cache are then left unchanged, so
        // a later call retries.
        if (0.0f == scale)
            return;

        // center horizontally
        dx = (wSize - scale * dWidth) * 0.5f;

        matrix = getImageMatrix();
        // setScale replaces the matrix's previous contents, so transforms from earlier calls do
        // not accumulate.
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);

        setImageMatrix(matrix);
        mMatrixWidth = wSize;
        mMatrixHeight = hSize;
    }

    public void setOnImageLoadCompleteListener(OnImageLoadCompleteListener listener) {
        mOnImageLoadCompleteListener = listener;
    }

    @Override
    public void onImageLoaded(String imageUrl, Bitmap result) {
        try {
            if (imageUrl == null || !imageUrl.equals(mImageUrl)) {
                return;
            }
            // The loader returned nothing: failure is reported, and the displayed image stays as
            // it was.
            if (result == null) {
                if (mOnImageLoadCompleteListener != null) {
                    mOnImageLoadCompleteListener.onLoadComplete(this, false);
                }
                return;
            }

            boolean useCanvas = false;

            if (mSampleSize != 0) {
                // A mask bitmap sized to the content is built and the result is masked into it. If
                // it cannot be built, the plain path below is used.
                Bitmap temp = GraphicUtil.createNinePatchBitmap(mSampleSize,
                        mContentWidth, mContentHeight, AppContext2.context);

                if (temp != null) {
                    if (mIsUseBackG) {
                        setBackground(new BitmapDrawable(AppContext2.context.getResources(),
                                GraphicUtil.maskBitmap(result, temp, mContentWidth, mContentHeight, AppContext2.context, mIsNeedCenterCrop)));
                    } else {
                        setImageBitmap(GraphicUtil.maskBitmap(result, temp, mContentWidth, mContentHeight, AppContext2.context, mIsNeedCenterCrop));
                    }
                    temp.recycle();
                    useCanvas = true;
                }

            }

            if (!useCanvas) {
                if (mIsUseBackG) {
                    setBackground(new BitmapDrawable(AppContext2.context.getResources(), result));
                } else {
                    setImageBitmap(result);
                }
                if (mIsNeedCenterCrop) {
                    setScaleType(ScaleType.MATRIX);
                    // Resetting the cache makes the next setFrame or onLayout build a matrix for
                    // the new bitmap's size.
                    mMatrixWidth = -1;
                    mMatrixHeight = -1;
                }
            }

            // Success is reported for both the masked and the plain path.
            if (mOnImageLoadCompleteListener != null) {
                mOnImageLoadCompleteListener.onLoadComplete(this, true);
            }

        } catch (Exception e) {
            Logger.logException(e);
            UiEventBus.sendEvent(90001);
        }
    }

    /**
     * loaded is true once a bitmap has been applied, and false when the loader returned null.
     */
    public interface OnImageLoadCompleteListener {
        void onLoadComplete(CachedImageView iv, boolean loaded);
    }
}
