/*
 * Base for a bounded queue backed by an atomic array whose length comes from
 * AppContext.nextPowerOfTwo(capacity), with mask set to that length minus one for slot indexing.
 * Subclasses supply the queue operations; this class clears by draining through poll.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

public abstract class AbstractBoundedQueue<E> extends AbstractQueue<E> {
    public final int mask;
    public final AtomicReferenceArray<E> buffer;

    public AbstractBoundedQueue(int capacity) {
        // If the rounded length is 8, mask is 7 (binary 111), so index 13 & mask selects slot 5.
        int actualCapacity = AppContext.nextPowerOfTwo(capacity);
        this.mask = actualCapacity - 1;
        this.buffer = new AtomicReferenceArray<>(actualCapacity);
    }

    @Override // java.util.AbstractQueue, java.util.Collection, java.util.AbstractCollection, java.util.Queue
    public void clear() {
        // Repeats until poll returns null and isEmpty also reports true, so a pass that sees null
        // while isEmpty still finds elements runs again.
        do {
        } while (poll() != null
                || !isEmpty());
    }

    @Override // java.util.AbstractQueue, java.util.Collection, java.lang.Iterable, java.util.AbstractCollection
    public Iterator<E> iterator() {
        // AbstractCollection methods built on the iterator, such as contains or toString, throw
        // here too.
        throw new UnsupportedOperationException();
    }
}
