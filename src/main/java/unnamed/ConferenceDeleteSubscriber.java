/*
 * Handles the reply to a conference delete request for the detail presenter, and does all UI work
 * through presenter.view. A success code shows a toast, leaves the detail page and refreshes the
 * conference list. A failure is sorted by its server result code into a toast, a reload, a dialog
 * or a generic connection error. Each callback hides the progress indicator.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.TabMainFragment;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import org.json.JSONObject;

public class ConferenceDeleteSubscriber extends ApiSubscriber {

        /**
         * Only its view is used here.
         */
        public final VmrConfInfoDetailPresenter presenter;

        public ConferenceDeleteSubscriber(VmrConfInfoDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCompleted() {
            presenter.view.setProgressVisible(false);
        }

        @Override
        public void onError(final Throwable e) {
            WebResponse2 response;
            String serverResultCode;
            String serverResultMessage;

            Logger3.logError(e.getMessage());

            presenter.view.setProgressVisible(false);

            // A null parse result becomes INTERNAL_SERVER_ERROR with an empty message, which none
            // of the branches below match, so it falls to the generic connection error.
            response = ErrorBodyParser.getErrorResponse(e);
            if (response != null) {
                serverResultCode = response.getResultCode();
                serverResultMessage = response.getMessage();
            } else {
                serverResultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
                serverResultMessage = "";
            }

            Logger3.logError("VmrConfInfoDetailPresenter.requestDeleteConference : " + serverResultCode + " " +
                serverResultMessage);

            // Not-found leaves the same way as a successful delete: a toast, a pop of the detail
            // page and a list refresh.
            if (ResultCode.CONFERENCE_NOT_FOUND.code.equals(serverResultCode)) {
                presenter.view.showToast(R.string.st_conference_has_ended_you_will_be_moved_to_conference_list);
                presenter.view.getFragmentManager().popBackStack();
                TabMainFragment tabMainFragment = (TabMainFragment) presenter.view.getFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName());
                // The lookup only checks that the tab fragment exists; the refresh itself is a
                // static call.
                if (tabMainFragment != null) {
                    TabMainFragment.refreshVMRConferenceListUi2();
                }
            } else if (ResultCode.CONFERENCE_STATUS_FAILED.code.equals(serverResultCode)) {
                int conferenceStatus;
                // This branch is reached only with a non-null response, because a null one maps to
                // a different code. A missing key gives an empty string that parseInt rejects;
                // that, bad JSON or null data all end in the catch, which shows the connection
                // error and returns.
                try {
                    JSONObject jo = new JSONObject(response.getData().toString());
                    String conferenceState = jo.optString("conferenceStatus");
                    conferenceStatus = Integer.parseInt(conferenceState);
                } catch (Exception je) {
                    ViewHelpers.logException(je, new StringBuilder("je : "));
                    presenter.view.showConnectionError();
                    return;
                }
                ViewHelpers.logDebugWithInt("CONFERENCE_STATUS_FAILED - conferenceStatus : ", conferenceStatus);

                // Accepts 20 through 29 inclusive: 25 shows the cannot-edit toast and reloads the
                // info, while 19 or 30 shows the connection error.
                if (conferenceStatus > 19 && conferenceStatus <= 29) {
                    presenter.view.showToast(R.string.st_an_ongoing_conference_cannot_be_edited);
                    presenter.view.reloadConferenceInfo();
                } else {
                    presenter.view.showConnectionError();
                }
            } else if (ResultCode.REGION_UNAVAILABLE.code.equals(serverResultCode)) {
                // Only the confirm button has a listener, and it just dismisses the dialog.
                presenter.view.showTwoButtonDialog(R.string.st_due_to_the_current_system_check_it_is_not_possible_to_modify_cancel_or_enter_the_existing_conference_use_after_opening_a_new_conference, R.string.st_confirm,
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, R.string.st_null,
                    null, true);
            } else {
                presenter.view.showConnectionError();
            }
        }

        @Override
        public void onNext(final Object result) {
            // The cast assumes every emitted item is a WebResponse2; any other type throws
            // ClassCastException here.
            WebResponse2 response = (WebResponse2) result;

            presenter.view.setProgressVisible(false);

            // Any code other than OK_SUCCESS, even in a well-formed response, is shown as a
            // connection error.
            if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
                presenter.view.showToast(R.string.st_successfully_deleted);
                presenter.view.getFragmentManager().popBackStack();
                TabMainFragment tabMainFragment = (TabMainFragment) presenter.view.getFragmentManager().findFragmentByTag(TabMainFragment.class.getSimpleName());
                if (tabMainFragment != null) {
                    TabMainFragment.refreshVMRConferenceListUi2();
                }
            } else {
                presenter.view.showConnectionError();
            }
        }
    }
