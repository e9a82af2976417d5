/*
 * An Rx operator that wraps each subscriber it receives, which must be an ApiSubscriber, in a
 * SubscriberWrapper; the holder keeps one shared instance.
 */
package unnamed;
import rx.Observable;

public final class SubscriberLifter<T> implements Observable.Operator {

    public static final class Holder {
        public static final SubscriberLifter<Object> INSTANCE = new SubscriberLifter<>();
    }

    @Override
    public Object call(Object o) {
        ApiSubscriber child = (ApiSubscriber) o;
        return new SubscriberWrapper(this, child, child);
    }
}
