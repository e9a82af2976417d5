/*
 * Keeps Lottie image assets by id, along with the context needed for them, and normalizes the
 * assets folder so it ends in '/'. Only a callback that is a View gives a context. Otherwise a
 * warning is logged, the map starts empty, and the delegate is not stored. updateBitmap replaces
 * an asset's bitmap under a lock that all instances share.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class ImageAssetManager
{

    public static final Object bitmapLock = new Object();
    public final Context context;
    public String imageAssetsFolder;
    public ImageAssetDelegate assetDelegate;
    public final Map<String, LottieImageAsset> imageAssets;

    public ImageAssetManager(Drawable.Callback callback, String imageAssetsFolder,
                      ImageAssetDelegate assetDelegate, Map<String, LottieImageAsset> imageAssets)
    {
        this.imageAssetsFolder = imageAssetsFolder;
        // For example, "images" becomes "images/" while "images/" stays the same; a null or empty
        // folder is left unchanged.
        if (!TextUtils.isEmpty(imageAssetsFolder) && imageAssetsFolder.charAt(this.imageAssetsFolder.length() - 1) != '/')
        {
            this.imageAssetsFolder += '/';
        }

        if (!(callback instanceof View))
        {
            LottieLog.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap<>();
            context = null;
            return;
        }

        context = ((View) callback).getContext();
        this.imageAssets = imageAssets;
        this.assetDelegate = assetDelegate;
    }

    public final Bitmap updateBitmap(String id, Bitmap b)
    {
        synchronized (bitmapLock)
        {
            // If the id is not in the map, get returns null and this line throws
            // NullPointerException.
            imageAssets.get(id).bitmap = b;
        }
        return b;
    }

}
