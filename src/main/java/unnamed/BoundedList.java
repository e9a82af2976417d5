/*
 * Abstract list type whose capacity is fixed at construction and handed to BoundedListBase.
 */
package unnamed;

public abstract class BoundedList<E> extends BoundedListBase<E> {

    public BoundedList(int capacity) {
        super(capacity);
    }
}
