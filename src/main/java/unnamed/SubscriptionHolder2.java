package unnamed;

import rx.Subscription;

public class SubscriptionHolder2 {
    public final FindIdPasswordFragment owner;
    /**
     * Null until set. It is kept mutable so the current request can be replaced or unsubscribed.
     */
    public Subscription subscription;

    public SubscriptionHolder2(FindIdPasswordFragment owner) {
        this.owner = owner;
    }
}
