/*
 * Holds Typeface maps keyed by ObjectKey and by String, plus the AssetManager of the view that
 * owns the drawable callback.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class FontAssetManager
{

    public final ObjectKey<String> a = new ObjectKey<>();

    public final Map<ObjectKey<String>, Typeface> b = new HashMap<>();

    public final Map<String, Typeface> c = new HashMap<>();

    public final AssetManager d;

    public String f = ".ttf";

    public LottieFontProvider e = null;

    public FontAssetManager(Drawable.Callback callback)
    {
        // Only a View callback supplies a Context to read assets from. Any other callback logs a
        // warning and leaves d null, which later users of d must handle.
        if(!(callback instanceof View))
        {
            LottieLog.warnOnce("LottieDrawable must be inside of a view for images to work.");
            d = null;
            return;
        } else
        {
            d = ((View)callback).getContext().getAssets();
            return;
        }
    }

}
