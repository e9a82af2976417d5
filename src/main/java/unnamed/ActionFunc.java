package unnamed;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns an error into a one-value observable of what the mapper returns for it; FlatMapFunc resumes
 * the stream with it.
 */
public class ActionFunc<T> implements Func1<Throwable, Observable<T>> {
    public final Func1<? super Throwable, ? extends T> mapper;

    public ActionFunc(Func1<? super Throwable, ? extends T> mapper) {
        this.mapper = mapper;
    }

    @Override
    public Observable<T> call(Throwable error) {
        return Observable.just(mapper.call(error));
    }
}
