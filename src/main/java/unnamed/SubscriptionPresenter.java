/*
 * Holds the search view, which is the fragment passed in, and a CompositeSubscription field that
 * the constructor leaves null.
 */
package unnamed;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionPresenter implements ApprovalSearchPresenter {
    public final ApprovalSearchPresenter.SearchView view;
    public CompositeSubscription subscription;

    public SubscriptionPresenter(SearchApprovalParticipantFragment fragment) {
        view = fragment;
    }
}
