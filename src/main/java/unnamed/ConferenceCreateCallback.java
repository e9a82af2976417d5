/*
 * Takes the answer to a create-conference request: on success it enters the new conference and
 * refreshes the main tab's conference list, and otherwise it hands the result code and message to
 * the fragment's failure handler. Errors of the too-many-participants kind with limit type "0"
 * instead show a confirm dialog giving how many participants can still be added.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.TabMainFragment;
import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.TooManyParticipantInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

/**
 * Callback for creating a conference and entering it right away.
 */
public class ConferenceCreateCallback extends ApiSubscriber {

    public final EntrancePresenter presenter;

    public ConferenceCreateCallback(EntrancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        CreateConfResponse createConfResponse = (CreateConfResponse) object;
        String result = createConfResponse.getResultCode();
        // Only a code equal to OK_SUCCESS counts as success; any other code is passed on unchanged
        // with the server's message.
        if (result.equals(ResultCode.OK_SUCCESS.code)) {
            int intConfNo = createConfResponse.getConferenceNo();

            ((EntrancePresenter) presenter.view.presenter).requestEnterConference(intConfNo, 8);
            // The list is refreshed only after the enter request has been issued.
            TabMainFragment.refreshConferenceList2();
        } else {
            presenter.view.onFailReserveImmediatelyStartConference2(result, createConfResponse.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(e);

        // When the error body cannot be parsed into a response, the failure is reported as
        // INTERNAL_SERVER_ERROR with an empty message.
        String errorCode = ResultCode.INTERNAL_SERVER_ERROR.code;
        String errorMsg = "";

        if (errorResponse != null) {
            errorCode = errorResponse.getResultCode();
            errorMsg = errorResponse.getMessage();
        }

        if (ResultCode.TOO_MANY_PARTICIPANTS.code.equals(errorCode)) {
            // The data object's string form is parsed again with Gson to read the limit type and
            // the count of participants that can still be added.
            TooManyParticipantInfo tooManyParticipantInfo = ErrorBodyParser.gson.fromJson(errorResponse.getData().toString(), TooManyParticipantInfo.class);
            if ("0".equals(tooManyParticipantInfo.getLimitType())) {
                TabMainFragment fragment = presenter.view;
                int participantCount = tooManyParticipantInfo.getAddableParticipantCount();
                // This branch bypasses the failure handler, so the loading dialog is dismissed
                // here before the dialog appears.
                fragment.dismissLoadingDialog();
                // The count fills the string's placeholder; for example, 3 tells the user that
                // three more participants can be admitted now.
                String content = String.format(fragment.getString(R.string.st_excessive_number_of_service_ports_number_of_users_in_use_the_number_of_allowed_participants_now_is_p1sd), participantCount);
                DialogHelper.getInstance().showConfirmDialog(fragment.getContext(), content, true, DialogHelper::dismissDialog);
            } else {
                presenter.view.onFailReserveImmediatelyStartConference2(errorCode, errorMsg);
            }
        } else {
            presenter.view.onFailReserveImmediatelyStartConference2(errorCode, errorMsg);
        }
    }

    @Override
    public void onCompleted() {
    }
}
