/*
 * Emits null to a subscriber on view attach when the owner's observeAttach is true, or on view
 * detach when it is false; the flag is read at each event, and a subscriber that has unsubscribed
 * gets nothing.
 */
package unnamed;

import android.view.View;

import rx.Subscriber;

public class AttachStateListener implements View.OnAttachStateChangeListener {

    public final OnAttachSubscriber owner;
    public final Subscriber subscriber;


    public AttachStateListener(OnAttachSubscriber owner, Subscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (owner.observeAttach && !subscriber.isUnsubscribed()) {
            subscriber.onNext(null);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (!owner.observeAttach && !subscriber.isUnsubscribed()) {
            subscriber.onNext(null);
        }
    }
}
