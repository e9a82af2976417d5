package unnamed;

/**
 * The approver search screen's presenter (SubscriptionPresenter) and the screen it serves
 * (SearchApprovalParticipantFragment).
 */
public interface ApprovalSearchPresenter {

    /** The approver search screen. */
    interface SearchView {
    }
}
