package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * A pool of reusable objects. BufferSizeEnforcer keeps the free count between minSize and maxSize:
 * below minSize it refills with createObject(), above maxSize it drops the excess.
 */
public class ObjectPool<T> {
    public final Queue<T> pool = new ConcurrentLinkedQueue<>();
    public final int minSize;
    public final int maxSize;

    /** A pool of at most maxSize free objects that is never refilled on its own. */
    public ObjectPool(int maxSize) {
        this.minSize = 0;
        this.maxSize = maxSize;
    }

    /** Makes a new object when the pool is refilled; a pool that refills overrides it. */
    public T createObject() {
        return null;
    }

    public void clear() {
        pool.clear();
    }
}
