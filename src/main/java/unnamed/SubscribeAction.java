/*
 * Runs when an Rx subscriber subscribes to a query result. It takes a reference on the model
 * through the factory's reference counter and attaches a change listener bound to this subscriber.
 * It then registers a subscription that removes that listener on unsubscribe, and finally emits
 * the model once.
 */
package unnamed;
import rx.Observable;

public class SubscribeAction implements Observable.OnSubscribe {

    public final ResultsObservableFactory presenterProvider;
    public final RealmFileConfig request;
    public final QueryResult model;

    public SubscribeAction(ResultsObservableFactory presenterProvider, RealmFileConfig request, QueryResult model) {
        this.presenterProvider = presenterProvider;
        this.request = request;
        this.model = model;
    }

    @Override
    public void call(Object o) {
        final ApiSubscriber subscriber = (ApiSubscriber) o;
        final ProgressSource dataSource = ProgressSource.getInstance(request);

        // The reference is taken before any listener is attached, so the model is held for as long
        // as this subscription is set up.
        presenterProvider.referenceCounters.get().acquire(model);

        final ResultsChangeListener listener = new ResultsChangeListener(this, subscriber);
        model.validateListener(listener, true);
        model.changeListeners.addListener(model, listener);

        // removes the listener again when the subscriber unsubscribes
        final ActionSubscription subscription = new ActionSubscription(new RemoveListenerAction(this, listener, dataSource));
        subscriber.subscriptions.add(subscription);
        // Emitted last, so the listener and its removal action are already in place when the
        // subscriber sees the first value.
        subscriber.onNext(model);
    }
}
