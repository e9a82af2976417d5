/*
 * Rx OnSubscribe that, for each subscriber, sends a MemberModel and follows its changes. It counts
 * a reference to the model in a per-thread counter and attaches a MemberChangeListener that
 * forwards changes to the subscriber. It also adds a subscription to the subscriber that wraps
 * this listener and the config's ProgressSource. The current model is sent at once.
 */
package unnamed;

import rx.Observable;

public class MemberSubscriber implements Observable.OnSubscribe {
    public final ThreadLocalRefCounter refs;
    public final RealmConfig config;
    public final MemberModel memberModel;

    public MemberSubscriber(ThreadLocalRefCounter refs, RealmConfig config, MemberModel memberModel) {
        this.refs = refs;
        this.config = config;
        this.memberModel = memberModel;
    }

    @Override
    public void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        ProgressSource progressSource = ProgressSource.getInstance(config);
        refs.objectRefs.get().acquireReference(memberModel);
        MemberChangeListener memberChangeListener = new MemberChangeListener(this, subscriber);
        RealmObjectUtils.addChangeListener(memberModel, memberChangeListener);
        ListenerWrapper listenerWrapper = new ListenerWrapper(this, memberChangeListener, progressSource);
        ActionSubscription subscription = new ActionSubscription(listenerWrapper);
        subscriber.subscriptions.add(subscription);
        subscriber.onNext(memberModel);
    }
}
