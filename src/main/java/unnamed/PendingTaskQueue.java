package unnamed;

import java.util.LinkedList;
import java.util.Queue;
import androidx.collection.LruCache;

/**
 * Collects CanvasFrame requests in arrival order; the lock and thumbnail size are not used by the
 * methods here.
 */
public class PendingTaskQueue extends LruCache {

    public final Object lock = new Object();
    public int thumbnailWidth;
    public int thumbnailHeight;

    public final Queue<CanvasFrame> queue = new LinkedList<>();

    public PendingTaskQueue() {
        super(10);
    }

    @Override
    public void entryRemoved(boolean b, Object o, Object request, Object response) {
       // Null requests are ignored; a non-CanvasFrame request throws ClassCastException.
       if(request != null)  this.queue.add((CanvasFrame) request);
    }

    @Override
    public int sizeOf(Object o, Object o2) {
        // every entry counts as one unit
        return 1;
    }
}
