/*
 * Keeps tile render tasks keyed by string in a size-limited cache, and hands any evicted task's
 * bitmap to BitmapRecycler's queue. acquire returns a cached task or builds a fresh one.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.vo.ViewerInfo;

public class BitmapLruCache extends
        LruCache {

    public BitmapLruCache() {
        // Each entry counts as 1 (see sizeOf), so this limit means at most 10 cached tasks.
        super(10);
    }


    /**
     * When an entry is removed, its bitmap is queued for recycling, the task's bitmap reference is
     * cleared, and its cancelled flag is reset to false.
     */
    @Override
    public void entryRemoved(
            boolean b, Object s, Object oldValue, Object newValue) {
        TileRenderTask cropBitmapTask = (TileRenderTask) oldValue;
        if (cropBitmapTask != null) {
            if (cropBitmapTask.bitmap != null) {
                BitmapRecycler.recycleQueue.add(cropBitmapTask.bitmap);
            }
            cropBitmapTask.bitmap = (null);
            cropBitmapTask.cancelled = false;
        }
    }

    @Override
    public int sizeOf(Object s, Object cropBitmapTask) {
        return 1;
    }

    public TileRenderTask getEntry(String bitmapKey) {
        // A null key throws at once instead of reaching the map.
        if (bitmapKey == null) {
            throw new NullPointerException("key == null");
        } else {
            Object mapValue;
            // Only the map read is synchronized; the cast and return happen outside the lock.
            synchronized (this) {
                mapValue = this.map.get(bitmapKey);
                if (mapValue == null) {
                    return null;
                }
            }

            return (TileRenderTask) mapValue;

        }
    }

    /** The cached tile task for bitmapKey, or a new one for it when none is cached yet. */
    public TileRenderTask acquire(String bitmapKey, ViewerInfo viewerInfo) {
        TileRenderTask task = getEntry(bitmapKey);
        // A newly built task is not put into the map here.
        return task != null ? task : new TileRenderTask(bitmapKey, viewerInfo);
    }
}
