/*
 * Handles the result of a conference modification request for the fragment of a
 * ConferenceModificationPresenter2. A failure is mapped to a result code from the error body and
 * shown either as an approval prompt or as an error. A success records the added participant
 * codecs as recent devices and refreshes the main tab. It then either shows a notice about
 * external participants or finishes the modification. Each callback hides the progress indicator.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.ConferenceModificationFragment;
import com.lansabex.meeting.outmeeting.vo.ApprovalRequiredInfo;
import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.UpdateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

public class ModifyConferenceSubscriber2 extends ApiSubscriber {
    public final ConferenceModificationPresenter2 presenter;
    public final UpdateConfRequestParam param;

    public ModifyConferenceSubscriber2(ConferenceModificationPresenter2 presenter, UpdateConfRequestParam param) {
        this.presenter = presenter;
        this.param = param;
    }

    @Override
    public void onError(Throwable e) {
        presenter.fragment.showProgress(false);
        Logger3.logError(e.getMessage());
        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(e);
        // Without a parsed error body the code stays INTERNAL_SERVER_ERROR, and the call ends in
        // showError.
        String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;

        if (errorResponse != null) {
            resultCode = errorResponse.getResultCode();
        }

        if (ResultCode.APPROVAL_REQUIRED.code.equals(resultCode)) {
            // The body's data is turned back into JSON and read as ApprovalRequiredInfo. Any
            // failure here, such as missing data, still shows the approval prompt, with no default
            // member.
            try {
                String errorJson = ErrorBodyParser.gson.toJson(errorResponse.getData());
                ApprovalRequiredInfo approvalRequiredInfo = ErrorBodyParser.gson.fromJson(errorJson, ApprovalRequiredInfo.class);
                presenter.fragment.showApprovalRequired(approvalRequiredInfo.getDefaultApprovalMember());
            } catch (Exception e1) {
                presenter.fragment.showApprovalRequired(null);
            }
        } else {
            presenter.fragment.showError(resultCode);
        }
    }

    @Override
    public void onNext(Object o) {
        CreateConfResponse createConfResponse2 = (CreateConfResponse) o;
        presenter.fragment.showProgress(false);
        Logger3.logError("ConferenceModificationPresenter.requestModifyConference : " + createConfResponse2.getResultCode() + " " + createConfResponse2.getMessage());

        // Any other result code only hides progress and logs; no message is shown to the user.
        if (createConfResponse2.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            VcCodecCache.getInstance().addRecentDevices(param.getAddParticipantCodecNos());

            // 1 when the response lists at least one added approval participant email; 0 for an
            // empty or null list.
            int addedApprovalParticipantEmails = (createConfResponse2.getAddedApprovalParticipantEmails() != null && !createConfResponse2.getAddedApprovalParticipantEmails().isEmpty()) ? 1 : 0;
            ConferenceModificationFragment view = presenter.fragment;
            view.tabMainPresenter.refresh();
            view.showProgress(false);

            if (addedApprovalParticipantEmails != 0) {
                // With such emails the confirm dialog, holding a ModificationNoticeListener, is
                // shown instead of calling onModifyCompleted directly.
                DialogHelper.getInstance().showConfirmDialog(view.getContext(), view.getString(R.string.st_conference_information_will_be_sent_to_the_security_manager_because_of_external_participants), true, new ModificationNoticeListener(view));
            } else {
                view.onModifyCompleted();
            }
        }
    }

    @Override
    public void onCompleted() {
        presenter.fragment.showProgress(false);
    }
}
