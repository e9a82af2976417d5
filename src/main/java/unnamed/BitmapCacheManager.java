/*
 * Holds a shared LRU cache of ImageRequest entries keyed by string and weighed by each thumbnail's
 * byte count. getInstance creates the manager lazily under a one-permit semaphore. clear empties
 * the cache and drops the shared instance under the same semaphore, so the next getInstance builds
 * a new one.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Semaphore;
import androidx.collection.LruCache;

public class BitmapCacheManager {
	private static final String logClassTag = "z01";
	
	public static Semaphore cacheLock = new Semaphore(1);
	public BitmapSizeCache memoryCache;
	public static BitmapCacheManager instance = null;

	public BitmapCacheManager(int maxSize) {
		memoryCache = new BitmapSizeCache(maxSize);
	}
	
	public static BitmapCacheManager getInstance(){
		if(instance == null){
			try{
				cacheLock.acquire();

				// Checked again after acquiring, so two threads that both saw null create only one
				// manager. The limit is in bytes: a 256 MiB max memory gives round(26843545.6) =
				// 26843546.
				if(instance == null){

					// cache size is 10% of the runtime max memory
					instance = new BitmapCacheManager(Math.round(0.1F * Runtime.getRuntime().maxMemory()));
				}

			} catch (InterruptedException e) {
				logMessage("Unable to get instance.");
			} finally {
				if(cacheLock.availablePermits() <= 0)
					cacheLock.release();
			}
		}
		return instance;		
	}
	
	public ImageRequest getBitmap(String key){
		ViewHelpers.logDebug("z01test!! Request cache.(key:" + key + ")");
		if(memoryCache != null && key != null){
			ImageRequest request = (ImageRequest)memoryCache.get(key);
			if(request != null){
				Bitmap bitmap = request.thumbnail;
				// A recycled or missing thumbnail counts as a miss, and its entry is removed so
				// the caller gets null.
				if(bitmap != null && !bitmap.isRecycled()) {
					ViewHelpers.logDebug("z01test!! Hit mem cache.(key:" + key + ")");
					return request;
				} else {
					memoryCache.remove(key);
				}
			}
		}
		return null;
	}

	public void clear() {
		if(memoryCache != null) {
			// trimToSize(-1) evicts every entry. Afterwards this object's cache is null, so
			// getBitmap returns null and removeBitmap does nothing.
			memoryCache.trimToSize(-1);
			memoryCache = null;
		}
		if (instance != null) {
			try {
				cacheLock.acquire();
				instance = null;
			} catch(InterruptedException e) {
				logMessage("Unable to get lock.");
			} finally {
				if(cacheLock.availablePermits() <= 0)
					cacheLock.release();
			}
		}
	}

	public void removeBitmap(String path) {
		if(path == null) return;
		if (memoryCache != null) {
			memoryCache.remove(path);
		}
	}

	private static void logMessage(String msg) {
		ViewHelpers.logDebug(logClassTag + msg);
	}

	public static class BitmapSizeCache extends LruCache {

		public BitmapSizeCache(int maxSize) {
			super(maxSize);
		}
		
		
		/**
		 * A null request or null thumbnail weighs 0 bytes and so never counts toward the limit.
		 */
		@Override
	     public int sizeOf(Object key, Object value) {
			ImageRequest request = (ImageRequest) value;
			if(request != null){
				Bitmap bitmap = request.thumbnail;
				if (bitmap != null) {
					return bitmap.getByteCount();
				}
			}
			return 0;
		}

	}

}
