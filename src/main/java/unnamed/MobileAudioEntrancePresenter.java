/*
 * Drives joining a conference by mobile audio. It fetches the conferences the user attends
 * elsewhere, checks whether one can be entered, then requests its entrance info. Each step turns
 * on the activity's loading indicator, subscribes to a ConferenceModel call and keeps the
 * subscription in disposables. A successful check leads straight into conferenceEntrance. Failed
 * calls go through handleEntranceError, which maps the server result code to a dialog on the
 * activity.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.MobileAudioEntranceActivity;
import com.lansabex.meeting.outmeeting.vo.ConferenceEntrancePossibleInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.meeting.outmeeting.vo.WebResponseInfo;
import com.lansabex.sdsmeeting.R;

import org.json.JSONObject;
import rx.subscriptions.CompositeSubscription;

public class MobileAudioEntrancePresenter {
    /**
     * Every loading indicator, dialog and string lookup goes through this activity.
     */
    public final MobileAudioEntranceActivity activity;

    public MobileAudioEntrancePresenter(MobileAudioEntranceActivity act) {
        activity = act;
    }

    /**
     * Holds every request subscription this presenter starts, so they can be released together.
     */
    public CompositeSubscription disposables = new CompositeSubscription();

    /**
     * Looks up the conference that this user attends on a PC; ConferenceListSubscriber then checks
     * the first one for entrance.
     */
    public void requestMobileAudioConferences() {
        // The loading indicator stays on until ConferenceListSubscriber handles the result.
        activity.showLoading(true);
        disposables.add(((ConferenceModel) AppContext2.conferenceModel).getMobileAudioConferences()
                .subscribe(new ConferenceListSubscriber(this)));
    }

    public void checkEntrancePossible(int conferenceId) {
        activity.showLoading(true);

        // Final copy captured by the anonymous subscriber and passed on to conferenceEntrance
        // after a successful check.
        final int conferenceId2 = conferenceId;

        disposables.add(((ConferenceModel) AppContext2.conferenceModel).checkEntrancePossible(String.valueOf(conferenceId2))
                .subscribe(new ApiSubscriber() {

                    @Override
                    public void onNext(Object o) {
                        // Only the result code is read: OK starts the entrance request, and any
                        // other code shows the default error dialog.
                        WebResponseInfo info = (ConferenceEntrancePossibleInfo) o;
                        activity.showLoading(false);

                        if (ResultCode.OK_SUCCESS.code.equals(info.getResultCode())) {
                            conferenceEntrance(conferenceId2);
                        } else {
                            activity.showDefaultErrorDialog(activity);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is hidden in onNext, onCompleted and onError alike, so it goes
                        // off however the call ends.
                        activity.showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.showLoading(false);

                        // The parsed body may be null; handleEntranceError then falls back to an
                        // internal server error code.
                        WebResponse2 error = ErrorBodyParser.getErrorResponse(e);
                        handleEntranceError(MobileAudioEntrancePresenter.this, error, " checkEntrancePossible : ");
                    }
                }));


    }

    private void conferenceEntrance(final int conferenced) {
        activity.showLoading(true);
        // The result is handled by EnterConferenceObserver, which receives this presenter.
        disposables.add(((ConferenceModel) AppContext2.conferenceModel).getEntranceInfo(conferenced, 16)
                .subscribe(new EnterConferenceObserver(this)));
    }

    /**
     * Static so other subscribers can report through a given presenter. The code is logged with
     * the caller's prefix before a dialog is chosen. With no error body, the code is
     * INTERNAL_SERVER_ERROR and the message is empty.
     */
    public static void handleEntranceError(MobileAudioEntrancePresenter presenter, WebResponse2 error, String prefix) {
        String code = ResultCode.INTERNAL_SERVER_ERROR.code;
        String message = "";

        if (error != null) {
            code = error.getResultCode();
            message = error.getMessage();
        }

        presenter.log(prefix + code + " " + message);

        // The cases are positions in the ResultCode enum, not server codes, so reordering or
        // inserting enum constants changes which branch runs.
        switch (ResultCode.fromCode(code).ordinal()) {
            case 14:
                presenter.activity.showDialogByMessage(presenter.activity.getString(R.string.st_you_cannot_join_the_conference), R.string.st_confirm, new DismissOnClickListener4(presenter), R.string.st_null, null, true);
                break;
            case 46:
                // num stays 0 when the data is not JSON or the count is absent, because optString
                // then returns "" and parseInt throws; the dialog then reads 0 people.
                int num = 0;

                try {
                    JSONObject jsonObject = new JSONObject(error.getData().toString());
                    num = Integer.parseInt(jsonObject.optString("maxParticipantCount"));
                } catch (Exception je) {
                    presenter.log("je : " + je.getMessage());
                }

                String text = presenter.activity.getString(R.string.st_maximum_nuumber_exceeded) + "\n"
                        + presenter.activity.getString(R.string.st_maximum_number_of_participants_d_people, num);

                presenter.activity.showDialogByMessage(text, R.string.st_confirm, new DismissClickListener3(presenter), R.string.st_null, null, true);
                break;
            case 15:
                String forbiddenType;

                // If the data cannot be parsed, the exception is logged, the default error dialog
                // is shown and the method returns without reaching the forbiddenType switch.
                try {
                    JSONObject jsonObject = new JSONObject(error.getData().toString());
                    forbiddenType = jsonObject.optString("forbiddenType");
                } catch (Exception je) {
                    ViewHelpers.logException(je, ViewHelpers.newBuilder("je : "));
                    presenter.activity.showDefaultErrorDialog(presenter.activity);

                    return;
                }
                ViewHelpers.logInfo("FORBIDDEN_CONFERENCE - forbiddenType : " + forbiddenType);

                // An absent forbiddenType arrives as "" from optString and, like any unlisted
                // value, falls to the default error dialog; only case "6" closes via the
                // activity's AudioEntranceDismissListener.
                switch (forbiddenType) {
                    case "1":
                        presenter.activity.showDialogByResId(R.string.st_you_are_not_a_registered_participant, R.string.st_confirm, new DismissOnClickListener2(presenter), R.string.st_null, null, true);
                        break;
                    case "2":
                        presenter.activity.showDialogByResId(R.string.st_you_cannot_enter_the_conference_you_have_been_banned, R.string.st_confirm, new DismissOnClickListener2(presenter), R.string.st_null, null, true);
                        break;
                    case "3":
                        presenter.activity.showDialogByResId(R.string.st_by_hosts_company_security_policy_you_can_join_a_conference_only_after_it_is_approved, R.string.st_confirm, new DismissOnClickListener2(presenter), R.string.st_null, null, true);
                        break;
                    case "6":
                        presenter.activity.showDialogByResId(R.string.st_unable_to_connect_mobile_audio_there_are_no_conferences_attending_on_pc, R.string.st_confirm, new AudioEntranceDismissListener(presenter.activity), R.string.st_null, null, true);
                        break;
                    default:
                        presenter.activity.showDefaultErrorDialog(presenter.activity);
                }
                break;
            case 16:
                presenter.activity.showDialogByResId(R.string.st_you_cannot_join_the_conference_on_mobile_due_to_the_company_security_policy, R.string.st_confirm, new DismissOnClickListener2(presenter), R.string.st_null, null, true);
                break;
            case 48:
                presenter.activity.showDialogByResId(R.string.st_due_to_the_current_system_check_it_is_not_possible_to_modify_cancel_or_enter_the_existing_conference_use_after_opening_a_new_conference, R.string.st_confirm, new DialogDismissListener2(presenter), R.string.st_null, null, true);
                break;
            case 31:
                presenter.activity.showDialogByResId(R.string.st_we_re_under_system_maintenance, R.string.st_confirm, new DismissClickListener5(presenter), R.string.st_null, null, true);
                break;
            case 38:
                presenter.activity.showDialogByResId(R.string.st_you_cannot_enter_conference_due_to_system_check_use_normal_conference, R.string.st_confirm, new DismissDialogListener5(presenter), R.string.st_null, null, true);
                break;
            case 43:
                presenter.activity.showDialogByResId(R.string.st_conference_has_been_locked, R.string.st_confirm, new DismissOnClickListener2(presenter), R.string.st_null, null, true);
                break;
            default:
                // Codes with no branch are logged and shown as the default error dialog.
                presenter.log("입장 불가 : " + code);
                presenter.activity.showDefaultErrorDialog(presenter.activity);
        }
    }

    /**
     * Every presenter message is logged as an error under the fixed tag "rr0".
     */
    public final void log(String message) {
        ViewHelpers.logErrorWithString("rr0", message);
    }
}
