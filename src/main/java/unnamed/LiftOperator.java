/*
 * Operator whose call casts the incoming subscriber to ApiSubscriber and wraps it in an
 * ObserverSubscriber together with this operator, which holds the target ResultObserver.
 */
package unnamed;

import rx.Observable;

public class LiftOperator<T> implements Observable.Operator {
    public final ResultObserver<? super T> subscriber;

    public LiftOperator(ResultObserver<? super T> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public Object call(Object value) {
        ApiSubscriber apiSubscriber = (ApiSubscriber) value;
        return new ObserverSubscriber(this, apiSubscriber, apiSubscriber);
    }
}
