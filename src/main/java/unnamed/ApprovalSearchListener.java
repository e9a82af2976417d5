package unnamed;

/**
 * The approval request screen's presenter (ExternalApprovalPresenter) and the screen it serves
 * (ExternalApprovalFragment).
 */
public interface ApprovalSearchListener {

    /** The approval request screen. */
    interface Listener {
    }
}
