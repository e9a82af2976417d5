/*
 * Receives the outcome of a conference edit request for the edit presenter. On failure it hides
 * progress, reads the server's result code from the error body, tells the modification fragment
 * the edit failed and shows a message chosen by that code. On success it hides progress, leaves
 * the edit screen and refreshes the conference detail screen if it is still held. On an OK code it
 * also records the request's added codec numbers as recent devices, which is why the request
 * parameters are kept.
 */
package unnamed;

import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.UpdateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

public class ModifyConferenceSubscriber extends ApiSubscriber {

    public final ConferenceEditPresenter presenter;
    public final UpdateConfRequestParam requestParam;

    public ModifyConferenceSubscriber(final ConferenceEditPresenter presenter, UpdateConfRequestParam params){
        this.presenter = presenter;
        this.requestParam = params;
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError(e.getMessage());
        presenter.view.showProgress(false);
        // The code starts as the internal server error value and stays that way when the error has
        // no parseable body, which leads to the final generic toast.
        String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(e);
        if (errorResponse != null) {
            resultCode = errorResponse.getResultCode();
            errorResponse.getMessage();
        }
        // The presenter's view is cast to the modification fragment, whose context, strings and
        // dialogs the branches below use.
        ConferenceModificationFragment fragment = (ConferenceModificationFragment) presenter.view;
        Logger3.logInfo(ConferenceModificationFragment.TAG + "onFailModifyConference : " + resultCode);
        fragment.onModifyFailed();
        fragment.showProgress(false);
        // The reserved-codec dialog rebuilds the request from the JSON kept on the fragment rather
        // than from this subscriber's requestParam. It shows the request's added codec numbers,
        // start date, pre-attendance minutes and progress minutes.
        if (ResultCode.CODEC_ALREADY_RESERVED.code.equals(resultCode)) {
            UpdateConfRequestParam param = ErrorBodyParser.gson.fromJson(fragment.requestParamJson, UpdateConfRequestParam.class);
            fragment.showReservedCodecDialog(param.getAddParticipantCodecNos(), param.getStartDate(),
                    param.getPreAttendanceMinutes(), param.getProgressMinutes());
        } else if (ResultCode.UNACCEPTABLE_DATE.code.equals(resultCode)) {
            DialogHelper.getInstance().showAlert(fragment.getContext(),
                    fragment.getString(R.string.st_you_cannot_make_a_reservation_because_the_conference_start_time_including_the_possible_joining_time_is_earlier_than_the_current_time),
                    true, DialogHelper::dismissDialog);
        } else if (ResultCode.CONFERENCE_STATUS_FAILED.code.equals(resultCode)) {
            // For an ongoing conference the alert gets OngoingConferenceDialogListener instead of
            // a plain dismiss.
            DialogHelper.getInstance().showAlert(fragment.getContext(),
                    fragment.getString(R.string.st_an_ongoing_conference_cannot_be_edited), true,
                    new OngoingConferenceDialogListener(fragment));
        } else if (ResultCode.SYSTEM_MAINTENANCE.code.equals(resultCode)) {
            DialogHelper.getInstance().showAlert(fragment.getContext(),
                    fragment.getString(R.string.st_we_re_under_system_maintenance), true, DialogHelper::dismissDialog);
        } else if (ResultCode.VC_CONF_REQUIRES_AT_LEAST_TWO_ROOMS.code.equals(resultCode)) {
            DialogHelper.getInstance().showAlert(fragment.getContext(),
                    fragment.getString(R.string.st_invite_vc_rooms), true, DialogHelper::dismissDialog);
        } else if (ResultCode.UNACCEPTABLE_CHARACTER.code.equalsIgnoreCase(resultCode)) {
            // Unacceptable-character is the only code compared ignoring case; every other code
            // must match exactly.
            DialogHelper.getInstance().showAlert(fragment.getContext(),
                    fragment.getString(R.string.st_unacceptable_characters_are_used), true, DialogHelper::dismissDialog);
        } else if (ResultCode.FORBIDDEN_CODEC.code.equals(resultCode)) {
            // The two forbidden codes show short toasts rather than dialogs, and the participant
            // one takes its text from the application context.
            Toast.makeText(fragment.getContext(),
                    R.string.st_includes_video_conference_rooms_restricted_by_company_security_policy,
                    Toast.LENGTH_SHORT).show();
        } else if (ResultCode.FORBIDDEN_PARTICIPANT.code.equals(resultCode)) {
            Toast.makeText(fragment.getActivity(),
                    AppContext2.context.getString(R.string.st_you_cannot_invite_external_participants),
                    Toast.LENGTH_SHORT).show();
        } else if (ResultCode.REGION_UNAVAILABLE.code.equals(resultCode)) {
            DialogHelper.getInstance().showAlert(fragment.getContext(),
                    fragment.getString(R.string.st_due_to_the_current_system_check_it_is_not_possible_to_modify_cancel_or_enter_the_existing_conference_use_after_opening_a_new_conference),
                    true, DialogHelper::dismissDialog);
        } else {
            // Any code not listed above, including the default when no body was parsed, ends in
            // the generic try-again toast.
            Toast.makeText(fragment.getContext(), R.string.st_failed_to_edit_a_conference_please_try_again_later,
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNext(Object obj) {
        CreateConfResponse response = (CreateConfResponse) obj;
        presenter.view.showProgress(false);
        ConferenceModificationFragment fragment = (ConferenceModificationFragment) presenter.view;
        // A zero delay still defers ModificationCompleteRunnable to a later pass of this thread's
        // message queue, after the back stack pop and the detail refresh below have been called.
        new Handler().postDelayed(new ModificationCompleteRunnable(fragment), 0L);
        fragment.getFragmentManager().popBackStack();
        // refresh the detail screen left on the back stack
        Fragment detailFragment = fragment.getFragmentManager().findFragmentByTag(ConferenceDetailFragment.class.getSimpleName());
        // The detail screen is looked up with its class's simple name as the tag; if none is held,
        // no refresh happens.
        if (detailFragment != null) {
            ((ConferenceDetailFragment) detailFragment).refresh();
        }

        // add conference codec list
        if (response.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            // Only an OK result code records the codec numbers; any other code that arrives
            // through onNext leaves the recent list unchanged.
            VcCodecCache.getInstance().addRecentDevices(requestParam.getAddParticipantCodecNos());
        }
    }


    @Override
    public void onCompleted() {
        // Completion hides progress again, so progress ends hidden whether or not onNext ran.
        presenter.view.showProgress(false);
    }
}
