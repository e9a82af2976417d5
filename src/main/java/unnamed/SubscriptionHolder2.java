package unnamed;

public class SubscriptionHolder2 {
    public final FindIdPasswordFragment owner;
    /**
     * Null until set. It is kept mutable so the current Disposable can be replaced or disposed.
     */
    public Disposable subscription;

    public SubscriptionHolder2(FindIdPasswordFragment owner) {
        this.owner = owner;
    }
}
