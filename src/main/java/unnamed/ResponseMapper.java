package unnamed;

import rx.functions.Func1;

/**
 * A function from one value to another, as the Rx operators take it (map, flatMap, onErrorReturn).
 */
public interface ResponseMapper<T, R> extends Func1<T, R> {
}
