package unnamed;

import rx.functions.Action1;

/**
 * An action invoked with a single value.
 *
 * @param <T> type of the input value that the callback works with
 */
public interface Callback<T> extends Action1<T> {

    /**
     * Called with a single value; the return type is void.
     */
    public void call(T t);
}
