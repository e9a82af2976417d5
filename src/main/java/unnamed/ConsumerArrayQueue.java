package unnamed;

public abstract class ConsumerArrayQueue<E> extends BoundedList<E> {

    // Offset of the field looked up by its name below
    public static final long CONSUMER_INDEX_OFFSET = UnsafeAccess.fieldOffset(ConsumerArrayQueue.class, "consumerIndex");
    /**
     * Raw offset access targets this field by name; renaming it breaks the lookup.
     */
    public long consumerIndex;

    public ConsumerArrayQueue(final int capacity) {
        super(capacity);
    }

}
