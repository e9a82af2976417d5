/*
 * Callback interface receiving stream values, an error, or completion.
 */
package unnamed;

public interface ResultObserver<T> {
    void onNext(T t);

    void onError(Throwable throwable);

    void onCompleted();
}
