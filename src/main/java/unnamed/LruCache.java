/*
 * Size-bounded cache with least-recently-used eviction, built on a LinkedHashMap kept in access
 * order. put adds the entry's sizeOf cost, subtracts the cost of a value it replaces, reports the
 * replacement through entryRemoved, then trims. trimToSize evicts from the least recently used end
 * until the total fits. In this class sizeOf and entryRemoved throw a NullPointerException (throw
 * null), so put works only through a subclass that overrides both.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K,V> {
    public final Map<K, V> map;
    public int maxSize;
    public int size;
    
    public LruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        // accessOrder true makes get and put move an entry to the tail, so iteration starts at the
        // least recently used entry.
        this.map = new LinkedHashMap<>(0, 0.75F, true);
    }
    
    public int sizeOf(K key, V value) {
        throw null;
    }
    
    
    /**
     * Every size change goes through here, so a negative cost from sizeOf is rejected before it
     * can corrupt the running total.
     */
    public final int getEntrySize(K key, V value) {
        int result = sizeOf(key, value);
        if(result < 0) {
            throw new IllegalStateException("Negative size: " + key + "=" + value);
        } else {
            return result;
        }
    }
    
    public void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
        throw null;
    }

    /** The value for key, made the most recently used; null when absent. */
    public final V get(K key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        synchronized (this) {
            return this.map.get(key);
        }
    }

    /** Stores value under key as the most recently used entry, then trims to maxSize. */
    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        V previous;
        synchronized (this) {
            // The new cost is added before map.put and the replaced value's cost removed after it:
            // replacing a cost-3 value with a cost-5 one moves size from 3 to 8 to 5.
            this.size += getEntrySize(key, value);
            previous = this.map.put(key, value);
            if (previous != null) {
                this.size -= getEntrySize(key, previous);
            }
        }
        // The replacement callback runs outside the lock, with evicted false and the new value.
        if (previous != null) {
            entryRemoved(false, key, previous, value);
        }
        // Trimming runs after every put, replacements included, so a larger replacement can evict
        // other entries.
        trimToSize(this.maxSize);
        return previous;
    }
    
    public void trimToSize(int maxSize) {
        while(true) {
            Object key;
            Object value;
            synchronized(this) {
                // A negative size, or a non-zero size with an empty map, means sizeOf gave
                // different values on insert and removal.
                if(this.size < 0 || this.map.isEmpty() && this.size != 0) {
                    throw new IllegalStateException(this.getClass().getName() + ".sizeOf() is reporting inconsistent results!");
                }
                
                // The loop stops once the total fits or nothing is left to evict; trimToSize(-1)
                // therefore empties the cache.
                if(this.size <= maxSize || this.map.isEmpty()) {
                    return;
                }
                
                // With access order, the first entry is the least recently used one.
                Map.Entry<K, V> toEvict = this.map.entrySet().iterator().next();
                key = toEvict.getKey();
                value = toEvict.getValue();
                this.map.remove(key);
                this.size -= this.getEntrySize((K) key, (V) value);
            }
            
            // Eviction callbacks run outside the lock, with evicted true and a null new value.
            this.entryRemoved(true, (K)key, (V)value, null);
        }
    }
}
