/*
 * Reports the outcome of an add-participant request to the member screen held by the presenter's
 * view. On error it reads a result code and message from the error body, and an approval-required
 * code opens the external approval dialog in place of the usual result report. On success it
 * reports "I" when the response lists emails added pending approval, otherwise the OK code. The
 * members list given at construction is handed back to the view in every report.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.MemberFragment;
import com.lansabex.meeting.outmeeting.vo.AddParticipantResponse;
import com.lansabex.meeting.outmeeting.vo.ApprovalRequiredInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.util.List;

import org.json.JSONObject;

public class AddParticipantSubscriber2 extends ApiSubscriber<AddParticipantResponse> {
    public final MemberPresenterImpl presenter;
    public final List members;

    public AddParticipantSubscriber2(MemberPresenterImpl presenter, List members) {
        this.presenter = presenter;
        this.members = members;
    }

    @Override
    public void onError(Throwable e) {
        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(e);
        // Defaults used when no error body parses: the internal-server-error code, an empty
        // message and no free-tier flag.
        String errorCode = ResultCode.INTERNAL_SERVER_ERROR.code;
        String errorMessage = "";
        boolean availableFreeTier = false;
        if (errorResponse != null) {
            errorCode = errorResponse.getResultCode();
            errorMessage = errorResponse.getMessage();
            if (ResultCode.CONFERENCE_STATUS_FAILED.code.equals(errorResponse.getResultCode())) {
                try {
                    JSONObject obj = new JSONObject(errorResponse.getData().toString());
                    // A numeric conferenceStatus above 29 sets the flag, e.g. "30" gives true and
                    // "29" false; a missing or non-numeric value makes parseInt throw, so the flag
                    // stays false and the exception is logged.
                    availableFreeTier = Integer.parseInt(obj.optString("conferenceStatus")) > 29;
                } catch (Exception je) {
                    ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
                }
            } else if (ResultCode.APPROVAL_REQUIRED.code.equals(errorResponse.getResultCode())) {
                try {
                    // Round-trips the untyped data through the shared Gson to get an
                    // ApprovalRequiredInfo; any exception here still opens the dialog, only
                    // without a default approver.
                    String format = ErrorBodyParser.gson.toJson(errorResponse.getData());
                    ApprovalRequiredInfo approvalRequiredInfo = ErrorBodyParser.gson.fromJson(format, ApprovalRequiredInfo.class);

                    ((MemberFragment)presenter.view).showExternalApprovalDialog(members, approvalRequiredInfo.getDefaultApprovalMember());
                    // Returning skips setAddParticipantResult below.
                    return;
                } catch (Exception je) {
                    ((MemberFragment)presenter.view).showExternalApprovalDialog(members, null);
                    return;
                }
            }
        }
        ((MemberFragment)presenter.view).setAddParticipantResult(errorCode, errorMessage, members, availableFreeTier);
    }

    @Override
    public void onNext(AddParticipantResponse addParticipantResponse) {
        if (addParticipantResponse.getAddedApprovalParticipantEmails() != null
                && !addParticipantResponse.getAddedApprovalParticipantEmails().isEmpty()) {
            ((MemberFragment)presenter.view).setAddParticipantResult("I", "", members, false);
        } else {
            ((MemberFragment)presenter.view).setAddParticipantResult(ResultCode.OK_SUCCESS.code, "", members, false);
        }
    }

    @Override
    public void onCompleted() {

    }
}
