package unnamed;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionPresenter implements BasePresenter {
    /**
     * The fragment given to the constructor is kept as the view.
     */
    public final BasePresenter.View view;
    public CompositeSubscription subscription;

    public SubscriptionPresenter(SearchApprovalParticipantFragment fragment) {
        view = fragment;
    }
}
