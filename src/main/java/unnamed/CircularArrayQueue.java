package unnamed;

import java.util.Iterator;

public abstract class CircularArrayQueue<E> extends ConcurrentQueue<E> {


    /**
     * Each logical element is spread 2^sparseShift slots apart. It is read once from the
     * "sparse.shift" system property and defaults to 0.
     */
    public static final int sparseShift = Integer.getInteger("sparse.shift", 0);

    /**
     * log2 of a reference slot's byte size, plus sparseShift. With 4-byte slots and sparseShift 0
     * this is 2.
     */
    public static int pointerShift;

    static {
        final int scale = UnsafeAccess.UNSAFE.arrayIndexScale(Object[].class);
        if (4 == scale) {
            pointerShift = 2 + sparseShift;
        } else if (8 == scale) {
            pointerShift = 3 + sparseShift;
        } else {
            // Only 4- and 8-byte references are handled.
            throw new IllegalStateException("Unknown pointer size");
        }
    }

    public final static long arrayBaseOffset;

    static {
        // Object[] 首元素的偏移量，再加上 32 个槽位的前置填充
        arrayBaseOffset = UnsafeAccess.UNSAFE.arrayBaseOffset(Object[].class) + (32 << (pointerShift - sparseShift));
    }

    public final long mask;
    public final E[] buffer;

    @SuppressWarnings("unchecked")
    public CircularArrayQueue(int capacity) {
        // index & mask wraps only when actualCapacity is a power of two.
        int actualCapacity = AppContext.nextPowerOfTwo(capacity);
        this.mask = actualCapacity - 1;
        // 32 padding slots sit before the elements and 32 after, hence the extra 64.
        this.buffer = (E[]) new Object[(actualCapacity << sparseShift) + 64];
    }

    /**
     * @param index desirable element index
     * @return the offset in bytes within the array for a given index
     */
    public final long calcElementOffset(long index) {
        // The long index grows without bound and is wrapped here. Example: capacity 8, 4-byte
        // slots, index 13 gives 13 & 7 = 5, so the offset is base + 20 bytes.
        return arrayBaseOffset + ((index & mask) << pointerShift);
    }

    /**
     * A plain store (no ordering/fences) of an element to a given offset
     *
     * @param buffer this.buffer
     * @param offset computed via {@link #calcElementOffset(long)}
     * @param value  the element to store
     */
    public final void spElement(E[] buffer, long offset, E value) {
        UnsafeAccess.UNSAFE.putObject(buffer, offset, value);
    }


    /**
     * An ordered store(store + StoreStore barrier) of an element to a given offset
     *
     * @param buffer this.buffer
     * @param offset computed via {@link #calcElementOffset(long)}
     * @param value  the element to store
     */
    public final void soElement(E[] buffer, long offset, E value) {
        UnsafeAccess.UNSAFE.putOrderedObject(buffer, offset, value);
    }

    /**
     * A plain load (no ordering/fences) of an element from a given offset.
     *
     * @param buffer this.buffer
     * @param offset computed via {@link #calcElementOffset(long)}
     * @return the element at the offset
     */
    @SuppressWarnings("unchecked")
    public final E lpElement(E[] buffer, long offset) {
        return (E) UnsafeAccess.UNSAFE.getObject(buffer, offset);
    }

    /**
     * A volatile load (load + LoadLoad barrier) of an element from a given offset.
     *
     * @param buffer this.buffer
     * @param offset computed via {@link #calcElementOffset(long)}
     * @return the element at the offset
     */
    @SuppressWarnings("unchecked")
    public final E lvElement(E[] buffer, long offset) {
        return (E) UnsafeAccess.UNSAFE.getObjectVolatile(buffer, offset);
    }

    public void clear() {
        // A null poll alone does not end the loop. It keeps going until isEmpty also reports true.
        while (null != poll() || !isEmpty()) {
        }
    }

    public Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }


}
