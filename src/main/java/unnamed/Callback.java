package unnamed;

/**
 * An action invoked with a single value.
 *
 * @param <T> type of the input value that the callback works with
 */
public interface Callback<T> {

    /**
     * Called with a single value; the return type is void.
     */
    public void call(T t);
}
