/*
 * Holds a shared instance with three stroke queues, a size counter, the presenter's drawing layer
 * and two maps keyed by md5: image metadata and decoded bitmaps. getBitmap decodes an image from
 * its recorded path and size on first request and then keeps it in memory. getSessionKey reads the
 * local member's session id from the session manager.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ImageCache {
    public static String tag;

    public static ImageCache instance = new ImageCache();

    public List<StrokeData> pending = new LinkedList<>();
    public final Deque<StrokeData> running = new ArrayDeque<>();
    public final Deque<StrokeData> waiting = new ArrayDeque<>();

    public long cacheSize = 0;

    /** The presenter's drawing layer, in shared-screen pixels (also its size). */
    public static Bitmap drawingBitmap;
    /** Timestamps of the pending strokes last rendered into drawingBitmap. */
    public static String lastLoadedIds = "";
    /** Last object id given to a stroke drawn here. */
    public long lastObjId = 0L;

    public HashMap<String, ImageInfo> imageInfos = new HashMap<>();
    public HashMap<String, Bitmap> bitmapCache = new HashMap<>();


    public void clearQueues() {
        pending.clear();
        running.clear();
        waiting.clear();
    }

    /**
     * Returns null until the managers are ready and a local member exists; otherwise it returns
     * the session id as a string.
     */
    public final String getSessionKey() {
        String sessionKey = null;
        if (AppContext.areManagersReady() && ((ConferenceManager2) AppContext.sessionManager).localMember != null)
            sessionKey = String.valueOf(((ConferenceManager2) AppContext.sessionManager).localMember.getSessionId());
        return sessionKey;
    }

    public Bitmap getBitmap(String md5) {
        // Only images with recorded info can be served; an md5 with no info returns null even if a
        // bitmap is cached under it.
        if (!imageInfos.containsKey(md5))
            return null;

        if (bitmapCache.containsKey(md5))
            return bitmapCache.get(md5);

        ImageInfo imageInfo = imageInfos.get(md5);
        Bitmap bitmap = BitmapUtils.loadScaledBitmap(AppContext2.context, imageInfo.path, imageInfo.width, imageInfo.height);
        // A failed decode is not cached, so the next call for the same md5 tries the file again.
        if (bitmap != null) {
            bitmapCache.put(md5, bitmap);
            return bitmap;
        }

        return null;
    }
}
