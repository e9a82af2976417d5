/*
 * Handles the server's reply to a video-conference connect request for a ConfInfoDetailPresenter.
 * On success it schedules a DelayedConnectVcTask, with the same presenter and mode, to run five
 * seconds later. On a forbidden-conference reply it hides progress, then shows either an
 * approval-pending dialog or a connection error. Any other result code only hides progress and
 * logs the response. Transport errors are parsed into a WebResponse2, logged, and passed to the
 * presenter's static handleConferenceResponse.
 */
package unnamed;

import android.os.Handler;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import org.json.JSONObject;

public class ConnectVcObserver extends ApiSubscriber {

    /**
     * Its view is the target of every progress, dialog and error call made here.
     */
    public final ConfInfoDetailPresenter presenter;
    public final int mode;

    public ConnectVcObserver(ConfInfoDetailPresenter confInfoDetailPresenter, int mode) {
        this.presenter = confInfoDetailPresenter;
        this.mode = mode;
    }

    @Override public void onNext(Object obj) {
        // The cast assumes the subscription emits WebResponse2; any other type throws
        // ClassCastException here.
        WebResponse2 webResponse2 = (WebResponse2) obj;
        if (ResultCode.OK_SUCCESS.code.equals(webResponse2.getResultCode())) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. Progress is left showing in this branch.
            new Handler().postDelayed(new DelayedConnectVcTask(this.presenter, this.mode), 5000L);
        } else if (ResultCode.FORBIDDEN_CONFERENCE.code.equals(webResponse2.getResultCode())) {
            String str = "";
            this.presenter.view.showProgress(false);
            try {
                // The data is turned back into a string and parsed as JSON; a missing key gives ""
                // from optString, while a parse failure or a null payload goes to the catch and
                // shows a connection error.
                str = new JSONObject(webResponse2.getData().toString()).optString("forbiddenType");
            } catch (Exception e) {
                ViewHelpers.logExceptionMessage(e, ViewHelpers.newBuilderOne("je : "));
                this.presenter.view.showConnectionError();
                return;
            }
            Logger3.logError("FORBIDDEN_CONFERENCE - forbiddenType : " + str);
            // Only forbiddenType "3" gets the approval-pending dialog; any other value, including
            // "", falls through to showConnectionError.
            if ("3".equals(str)) {
                DialogHelper.getInstance().showConfirmDialog(this.presenter.view.getActivity(), AppContext2.context.getString(R.string.st_external_meetings_will_be_connected_automatically_after_aproval_is_completed), true, DialogHelper::dismissDialog);
                return;
            }
            this.presenter.view.showConnectionError();
        } else {
            this.presenter.view.showProgress(false);
            // Nothing is shown to the user for other result codes; the response is only logged.
            ViewHelpers.logResponseError(webResponse2, new StringBuilder().append("ConfInfoDetailFragment.UI_EVENT_CONNECT_VC : "), " ");
        }
    }

    @Override public void onError(Throwable th) {
        this.presenter.view.showProgress(false);
        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(th);
        ViewHelpers.logResponseError(errorResponse, ViewHelpers.newBuilderOne("ConfInfoDetailFragment.UI_EVENT_CONNECT_VC : "), " ");
        ConfInfoDetailPresenter.handleConferenceResponse(this.presenter, errorResponse);
    }

    @Override public void onCompleted() {}
}
