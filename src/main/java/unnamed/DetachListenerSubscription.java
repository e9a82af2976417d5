package unnamed;

import android.view.View;

import rx.android.MainThreadSubscription;

/**
 * The type Detach listener subscription.
 */
public class DetachListenerSubscription extends MainThreadSubscription {
    public final OnAttachSubscriber holder;
    public final View.OnAttachStateChangeListener listener;

    /**
     * Instantiates a new Detach listener subscription.
     *
     * @param holder   the holder
     * @param listener the listener
     */
    public DetachListenerSubscription(OnAttachSubscriber holder, View.OnAttachStateChangeListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onUnsubscribe() {
        // Uses the holder's current view, so it must be the same view the listener was added to or
        // the removal does nothing.
        holder.view.removeOnAttachStateChangeListener(listener);
    }
}
