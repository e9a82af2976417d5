/*
 * Provides one shared Subscription that reports itself already unsubscribed and whose unsubscribe
 * does nothing, for places needing a finished subscription.
 */
package unnamed;

import rx.Subscription;

public final class Subscriptions {
    public static final UnsubscribedSubscription INSTANCE = new UnsubscribedSubscription();

    public static final class UnsubscribedSubscription implements Subscription {
        @Override
        public void unsubscribe() {
        }

        @Override
        public boolean isUnsubscribed() {
            return true;
        }
    }
}
