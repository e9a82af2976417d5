/*
 * Draws one bitmap page onto a ContentPageView canvas using the scale and translation from a
 * MatrixTracker, with rotation in steps of 90 degrees and an optional watermark over the part that
 * can be seen. BitmapLoadTask builds an instance from a path and two byte arrays, then posts it to
 * the page as its drawable. Each drawPage call recomputes position, scaled size and visible
 * bounds, and tells the WatermarkListener when they change. It then builds a new Matrix and draws.
 * Position, size and bounds are mutable fields that the listener receives by reference.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;

import com.lansabex.meeting.inmeeting.view.ContentPageView;

public class BitmapPageContent extends WatermarkDrawer {
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final int rotation;
    public final Rect bounds;
    public final Rect pageBounds;
    public final boolean showWatermark;
    public final WatermarkListener listener;
    /**
     * Last position, scale and visibility reported to the listener. drawPage compares against
     * these to tell whether anything changed.
     */
    public final Point previousPosition;
    public final Point position;
    public final Point scaledSize;
    public float previousScale;
    public boolean previousVisible;
    public boolean visible;
    /**
     * Set by the first drawPage, so the layout-ready callback is posted only once per instance.
     */
    public boolean callbackPosted;
    public final Matrix matrix;
    public final Paint paint;
    public final CanvasFrame canvasFrame;

    public BitmapPageContent(Bitmap bitmap, int rotation, boolean showWatermark, WatermarkListener listener) {
        this.bounds = new Rect();
        this.pageBounds = new Rect();
        this.previousPosition = new Point();
        this.position = new Point();
        this.scaledSize = new Point();
        // -1 differs from any positive scale, so the first drawPage always computes scaledSize.
        this.previousScale = -1.0F;
        this.previousVisible = false;
        this.visible = false;
        this.callbackPosted = false;
        this.matrix = new Matrix();
        this.paint = new Paint(2);
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.rotation = rotation;
        this.showWatermark = showWatermark;
        this.listener = listener;
        // The frame gets the page's rotation and is passed to every onTransformChanged call.
        this.canvasFrame = new CanvasFrame(this.bitmap, this.bitmap.getWidth(), this.bitmap.getHeight());
        this.canvasFrame.rotation = rotation;
        this.pageBounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void drawPage(ContentPageView view, Canvas canvas, MatrixTracker matrixTracker) {
        float scaleX = matrixTracker.getScaleX();
        this.position.set((int) matrixTracker.getTranslateX(), (int) matrixTracker.getTranslateY());
        if (scaleX != this.previousScale) {
            // This is recomputed only when the scale changes. Example: a 200x100 bitmap at
            // rotation 90 has displayed width 100 and height 200, so at scale 2 scaledSize becomes
            // (200, 400).
            this.scaledSize.set((int) (getRotation() * scaleX), (int) (getScale() * scaleX));
        }
        // Bounds clip the scaled page to the view. Example: x = -50, scaled width 300 and view
        // width 400 give left 0 and right min(250, 400) = 250.
        int max = Math.max(0, this.position.x);
        int max2 = Math.max(0, this.position.y);
        int min = max + (this.position.x < 0 ? Math.min(this.scaledSize.x + this.position.x, view.getWidth()) : Math.min(this.scaledSize.x, view.getWidth()));
        int min2 = max2 + (this.position.y < 0 ? Math.min(this.scaledSize.y + this.position.y, view.getHeight()) : Math.min(this.scaledSize.y, view.getHeight()));
        this.bounds.set(max, max2, min, min2);
        if (!this.callbackPosted) {
            this.callbackPosted = true;
            // The Runnable reads position, scaledSize, bounds and visible when it runs, not when
            // it is posted. Only scaleX is fixed at its value from this first draw.
            UiEventBus.uiHandler.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    if (BitmapPageContent.this.listener != null) {
                        BitmapPageContent.this.listener.onLayoutReady(BitmapPageContent.this.position, BitmapPageContent.this.scaledSize, BitmapPageContent.this.bounds);
                        BitmapPageContent.this.listener.onTransformChanged(BitmapPageContent.this.position, BitmapPageContent.this.scaledSize, BitmapPageContent.this.visible, scaleX, BitmapPageContent.this.bounds, BitmapPageContent.this.canvasFrame);
                    }
                }
            });
        }
        // This also fires on the first draw, so the listener gets onTransformChanged both here and
        // from the posted Runnable.
        if (!this.position.equals(this.previousPosition) || scaleX != this.previousScale || this.previousVisible != this.visible) {
            this.previousPosition.set(this.position.x, this.position.y);
            this.previousScale = scaleX;
            this.previousVisible = this.visible;
            if (this.listener != null) {
                this.listener.onTransformChanged(this.position, this.scaledSize, this.previousVisible, scaleX, this.bounds, this.canvasFrame);
            }
        }
        // The matrix scales about the origin and then rotates about the origin, which moves the
        // image into negative coordinates. The translate by scaledSize brings its top-left corner
        // back to the origin before the final move to position.
        this.matrix.reset();
        this.matrix.preScale(scaleX, scaleX, 0.0F, 0.0F);
        if (this.rotation == 90) {
            // Example: after scaling, rotating 90 degrees maps x in [0, w*s] and y in [0, h*s] to
            // x in [-h*s, 0]. Adding scaledSize.x, which equals h*s here, moves it to [0, h*s].
            this.matrix.postRotate(this.rotation, 0.0F, 0.0F);
            this.matrix.postTranslate(this.scaledSize.x, 0.0F);
        } else if (this.rotation == 180) {
            this.matrix.postRotate(this.rotation, 0.0F, 0.0F);
            this.matrix.postTranslate(this.scaledSize.x, this.scaledSize.y);
        } else if (this.rotation == 270) {
            this.matrix.postRotate(this.rotation, 0.0F, 0.0F);
            this.matrix.postTranslate(0.0F, this.scaledSize.y);
        }
        this.matrix.postTranslate(this.position.x, this.position.y);
        // Drawing a recycled Bitmap throws, so the image is skipped here while the watermark still
        // draws.
        if (!(this.bitmap == null || this.bitmap.isRecycled())) {
            canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
        }
        if (this.showWatermark) {
            drawWatermark(canvas, this.bounds);
        }
    }

    // Displayed height: the bitmap's height, or its width when rotated by 90 or 270 degrees
    @Override
    public float getScale() {
        if (this.rotation == 0 || this.rotation == 180) {
            return (float) this.height;
        }
        return (float) this.width;
    }

    // Displayed width: the bitmap's width, or its height when rotated by 90 or 270 degrees
    @Override
    public float getRotation() {
        if (this.rotation == 0 || this.rotation == 180) {
            return (float) this.width;
        }
        return (float) this.height;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    @Override
    public void setVisible(boolean z) {
        this.visible = z;
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void attachPage(ContentPageView view) {
    }

    /**
     * Loads the bitmap on whatever thread runs this task. The new page is then handed to the view
     * through the UI handler, where setImageDrawable runs.
     */
    public static class BitmapLoadTask implements Runnable {
        public final byte[] first;
        public final WatermarkListener listener;
        public final ContentPageView page;
        public final String path;
        public final int rotation;
        public final byte[] second;
        public final boolean showWatermark;

        public BitmapLoadTask(ContentPageView contentPageView, String str, String path, int rotation, boolean showWatermark, byte[] first, byte[] second, WatermarkListener watermarkListener) {
            this.page = contentPageView;
            this.path = path;
            this.rotation = rotation;
            this.showWatermark = showWatermark;
            this.listener = watermarkListener;
            this.first = first;
            this.second = second;
        }

        @Override // java.lang.Runnable
        public void run() {
            // If the app context isn't ready, the task does nothing and no listener callback
            // fires.
            if (AppContext2.isReady()) {
                Bitmap bitmap = EfssDriveHelper.getBitmap2(this.path, this.first, this.second);
                if (bitmap != null) {
                    final BitmapPageContent bitmapPageContent = new BitmapPageContent(bitmap, this.rotation, this.showWatermark, this.listener);
                    UiEventBus.uiHandler.post(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            page.setImageDrawable(bitmapPageContent);
                        }
                    });
                } else {
                    // The failure is reported on the thread running this task, not on the UI
                    // thread.
                    this.listener.onLoadFailed(new NullPointerException("image is null"));
                }
            }
        }
    }
}
