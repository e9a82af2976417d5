/*
 * Holds one replaceable bitmap, starting as a blank 100x100 ARGB_8888 image until setBitmap swaps
 * it.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapCallback {
    public Bitmap bitmap;

    public BitmapCallback() {
        this.bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
