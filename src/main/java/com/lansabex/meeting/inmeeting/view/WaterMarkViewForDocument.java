/*
 * Fills the view with a repeating watermark bitmap taken from the contents manager, tilted by -35
 * degrees. The bitmap and its shader paint are fetched on the first draw, and fetching is retried
 * on later draws while no bitmap is available. onLayout sizes bounds the same way as
 * WaterMarkView, so the rotated fill covers the whole view.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AppContext2;

public class WaterMarkViewForDocument extends View {


    public Bitmap bitmap;
    public Paint paint;
    public final Rect bounds = new Rect();

    public WaterMarkViewForDocument(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Runs on every draw until the manager returns a bitmap; after that, the cached one is
        // reused.
        if (bitmap == null)
        {
            bitmap = AppContext2.getContentsManager().getWaterMarkBitmap();
            paint = new Paint();
            if (bitmap != null) paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }

        // A cached bitmap that has been recycled causes drawing to be skipped, and it is not
        // fetched again.
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        canvas.rotate(-35.0f, canvas.getWidth()/2f, canvas.getHeight()/2f);
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // For an 800x600 view, size is 1000 and bounds becomes (-100, -200)-(900, 800).
        if (changed) {
            int width = right - left;
            int height = bottom - top;
            int size = (int) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            bounds.left = -(size - width) / 2;
            bounds.right = ((size - width) / 2) + width;
            bounds.top = -(size - height) / 2;
            bounds.bottom = ((size - height) / 2) + height;
        }
    }
}
