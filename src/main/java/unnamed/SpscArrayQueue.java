package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Offer may be called from one producer thread only, and poll and peek from one consumer thread.
 * The indices are advanced without compare-and-set.
 */
public final class SpscArrayQueue<E> extends AbstractBoundedQueue<E> {

  public static final Integer LOOKAHEAD_STEP = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
  public final AtomicLong producerIndex;
  public final AtomicLong consumerIndex;
  public long producerLookAhead;
  public final int lookAheadStep;

  public SpscArrayQueue(int capacity) {
    super(capacity);
    this.producerIndex = new AtomicLong();
    this.consumerIndex = new AtomicLong();

    // A quarter of capacity, capped by the property. Capacity 64 gives 16. Capacity below 4 gives
    // 0, so every offer checks its own slot.
    this.lookAheadStep = Math.min(capacity / 4, LOOKAHEAD_STEP.intValue());
  }

  public final long getConsumerIndex() {
    return this.consumerIndex.get();
  }

  @Override
  public boolean isEmpty() {
    return producerIndex.get() == getConsumerIndex();
  }

  @Override
  public boolean offer(E e) {
    if (null == e) {
      throw new NullPointerException("Null is not a valid element");
    }
    final AtomicReferenceArray<E> buffer = this.buffer;
    final int mask = this.mask;
    final long producerIndex = this.producerIndex.get();
    final int offset = (int) producerIndex & mask;
    // Once past the lookahead bound, the slot lookAheadStep ahead is probed. If it is empty, later
    // offers skip checks until the new bound. Otherwise only the current slot is checked, and an
    // occupied slot means full.
    if (producerIndex >= producerLookAhead) {
      int lookAheadStep = this.lookAheadStep;
      if (null == buffer.get((int) (producerIndex + lookAheadStep) & mask)) {
        producerLookAhead = producerIndex + lookAheadStep;
      } else {
        if (null != buffer.get(offset)) {
          return false;
        }
      }
    }
    // The element is stored before the index advances, so the consumer never reads an index whose
    // slot is still unset.
    buffer.lazySet(offset, e);
    this.producerIndex.lazySet(producerIndex + 1);
    return true;
  }

  @Override
  public E peek() {
    return buffer.get((int)getConsumerIndex() & mask);
  }

  @Override
  public E poll() {
    long consumerIndex = this.consumerIndex.get();
    final int offset = (int) consumerIndex & mask;
    final AtomicReferenceArray<E> buffer = this.buffer;
    final E e = buffer.get(offset);
    if (null == e) {
      return null;
    }
    // The slot is cleared before the index advances, and the producer treats a null slot as free.
    buffer.lazySet(offset, null);
    this.consumerIndex.lazySet(consumerIndex + 1);
    return e;
  }

  @Override
  public int size() {
    /*
     * It is possible for a thread to be interrupted or reschedule between the read of the producer and
     * consumer indices, therefore protection is required to ensure size is within valid range. In the
     * event of concurrent polls/offers to this method the size is OVER estimated as we read consumer
     * index BEFORE the producer index.
     */
    long after = getConsumerIndex();
    while (true) {
      final long before = after;
      final long currentProducerIndex = producerIndex.get();
      after = getConsumerIndex();
      if (before == after) {
        return (int) (currentProducerIndex - after);
      }
    }
  }
}
