package unnamed;

import rx.subjects.ReplaySubject;
import rx.subjects.Subject;

/**
 * Carries a request's result to the screen that asked for it: the request subscribes this subject,
 * the screen subscribes asObservable(). What arrived before the screen subscribed is replayed to
 * it, so a fast answer is not lost.
 */
public final class ResultSubject<T> extends Subject<T, T> {
    private final ReplaySubject<T> results;

    public static <T> ResultSubject<T> create() {
        return new ResultSubject<>(ReplaySubject.<T>create());
    }

    private ResultSubject(ReplaySubject<T> results) {
        super(subscriber -> results.unsafeSubscribe(subscriber));
        this.results = results;
    }

    @Override
    public void onNext(T value) {
        results.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        results.onError(e);
    }

    @Override
    public void onCompleted() {
        results.onCompleted();
    }

    @Override
    public boolean hasObservers() {
        return results.hasObservers();
    }
}
