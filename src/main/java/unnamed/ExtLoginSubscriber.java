/*
 * Handles the result of a non-member sign-in to a conference, keeping the number, password and
 * temporary token so a successful result can go on to the entrance checks. On error it parses the
 * server's error body, maps its result code to a ResultCode and shows one confirmation dialog or
 * the connection error on the presenter's fragment. On success it first asks whether entrance is
 * possible and only then requests attendance info, passing both results and the stored values to
 * EntranceCheckSubscriber. The progress indicator is hidden when each result arrives and turned
 * back on while the follow-up requests run.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.ExtSignInInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import org.json.JSONObject;

public class ExtLoginSubscriber extends ApiSubscriber<ExtSignInInfo> {

    public final NonMemberEntrancePresenter presenter;

    /**
     * These are passed on to the follow-up requests in onNext; onError does not read them.
     */
    public final String conferenceNumber;
    public final String password;
    public final String tempToken;

    public ExtLoginSubscriber(NonMemberEntrancePresenter presenter, String conferenceNumber, String password, String tempToken) {
        this.presenter = presenter;
        this.conferenceNumber = conferenceNumber;
        this.password = password;
        this.tempToken = tempToken;
    }

    @Override
    public void onError(Throwable t) {
        NonMemberEntrancePresenter.logError(presenter, t.getMessage());
        presenter.fragment.showProgress(false);
        // If the error body can't be turned into a response, the next line falls back to the
        // internal-server-error code, so the switch still gets a ResultCode.
        WebResponse2 webResponse = ErrorBodyParser.getErrorResponse(t);
        int passwordFailCount;
        // Used by both restriction messages when the body has no parseable JSON; if the JSON
        // parses but lacks the key, optInt gives 0 instead of 3.
        int accessRestrictionMinutes = 3;
        int passwordFailType;
        int conferenceStatus;

        ResultCode resultCode = ResultCode.fromCode(webResponse != null ? webResponse.getResultCode() : ResultCode.INTERNAL_SERVER_ERROR.code);
        switch (resultCode) {
            case PASSWORD_REQUIREMENT_FAILED: {
                try {
                    JSONObject jsonObject = new JSONObject(webResponse.getData().toString());
                    // optString returns an empty string for a missing key and parseInt then
                    // throws, so a body without passwordFailType, or a null response, ends in the
                    // connection error and an early return.
                    passwordFailType = Integer.parseInt(jsonObject.optString("passwordFailType"));
                } catch (Exception e) {
                    ViewHelpers.logExceptionMessage(e, new StringBuilder("je : "));
                    presenter.fragment.showConnectionError();
                    return;
                }
                ViewHelpers.logDebugWithInt("PASSWORD_REQUIREMENT_FAILED - passwordFailType : ", passwordFailType);

                // Example: a passwordFailType of 0 or below asks for the conference password, 1
                // says no password is needed, and 2 or more shows the connection error.
                if (passwordFailType <= 0) {
                    String message = presenter.fragment.getString(R.string.st_please_enter_the_conference_password);
                    DialogHelper.getInstance().showConfirmDialog(presenter.fragment.getContext(), message, true, DialogHelper::dismissDialog);
                } else if (passwordFailType <= 1) {
                    String message = presenter.fragment.getString(R.string.st_this_conference_requires_no_password);
                    DialogHelper.getInstance().showConfirmDialog(presenter.fragment.getContext(), message, true, DialogHelper::dismissDialog);
                } else {
                    presenter.fragment.showConnectionError();
                }
                break;
            }
            case WRONG_PASSWORD: {
                // Starts at 1 so that an unparsable body still shows the warning, reporting one
                // attempt with the default three minutes, instead of returning.
                passwordFailCount = 1;
                try {
                    JSONObject jsonObject = new JSONObject(webResponse.getData().toString());
                    passwordFailCount = jsonObject.optInt("passwordFailCount");
                    accessRestrictionMinutes = jsonObject.optInt("accessRestrictionMinutes");
                } catch (Exception je) {
                    ViewHelpers.logExceptionMessage(je, new StringBuilder("je : "));
                }
                ViewHelpers.logDebugWithInt("WRONG_PASSWORD - getPasswordFailCount : ", passwordFailCount);

                // Example: a count of 3 shows the warning with the minutes and the attempt count;
                // a count of 5 or more shows the restricted message with the minutes only.
                if (passwordFailCount < 5) {
                    String message = presenter.fragment.getString(R.string.st_the_password_does_not_match_if_you_do_not_match_5_times_login_is_restricted_for_minutes_number_of_attempts, accessRestrictionMinutes, passwordFailCount);
                    DialogHelper.getInstance().showConfirmDialog(presenter.fragment.getContext(), message, true, DialogHelper::dismissDialog);
                } else {
                    String message = presenter.fragment.getString(R.string.st_the_password_does_not_match_login_is_restricted_for_minutes_due_to_5_mismatches, accessRestrictionMinutes);
                    DialogHelper.getInstance().showConfirmDialog(presenter.fragment.getContext(), message, true, DialogHelper::dismissDialog);
                }
                break;
            }
            case FORBIDDEN_CONFERENCE:
                try {
                    JSONObject jsonObject = new JSONObject(webResponse.getData().toString());
                    // The presenter decides what to show from the parsed data; a null response or
                    // an unparsable body shows the connection error instead.
                    presenter.handleForbiddenResponse(jsonObject);
                } catch (Exception je) {
                    ViewHelpers.logExceptionMessage(je, new StringBuilder("je : "));
                    presenter.fragment.showConnectionError();
                }
                break;

            case CONFERENCE_STATUS_FAILED:
                try {
                    JSONObject jsonObject = new JSONObject(webResponse.getData().toString());
                    // Parsed the same way as passwordFailType, so a missing status also ends in
                    // the connection error and returns.
                    conferenceStatus = Integer.parseInt(jsonObject.optString("conferenceStatus"));
                } catch (Exception e) {
                    ViewHelpers.logExceptionMessage(e, new StringBuilder("je : "));
                    presenter.fragment.showConnectionError();
                    return;
                }
                ViewHelpers.logDebugWithInt("CONFERENCE_STATUS_FAILED - conferenceStatus : ", conferenceStatus);

                // Example: a status of 5 reports the conference cancelled, 35 reports it ended,
                // and any value from 10 to 29 shows the connection error.
                if (conferenceStatus <= 9) {
                    String message = presenter.fragment.getString(R.string.st_this_conference_has_been_cancelled);
                    DialogHelper.getInstance().showConfirmDialog(presenter.fragment.getContext(), message, true, DialogHelper::dismissDialog);
                } else if (conferenceStatus > 29) {
                    String message = presenter.fragment.getString(R.string.st_this_conference_has_ended);
                    DialogHelper.getInstance().showConfirmDialog(presenter.fragment.getContext(), message, true, DialogHelper::dismissDialog);
                } else {
                    presenter.fragment.showConnectionError();
                }

                break;

            case MUST_USE_MEMBER_SIGN_IN: {
                String message = presenter.fragment.getString(R.string.st_if_you_are_a_knox_meeting_member_you_will_be_moved_to_the_member_login_page);
                // Unlike most cases, confirming runs ResetOnClickListener with the presenter
                // rather than only dismissing the dialog.
                DialogHelper.getInstance().showConfirmDialog(presenter.fragment.getContext(), message, true, new ResetOnClickListener(presenter));
                break;
            }
            case HTTP_STATUS_NOT_ACCEPTABLE: {
                String message = presenter.fragment.getString(R.string.st_join_conference_through_member_login);
                // Confirming runs ConfirmClickListener2 with the presenter.
                DialogHelper.getInstance().showConfirmDialog(presenter.fragment.getContext(), message, true, new ConfirmClickListener2(presenter));
                break;
            }
            case CONFERENCE_NOT_FOUND: {
                String message = presenter.fragment.getString(R.string.st_the_conference_information_is_invalid);
                DialogHelper.getInstance().showConfirmDialog(presenter.fragment.getContext(), message, true, DialogHelper::dismissDialog);
                break;
            }
            case APPROVAL_REQUIRED: {
                String message = presenter.fragment.getString(R.string.st_by_hosts_company_security_policy_you_can_join_a_conference_only_after_it_is_approved);
                DialogHelper.getInstance().showConfirmDialog(presenter.fragment.getContext(), message, true, DialogHelper::dismissDialog);
                break;
            }
            case PARTICIPANT_LOCKED: {
                try {
                    JSONObject jsonObject = new JSONObject(webResponse.getData().toString());
                    // Only the restriction minutes are read here; if parsing fails, the dialog
                    // uses the default of 3.
                    accessRestrictionMinutes = jsonObject.optInt("accessRestrictionMinutes");
                } catch (Exception je) {
                    ViewHelpers.logExceptionMessage(je, new StringBuilder("je : "));
                }
                String message = presenter.fragment.getString(R.string.st_login_was_restricted_for_minutes_try_again_in_a_moment, accessRestrictionMinutes);
                DialogHelper.getInstance().showConfirmDialog(presenter.fragment.getContext(), message, true, DialogHelper::dismissDialog);
                break;
            }
            // Any result code without a case above shows the connection error.
            default:
                presenter.fragment.showConnectionError();
                break;
        }
    }

    @Override
    public void onCompleted() {
        // Hides the progress indicator when the sign-in stream finishes.
        presenter.fragment.showProgress(false);
    }

    @Override
    public void onNext(ExtSignInInfo extSignInInfo) {
        presenter.fragment.showProgress(false);

        // Logged at error level whatever the result code is.
        Logger3.logError("NonMemberLoginPresenter.requestExtLogin : " +
                extSignInInfo.getResultCode() + " " + extSignInInfo.getMessage());

        // Only the success code continues; any other code in a normal response shows the
        // connection error.
        if (extSignInInfo.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            String conferenceType = extSignInInfo.getConferenceType();
            presenter.fragment.showProgress(true);
            // The subscriptions are added to the presenter's group so they end with the presenter.
            // Which modes the conference offers is asked first; the attendance check that follows
            // gets them.
            ConferenceModel conferenceModel = (ConferenceModel) AppContext2.conferenceModel;
            presenter.subscriptions.add(conferenceModel.checkEntrancePossible(conferenceNumber).subscribe(possibleInfo -> {
                // A non-success entrance check stops here, before attendance info is requested.
                if (ResultCode.OK_SUCCESS.code.equals(possibleInfo.getResultCode())) {
                    presenter.subscriptions.add(conferenceModel.getAttendanceInfo(conferenceNumber)
                            .subscribe(new EntranceCheckSubscriber(presenter, conferenceNumber, password, tempToken, conferenceType, possibleInfo)));
                } else {
                    presenter.fragment.showProgress(false);
                    presenter.fragment.showConnectionError();
                }
            }, error -> {
                Logger3.logError("NonMemberLoginPresenter.checkEntrancePossible : " + error.getMessage());
                presenter.fragment.showProgress(false);
                presenter.fragment.showConnectionError();
            }));
        } else {
            presenter.fragment.showConnectionError();
        }
    }
}
