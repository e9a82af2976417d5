package unnamed;

/**
 * Unwraps Notification2 items from upstream and forwards them to a separate downstream subscriber.
 */
public class ChainSubscriber extends ApiSubscriber {
    public final ApiSubscriber downstream;
    public final ChainOperator parent;

    public ChainSubscriber(ChainOperator parent2, ApiSubscriber chainSubscriberUpstreamSubscriber, ApiSubscriber downStreamSubscriber) {
        super(chainSubscriberUpstreamSubscriber, true);
        this.parent = parent2;
        this.downstream = downStreamSubscriber;
    }

    @Override // unnamed.Observer
    public void onCompleted() {
        this.downstream.onCompleted();
    }

    @Override // unnamed.Observer
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override // unnamed.Observer
    public void onNext(Object args) {
        Notification2 notification = (Notification2) args;
        // A completion or error ends downstream only when the delegate's matching stop flag is
        // set. Otherwise the notification is passed on as an ordinary item.
        if (notification.kind == Notification2.Kind.OnCompleted && this.parent.delegate.stopOnComplete) {
            this.downstream.onCompleted();
        } else if (notification.kind == Notification2.Kind.OnError && this.parent.delegate.stopOnError) {
            this.downstream.onError(notification.error);
        } else {
            this.downstream.onNext(notification);
        }
    }

    @Override // unnamed.ApiSubscriber
    public void onSubscribe(Producer producer) {
        // Long.MAX_VALUE asks for unbounded demand, so this subscriber never throttles upstream.
        producer.request(Long.MAX_VALUE);
    }
}
