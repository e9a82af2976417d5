/*
 * Abstract page drawer: subclasses supply visibility, page attaching and drawing, alpha, scale and
 * rotation, while drawWatermark tiles a watermark bitmap across a region at a -35 degree slant and
 * is skipped whenever flip-mirror is granted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;

import com.lansabex.meeting.inmeeting.view.ContentPageView;
import com.lansabex.pdf.PDFException;

public abstract class WatermarkDrawer {
    public interface WatermarkListener {
        void onError(PDFException e);

        void onLoadStarted();

        void onPageLayout(Point offset, Point pageSize, Rect clipRect);

        void onPageUpdated(Point offset, Point pageSize, boolean isHidden, float scale, Rect clipRect, CanvasFrame frame);
    }

    public final Rect watermarkRect = new Rect();
    public Paint watermarkPaint = null;
    public Bitmap watermarkBitmap = null;

    public abstract void setVisible(boolean visible);

    public abstract boolean isVisible();

    public abstract void attachPage(ContentPageView page);

    public abstract void drawPage(ContentPageView page, Canvas canvas, MatrixTracker tracker);

    public abstract void setAlpha(int alpha);

    public abstract float getScale();

    public abstract float getRotation();

    public void drawWatermark(Canvas canvas, Rect drawRect) {
        if (FlipMirrorManager.getInstance().isFlipMirrorGranted()) {
            return;
        }

        // The bitmap and its repeating shader paint are created on the first call and reused on
        // later calls.
        if (watermarkBitmap == null) {
            watermarkBitmap = AppContext2.getContentsManager().getWaterMarkBitmap();
            watermarkPaint = new Paint();
            watermarkPaint.setShader(new BitmapShader(watermarkBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        }

        // No save or restore happens here, so the clip and the rotation stay on the canvas after
        // return.
        canvas.clipRect(drawRect);
        // a square with the canvas diagonal as side still covers the canvas after rotation
        double d = Math.pow((double) canvas.getWidth(), 2.0) + Math.pow((double) canvas.getHeight(), 2.0);
        // i is the canvas diagonal; for a 300x400 canvas it is 500, giving left -100, right 400,
        // top -50 and bottom 450, a 500x500 square centered on the canvas center.
        int i = (int) Math.sqrt(d);
        watermarkRect.left = -(i - canvas.getWidth()) / 2;
        watermarkRect.right = canvas.getWidth() + (i - canvas.getWidth()) / 2;
        watermarkRect.top = -(i - canvas.getHeight()) / 2;
        watermarkRect.bottom = canvas.getHeight() + (i - canvas.getHeight()) / 2;
        canvas.rotate(-35, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        // REPEAT tile mode fills the whole rotated square with copies of the bitmap.
        canvas.drawRect(watermarkRect, watermarkPaint);
    }
}
