/*
 * Handles the server's reply to a conference cancellation request for ConfInfoDetailPresenter and
 * drives its view. On success it hides progress, shows a toast and returns to the main tab. On
 * failure it reads the error body's result code and, for some codes, a field in its data object,
 * and uses them to pick a toast or a dialog. An error it cannot classify, or whose data cannot be
 * read, ends in the view's cancel-failed dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import org.json.JSONObject;

public class CancelConferenceSubscriber extends ApiSubscriber {
    public final ConfInfoDetailPresenter presenter;

    public CancelConferenceSubscriber(ConfInfoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object object) {
        // The response body is not inspected; reaching onNext is treated as success.
        WebResponse2 response = (WebResponse2) object;
        presenter.view.showProgress(false);
        presenter.view.showShortToast(R.string.st_the_conference_is_cancelled);
        presenter.view.returnToTabMain(true);
    }

    @Override
    public void onCompleted() {
        presenter.view.showProgress(false);
    }

    @Override
    public void onError(Throwable e) {
        int conferenceStatus;
        Logger3.logError(e.getMessage());
        presenter.view.showProgress(false);
        WebResponse2 error_response = ErrorBodyParser.getErrorResponse(e);
        // Falls back to the internal-server-error code with an empty message when no error body
        // can be parsed, so such errors reach the final else.
        ResultCode resultCode = ResultCode.INTERNAL_SERVER_ERROR;
        String resultCodeStr = resultCode.code;
        String message = "";
        if (error_response != null) {
            resultCodeStr = error_response.getResultCode();
            message = error_response.getMessage();
        }
        presenter.logMessage("ConfInfoDetailPresenter.cancelConference : " + resultCodeStr + " " + message);
        if (ResultCode.FORBIDDEN_CONFERENCE.code.equals(resultCodeStr)) {
            String forbiddenType = "";
            try {
                // optString returns "" for a missing key, and the switch below sends "" to its
                // default case.
                forbiddenType = new JSONObject(error_response.getData().toString()).optString("forbiddenType");
            } catch (Exception ex) {
                ViewHelpers.logExceptionMessage(ex, ViewHelpers.newBuilderOne("je : "));
                presenter.view.showCancelFailedDialog();
                return;
            }
            Logger3.logError("FORBIDDEN_CONFERENCE - forbiddenType : " + forbiddenType);

            // For example, "2" gives the not-registered toast, "3" gives the approval-policy
            // toast, and "" or "4" gives the cancel-failed dialog.
            switch (forbiddenType) {
                case "1":
                case "2":
                    presenter.view.showShortToast(R.string.st_you_are_not_a_registered_participant);
                    return;
                case "3":
                    presenter.view.showShortToast(R.string.st_by_hosts_company_security_policy_you_can_join_a_conference_only_after_it_is_approved);
                    return;
                default:
                    presenter.view.showCancelFailedDialog();
                    return;
            }
        } else if (ResultCode.CONFERENCE_STATUS_FAILED.code.equals(resultCodeStr)) {
            try {
                // A missing key yields "", so parseInt throws and the catch below shows the
                // cancel-failed dialog.
                conferenceStatus = Integer.parseInt(new JSONObject(error_response.getData().toString()).optString("conferenceStatus"));
            } catch (Exception ex) {
                ViewHelpers.logExceptionMessage(ex, ViewHelpers.newBuilderOne("je : "));
                presenter.view.showCancelFailedDialog();
                return;
            }
            ViewHelpers.logDebugWithInt("CONFERENCE_STATUS_FAILED - conferenceStatus : ", conferenceStatus);
            // Status bands: up to 9 is cancelled, 10 to 19 is cancel failed, 20 to 29 is ongoing,
            // and above 29 is ended. For example, 25 fails the first two tests and lands in the
            // final else.
            if (conferenceStatus <= 9) {
                presenter.view.showAlertDialog(R.string.st_this_conference_has_been_cancelled, R.string.st_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes false here, where the success path passes true.
                        presenter.view.returnToTabMain(false);
                        dialog.dismiss();
                    }
                }, R.string.st_null, null, true);
            } else if (conferenceStatus <= 19 || conferenceStatus > 29) {
                if (conferenceStatus > 29) {
                    presenter.view.showAlertDialog(R.string.st_this_conference_has_ended, R.string.st_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Reloads the conference info for the view's current room.
                            presenter.loadConferenceInfo(presenter.view.roomNo);
                            dialog.dismiss();
                        }
                    }, R.string.st_null, null, true);
                } else {
                    // Only statuses 10 through 19 reach here, since values above 29 were handled
                    // just before.
                    presenter.view.showCancelFailedDialog();
                }
            } else {
                presenter.view.showAlertDialog(R.string.st_an_ongoing_conference_cannot_be_cancelled, R.string.st_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.loadConferenceInfo(presenter.view.roomNo);
                        dialog.dismiss();
                    }
                }, R.string.st_null, null, true);
            }
        } else if (ResultCode.REGION_UNAVAILABLE.code.equals(resultCodeStr)) {
            // Only the dialog is closed; the screen stays where it is.
            presenter.view.showAlertDialog(R.string.st_due_to_the_current_system_check_it_is_not_possible_to_modify_cancel_or_enter_the_existing_conference_use_after_opening_a_new_conference, R.string.st_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, R.string.st_null, null, true);
        } else {
            presenter.view.showCancelFailedDialog();
        }
    }
}
