/*
 * Adds a volatile consumerIndex to PaddedArrayQueue and looks up its Unsafe field offset once, so
 * subclasses can compare-and-swap it atomically.
 */
package unnamed;

public abstract class ConsumerIndexedQueue<E> extends PaddedArrayQueue<E> {
    public static final long consumerIndexOffset;
    static {
        consumerIndexOffset = UnsafeAccess.fieldOffset(ConsumerIndexedQueue.class, "consumerIndex");
    }
    public volatile long consumerIndex;
    public ConsumerIndexedQueue(int capacity) { super(capacity); }
    public final boolean casConsumerIndex(long expect, long newValue) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, consumerIndexOffset, expect, newValue);
    }
}
