/*
 * Holds one shared LruCache of LottieComposition objects keyed by string, capped at 20 entries
 * with the least recently used evicted first.
 */
package unnamed;
import androidx.collection.LruCache;

public class CompositionCache {
    public static final CompositionCache instance;
    public final LruCache<String, LottieComposition> cache;

    static {
        instance = new CompositionCache();
    }

    public CompositionCache() {
        this.cache = new LruCache<String, LottieComposition>(20);
    }
}
