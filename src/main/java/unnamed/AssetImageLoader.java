/*
 * Lazily created singleton that starts one BitmapLoadTask per request. Each task is keyed by the
 * last path segment of the URL. It hands the bitmap either to a callback or straight into an
 * ImageView. Both load methods do nothing while Analytics has no Application.
 */
package unnamed;

import android.app.Application;
import android.widget.ImageView;

public class AssetImageLoader {
    public static volatile AssetImageLoader instance;
    public static final Object lock = new Object();

    /**
     * Double-checked locking. The volatile field lets the unlocked first check see a fully built
     * instance. The second check under the lock stops two threads from each creating one.
     */
    public static AssetImageLoader getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AssetImageLoader();
                }
            }
        }
        return instance;
    }

    public void loadImage(String urlString, BitmapCallback callback) {
        String photoName = extractFileName(urlString);
        Application app = Analytics.getApplication();
        if (app != null) {
            new BitmapLoadTask(callback, app, urlString, photoName).execute(photoName);
        }
    }

    public void loadImageInto(String urlString, ImageView imageView) {
        String photoName = extractFileName(urlString);
        Application app = Analytics.getApplication();
        if (app != null) {
            new BitmapLoadTask(imageView, app, urlString, photoName).execute(photoName);
        }
    }

    /**
     * Returns the text after the last '/', so "a/b/c.png" gives "c.png". A URL without '/' comes
     * back whole. Trailing empty parts are dropped by split, so "a/b/" gives "b".
     */
    public final String extractFileName(String url) {
        try {
            String[] split = url.split("/");
            url = split[split.length - 1];
            return url;
        } catch (Exception e) {
            return url;
        }
    }

    public String cacheName;

    public AssetImageLoader() {
        String packageName = PromoStore.appPackageName;
        this.cacheName = "io.abbi.app.assets.cache";
    }
}
