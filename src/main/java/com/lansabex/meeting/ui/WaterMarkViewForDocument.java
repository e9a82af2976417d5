/*
 * Draws the shared watermark bitmap over the whole view, tiled and turned by a fixed -30 degrees.
 * onDraw fetches the bitmap lazily, and onLayout keeps an oversized square so the rotated pattern
 * reaches every corner.
 */
package com.lansabex.meeting.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import unnamed.SessionManager3;

public class WaterMarkViewForDocument extends View {
    public final Rect bounds = new Rect();
    public Bitmap bitmap;
    public Paint paint;

    public WaterMarkViewForDocument(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
     }

    @Override
    public void onDraw(Canvas canvas) {
        // 워터마크 비트맵은 처음 그릴 때 가져온다.
        if (bitmap == null) {
            // Fetched on first draw and retried on each later draw while the session manager still
            // returns null. The paint exists only once a bitmap has been obtained.
            bitmap = SessionManager3.getInstance().getWatermarkBitmap();
            if (bitmap != null) {
                paint = new Paint();
                paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            }
        }

        // A bitmap recycled after being cached is never fetched again, so drawing stops from then
        // on.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        canvas.rotate(
                -30.0F,
                canvas.getWidth() / 2.0F,
                canvas.getHeight() / 2.0F
        );
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!changed) {
            return;
        }

        int width = right - left;
        int height = bottom - top;

        // Side equals the view's diagonal, centred on the view, so the square covers the view
        // after rotation about its centre.
        int hypotenuse = (int) Math.sqrt(Math.pow(width, 2.0) + Math.pow(height, 2.0));
        bounds.left = -(hypotenuse - width) / 2;
        bounds.right = (hypotenuse - width) / 2 + width;
        bounds.top = -(hypotenuse - height) / 2;
        bounds.bottom = (hypotenuse - height) / 2 + height;
    }
}
