package unnamed;

public class SubscriptionPresenter implements BasePresenter {
    /**
     * The fragment given to the constructor is kept as the view.
     */
    public final BasePresenter.View view;
    public SubscriptionGroup subscription;

    public SubscriptionPresenter(SearchApprovalParticipantFragment fragment) {
        view = fragment;
    }
}
