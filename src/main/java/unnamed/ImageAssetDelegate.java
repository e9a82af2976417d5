package unnamed;

import android.graphics.Bitmap;

/**
 * Lets the caller provide the bitmap used for an image asset.
 */
public interface ImageAssetDelegate {
    Bitmap loadBitmap(LottieImageAsset asset);
}
