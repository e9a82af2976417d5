package unnamed;

import rx.Subscriber;

/**
 * The subscriber that API and event streams are subscribed with: onNext for each value, then
 * onCompleted, or onError instead.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {

    public ApiSubscriber() {
        super();
    }

    public ApiSubscriber(Subscriber<?> subscriber) {
        super(subscriber);
    }

    public ApiSubscriber(Subscriber<?> subscriber, boolean shareSubscriptions) {
        super(subscriber, shareSubscriptions);
    }
}
