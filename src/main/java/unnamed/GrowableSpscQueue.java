/*
 * Single-producer single-consumer queue over a chain of equal-size atomic arrays. offer writes at
 * the producer index. When the slots ahead are still occupied, it links a fresh array through the
 * old array's last slot and leaves JUMP_MARKER where the element would have gone. peek and poll
 * read at the consumer index and, on meeting the marker, follow the link and continue at the same
 * offset. Producer and consumer state are plain fields, so only one thread may offer and one may
 * consume at a time.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableSpscQueue<T> implements Queue<T> {
    public static final int MAX_LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096).intValue();
    /**
     * Sentinel left in the old array at the slot where a growth happened, telling the consumer to
     * follow the link.
     */
    public static final Object JUMP_MARKER = new Object();
    public final AtomicLong consumerIndex = new AtomicLong();
    public AtomicReferenceArray<Object> consumerBuffer;
    public int consumerMask;
    public int lookAheadStep;
    public long producerLimit;
    public final AtomicLong producerIndex = new AtomicLong();
    public AtomicReferenceArray<Object> producerBuffer;
    public int producerMask;

    public GrowableSpscQueue(int i) {
        // Capacity is at least 8, and the mask arithmetic needs a power of two; with a rounded
        // size of 16 the mask is 15, the lookahead 4 and the producer limit 14.
        int nextPowerOfTwo = AppContext.nextPowerOfTwo(Math.max(8, i));
        int i2 = nextPowerOfTwo - 1;
        // The extra slot past the ring holds the link to the next array, and masked indices never
        // reach it.
        AtomicReferenceArray<Object> atomicReferenceArray = new AtomicReferenceArray<>(nextPowerOfTwo + 1);
        this.producerBuffer = atomicReferenceArray;
        this.producerMask = i2;
        this.lookAheadStep = Math.min(nextPowerOfTwo / 4, MAX_LOOKAHEAD_STEP);
        this.consumerBuffer = atomicReferenceArray;
        this.consumerMask = i2;
        this.producerLimit = i2 - 1;
        this.producerIndex.lazySet(0L);
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean add(T t) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean addAll(Collection<? extends T> collection) {
        throw new UnsupportedOperationException();
    }

    public final long lvConsumerIndex() {
        return this.consumerIndex.get();
    }

    /**
     * Publishes the advanced producer index, then stores the element; poll checks the slot itself,
     * so it sees nothing until the element lands.
     */
    public final boolean linearOffer(AtomicReferenceArray<Object> atomicReferenceArray, T t, long j, int i) {
        this.producerIndex.lazySet(1 + j);
        atomicReferenceArray.lazySet(i, t);
        return true;
    }

    @Override // java.util.Queue
    public void clear() {
        // Keeps polling until a poll returns null and the indices also agree, so an in-flight
        // offer is waited for.
        while (poll() != null || !isEmpty()) {
        }
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean contains(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean containsAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Queue
    public T element() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean isEmpty() {
        return this.producerIndex.get() == lvConsumerIndex();
    }

    @Override // java.util.Queue, java.util.Collection, java.lang.Iterable
    public final Iterator<T> iterator() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Queue
    public final boolean offer(T t) {
        if (t == null) {
            throw null;
        }
        AtomicReferenceArray<Object> atomicReferenceArray = this.producerBuffer;
        long j = this.producerIndex.get();
        int i = this.producerMask;
        int i2 = i & ((int) j);
        if (j < this.producerLimit) {
            return linearOffer(atomicReferenceArray, t, j, i2);
        }
        // With mask 15 and j = 14, j2 = 18 checks slot 2; if the consumer has freed it, the limit
        // moves to 17 and the offers at indices 15 and 16 take the fast path.
        long j2 = j + this.lookAheadStep;
        if (atomicReferenceArray.get(i & ((int) j2)) == null) {
            this.producerLimit = j2 - 1;
            return linearOffer(atomicReferenceArray, t, j, i2);
        } else if (atomicReferenceArray.get(((int) (j + 1)) & i) == null) {
            return linearOffer(atomicReferenceArray, t, j, i2);
        } else {
            // Grow: link a new buffer from the last slot and mark the current slot as a jump
            AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(atomicReferenceArray.length());
            this.producerBuffer = atomicReferenceArray2;
            // The new array is the same size, so capacity grows by chaining rather than doubling;
            // the new limit lets most of the new array fill without lookahead.
            this.producerLimit = ((j + i) - 1);
            this.producerIndex.lazySet(j + 1);
            atomicReferenceArray2.lazySet(i2, t);
            // The link is stored before the marker, so a consumer that sees JUMP_MARKER finds the
            // next array already in place.
            atomicReferenceArray.lazySet(atomicReferenceArray.length() - 1, atomicReferenceArray2);
            atomicReferenceArray.lazySet(i2, JUMP_MARKER);
            return true;
        }
    }

    @Override // java.util.Queue
    public final T peek() {
        AtomicReferenceArray<Object> atomicReferenceArray = this.consumerBuffer;
        int i = this.consumerMask & ((int) this.consumerIndex.get());
        T t = (T) atomicReferenceArray.get(i);
        if (t != JUMP_MARKER) {
            return t;
        }
        this.consumerBuffer = (AtomicReferenceArray<Object>) atomicReferenceArray.get(atomicReferenceArray.length() - 1);
        return (T) this.consumerBuffer.get(i);
    }

    @Override // java.util.Queue
    public final T poll() {
        T t;
        AtomicReferenceArray<Object> atomicReferenceArray = this.consumerBuffer;
        long j = this.consumerIndex.get();
        int i = ((int) j) & this.consumerMask;
        T t2 = (T) atomicReferenceArray.get(i);
        boolean z = t2 == JUMP_MARKER;
        // Taking an element advances the index and clears the slot, so the producer's lookahead
        // finds it free again.
        if (t2 != null && !z) {
            this.consumerIndex.lazySet(j + 1);
            atomicReferenceArray.lazySet(i, null);
            return t2;
        } else if (!z) {
            return null;
        } else {
            // After the jump the consumer no longer refers to the old array, and the element sits
            // at the same offset in the new one.
            AtomicReferenceArray<Object> atomicReferenceArray2 = (AtomicReferenceArray) atomicReferenceArray.get(atomicReferenceArray.length() - 1);
            this.consumerBuffer = atomicReferenceArray2;
            t2 = (T) atomicReferenceArray2.get(i);
            if (t2 != null) {
                this.consumerIndex.lazySet(j + 1);
                atomicReferenceArray2.lazySet(i, null);
                t = t2;
                return t;
            }
            return null;
        }
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Queue, java.util.Collection
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Queue, java.util.Collection
    public final int size() {
        // Re-reads the consumer index around the producer read until it is unchanged, so the
        // difference comes from one consistent pair; for example, producer 20 and consumer 17
        // gives 3.
        long lvConsumerIndex = lvConsumerIndex();
        while (true) {
            long j = this.producerIndex.get();
            long lvConsumerIndex2 = lvConsumerIndex();
            if (lvConsumerIndex == lvConsumerIndex2) {
                return (int) (j - lvConsumerIndex2);
            }
            lvConsumerIndex = lvConsumerIndex2;
        }
    }

    @Override // java.util.Queue, java.util.Collection
    public Object[] toArray() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Queue
    public T remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Queue, java.util.Collection
    public <E> E[] toArray(E[] eArr) {
        throw new UnsupportedOperationException();
    }
}
