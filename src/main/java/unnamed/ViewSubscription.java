package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Subscription;

/**
 * A subscription whose clean-up touches views: onUnsubscribe runs once, on the main thread, posted
 * there when unsubscribe is called from another thread.
 */
public abstract class ViewSubscription implements Subscription {
    public final AtomicBoolean unsubscribed = new AtomicBoolean();

    @Override
    public final boolean isUnsubscribed() {
        return unsubscribed.get();
    }

    @Override
    public final void unsubscribe() {
        if (unsubscribed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onUnsubscribe();
            } else {
                new Handler(Looper.getMainLooper()).post(this::onUnsubscribe);
            }
        }
    }

    public abstract void onUnsubscribe();
}
