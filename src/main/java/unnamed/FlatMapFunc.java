package unnamed;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.operators.OperatorOnErrorResumeNextViaFunction;

/**
 * The error-resume operator for Observable.lift: an error is replaced by the observable that the
 * function makes from it (see ActionFunc); values pass unchanged.
 */
public class FlatMapFunc<T> implements Observable.Operator<T, T> {
    public final OperatorOnErrorResumeNextViaFunction<T> operator;

    public FlatMapFunc(Func1<? super Throwable, ? extends Observable<? extends T>> resumeFunction) {
        this.operator = new OperatorOnErrorResumeNextViaFunction<>(resumeFunction);
    }

    @Override
    public Subscriber<? super T> call(Subscriber<? super T> child) {
        return operator.call(child);
    }
}
