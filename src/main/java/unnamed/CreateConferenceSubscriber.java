/*
 * Handles the server's reply to a conference creation request for DialogHostModel and its
 * DialogHost view. A success result hides progress and asks whether to enter the new conference.
 * Any other result, and most errors, go to the view's onConferenceFailed with the result code and
 * message. Two error codes are handled separately: a participant-limit error with limit type "0"
 * shows how many participants can still be added, and a codec-reservation conflict starts a
 * follow-up codec query over the chosen time range.
 */
package unnamed;

import android.os.Bundle;

import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.TooManyParticipantInfo;
import com.lansabex.meeting.outmeeting.vo.VcCodecInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;

public class CreateConferenceSubscriber extends ApiSubscriber {
    public final DialogHostModel presenter;

    public CreateConferenceSubscriber(DialogHostModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        CreateConfResponse response = (CreateConfResponse) object;
        // The numeric response code is turned into a string before it is compared with the success
        // code.
        if (ResultCode.OK_SUCCESS.code.equals(String.valueOf(response.getResultCode()))) {
            int conferenceNo = response.getConferenceNo();
            DialogHost host = presenter.view;
            host.showProgress(false);
            // The conference number goes to the OK button's listener, while the Cancel listener
            // holds only the host.
            DialogHelper.getInstance().showCustomDialog(host.getContext(),
                    host.getString(R.string.st_the_conference_has_been_openedndo_you_want_to_enter_the_conference), true,
                    host.getString(R.string.st_ok), new EnterConferenceClickListener(host, conferenceNo), host.getString(R.string.st_cancel),
                    new CancelEnterConferenceClickListener(host));
            return;
        }
        String resultCode = response.getResultCode();
        String message = response.getMessage();
        presenter.view.onConferenceFailed(resultCode, message);
    }

    /**
     * Does nothing, so progress is hidden only by the branches that call showProgress themselves.
     */
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        WebResponse2 error_response = ErrorBodyParser.getErrorResponse(e);
        // Defaults to the internal-server-error code with an empty message when no error body can
        // be parsed.
        ResultCode resultCode = ResultCode.INTERNAL_SERVER_ERROR;
        String resultCodeStr = resultCode.code;
        String message = "";
        if (error_response != null) {
            resultCodeStr = error_response.getResultCode();
            message = error_response.getMessage();
        }
        if (ResultCode.TOO_MANY_PARTICIPANTS.code.equals(resultCodeStr)) {
            TooManyParticipantInfo participantInfo = ErrorBodyParser.gson.fromJson(error_response.getData().toString(), TooManyParticipantInfo.class);
            // Any other limit type falls through to onConferenceFailed below.
            if ("0".equals(participantInfo.getLimitType())) {
                int addableParticipantCount = participantInfo.getAddableParticipantCount();
                DialogHost host = presenter.view;
                if (host == null) {
                    throw new NullPointerException();
                }
                Logger3.logError("onFailVcConfByTooManyParticipant() : " + addableParticipantCount);
                host.showProgress(false);
                // The addable count fills the string's format argument; for example, 3 appears in
                // place of that argument.
                String text = String.format(host.getString(R.string.st_excessive_number_of_service_ports_number_of_users_in_use_the_number_of_allowed_participants_now_is_p1sd),
                        addableParticipantCount);
                DialogHelper.getInstance().showConfirmDialog(host.getContext(), text, true, DialogHelper::dismissDialog);
                return;
            }
            presenter.view.onConferenceFailed(resultCodeStr, message);
        } else if (ResultCode.CODEC_ALREADY_RESERVED.code.equals(resultCodeStr)) {
            DialogHost host = presenter.view;
            if (host == null) {
                throw new NullPointerException();
            }
            // Collects the number of every codec the host holds, to query the invite codec group
            // for them between the host's start and end times.
            ArrayList<Integer> codecNos = new ArrayList<>();
            for (VcCodecInfo codec : host.codecInfos) {
                codecNos.add(codec.getCodecNo());
            }
            Bundle timeBundle = host.createTimeRangeBundle();
            String startTime = timeBundle.getString("start");
            String endTime = timeBundle.getString("end");
            // Takes the presenter from the host rather than from this subscriber's field, and adds
            // the new subscription to that presenter's list.
            DialogHostModel presenter2 = (DialogHostModel) host.presenter;
            presenter2.subscriptions.add(((ConfRepository) AppContext2.confRepository).getInviteCodecGroup(codecNos, startTime, endTime, 0).subscribe(new UnavailableCodecsSubscriber(presenter2, codecNos)));
        } else {
            presenter.view.onConferenceFailed(resultCodeStr, message);
        }
    }
}
