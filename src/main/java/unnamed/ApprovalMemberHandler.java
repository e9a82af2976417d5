package unnamed;

/**
 * The approver search screen's answer to the result list: the list reaches the screen through it
 * (keyboard, the members already added) and reports the approver chosen for a role.
 */
public abstract class ApprovalMemberHandler implements ApprovalMemberAdapter.ApprovalActionListener {
    public final SearchApprovalParticipantFragment fragment;

    public ApprovalMemberHandler(SearchApprovalParticipantFragment fragment) {
        this.fragment = fragment;
    }
}
