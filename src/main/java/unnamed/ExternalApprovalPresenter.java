package unnamed;

import rx.subscriptions.CompositeSubscription;

/**
 * The approval request screen's presenter: holds the screen and the subscriptions of its requests
 * (room availability, the reservation or the immediate start with the approval data).
 */
public class ExternalApprovalPresenter implements ApprovalSearchListener {
    public final ExternalApprovalFragment view;
    public CompositeSubscription subscriptions;

    public ExternalApprovalPresenter(ExternalApprovalFragment view) {
        this.view = view;
    }
}
