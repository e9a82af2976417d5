package unnamed;

import android.view.View;

/**
 * Forwards attach or detach of a view to a subscriber, depending on which event the owner
 * observes.
 */
public class AttachStateListener implements View.OnAttachStateChangeListener {

    public final OnAttachSubscriber owner;
    public final ApiSubscriber subscriber;


    public AttachStateListener(OnAttachSubscriber owner, ApiSubscriber subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Emits only while the subscriber is still subscribed; the value passed is always null.
        if (owner.observeAttach && !subscriber.subscriptionList.unsubscribed) {
            subscriber.onNext(null);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (!owner.observeAttach && !subscriber.subscriptionList.unsubscribed) {
            subscriber.onNext(null);
        }
    }
}
