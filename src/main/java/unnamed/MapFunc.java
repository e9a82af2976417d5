package unnamed;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;

/**
 * The map operator for Observable.lift: each value goes through the mapper. A mapper that throws
 * ends the stream with that error, carrying the value.
 */
public class MapFunc<T, R> implements Observable.Operator<R, T> {
    public final Func1<? super T, ? extends R> mapper;

    public MapFunc(Func1<? super T, ? extends R> mapper) {
        this.mapper = mapper;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super R> child) {
        return new Subscriber<T>(child) {
            boolean done;

            @Override
            public void onNext(T value) {
                R result;
                try {
                    result = mapper.call(value);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    unsubscribe();
                    onError(OnErrorThrowable.addValueAsLastCause(e, value));
                    return;
                }
                child.onNext(result);
            }

            @Override
            public void onError(Throwable e) {
                if (done) {
                    return;
                }
                done = true;
                child.onError(e);
            }

            @Override
            public void onCompleted() {
                if (done) {
                    return;
                }
                done = true;
                child.onCompleted();
            }
        };
    }
}
