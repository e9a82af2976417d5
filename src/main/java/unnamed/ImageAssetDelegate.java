/*
 * Declares how a Lottie image asset is turned into a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.airbnb.lottie.LottieImageAsset;

public interface ImageAssetDelegate {
    Bitmap loadBitmap(LottieImageAsset asset);
}
