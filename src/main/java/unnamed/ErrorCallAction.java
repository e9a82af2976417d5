package unnamed;
import rx.Observable;

/**
 * Hands the stored error to each subscriber it is called with, through onError.
 */
public final class ErrorCallAction<T> implements Observable.OnSubscribe {
    public final Throwable error;

    public ErrorCallAction(Throwable th) {
        this.error = th;
    }
    
    @Override
    public void call(Object obj) {
        ApiSubscriber apiSubscriber = (ApiSubscriber) obj;
        apiSubscriber.onError(this.error);
    }
}
