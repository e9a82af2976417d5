/*
 * Subscription action that immediately signals the stored throwable to each subscriber through
 * onError, emitting no items.
 */
package unnamed;
import rx.Observable;
import rx.Subscriber;

public final class ErrorCallAction<T> implements Observable.OnSubscribe {
    public final Throwable error;

    public ErrorCallAction(Throwable th) {
        this.error = th;
    }
    
    @Override
    public void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        subscriber.onError(this.error);
    }
}
