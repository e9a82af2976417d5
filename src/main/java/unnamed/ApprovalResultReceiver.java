package unnamed;

/** A screen that opened the member picker and is told when the attendee approval was edited. */
public interface ApprovalResultReceiver {
    void onApprovalEdited();
}
