/*
 * Adds a producer index to a circular array queue and lets it be advanced by compare-and-swap
 * through Unsafe. The field's memory offset is looked up once, when the class loads.
 */
package unnamed;

public abstract class ProducerIndexedQueue<E> extends CircularArrayQueue<E>  {
   public volatile long producerIndex;
   public static final long producerIndexOffset;
   
   /**
    * Returns true only if the index still equalled expect and now holds newvalue.
    */
   public final boolean casProducerIndex(long expect, long newvalue) {
      return UnsafeAccess.UNSAFE.compareAndSwapLong(this, producerIndexOffset, expect, newvalue);
   }
   
   public ProducerIndexedQueue(int capacity) {
      super(capacity);
   }
   
   static {
      producerIndexOffset = UnsafeAccess.fieldOffset(ProducerIndexedQueue.class, "producerIndex");
   }
}
