/*
 * Holds a bitmap together with its bounds rectangle and a rotation value that starts at zero.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class CanvasFrame {

    public final Bitmap bitmap;
    public final Rect bounds;
    public int rotation;

    /**
     * Allocates a new bitmap of the given size and config; bounds stay an empty rectangle here.
     */
    public CanvasFrame(int width, int height, Bitmap.Config bitmapConfig) {
        this.bounds = new Rect();
        this.rotation = 0;
        this.bitmap = Bitmap.createBitmap(width, height, bitmapConfig);
    }

    /**
     * Wraps an existing bitmap, with bounds spanning (0, 0) to (width, height).
     */
    public CanvasFrame(Bitmap bitmap, int width, int height) {
        this.bounds = new Rect();
        this.rotation = 0;
        this.bitmap = bitmap;
        this.bounds.set(0, 0, width, height);
    }
}
