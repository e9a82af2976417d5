/*
 * Handles the reply to an add-participant request made through ExternalApprovalPresenter and
 * reports it on the presenter's view as an EditAttendeeView. Success hides the progress indicator,
 * queues AddParticipantDoneRunnable and pops the back stack. An error is reduced to a result code
 * and shown as either a port-limit error or a generic edit error.
 */
package unnamed;

import android.os.Handler;

import com.lansabex.meeting.outmeeting.vo.AddParticipantResponse;
import com.lansabex.meeting.outmeeting.vo.TooManyParticipantInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class AddParticipantSubscriber extends ApiSubscriber<AddParticipantResponse> {
    public final ExternalApprovalPresenter presenter;

    public AddParticipantSubscriber(ExternalApprovalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        ((EditAttendeeView) this.presenter.view).showProgress(false);
    }

    @Override
    public void onError(Throwable e) {
        WebResponse2 errorResponse = ErrorParser.getErrorResponse(e);
        // Without a parseable error body, the code defaults to the internal-server-error code.
        String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
        if (errorResponse != null) {
            resultCode = errorResponse.getResultCode();
        }
        if (ResultCode.TOO_MANY_PARTICIPANTS.code.equals(resultCode)) {
            // The error's data payload is turned back into a string and parsed by ErrorParser's
            // Gson into the limit details.
            TooManyParticipantInfo info = (TooManyParticipantInfo) ErrorParser.gson.fromJson(errorResponse.getData().toString(), TooManyParticipantInfo.class);
            // Limit type "0" shows the addable participant count; any other limit type falls back
            // to the generic error.
            if ("0".equals(info.getLimitType())) {
                ((EditAttendeeView) this.presenter.view).showPortLimitError(info.getAddableParticipantCount());
                return;
            } else {
                ((EditAttendeeView) this.presenter.view).showEditAttendeeError(resultCode);
                return;
            }
        }
        ((EditAttendeeView) this.presenter.view).showEditAttendeeError(resultCode);
    }

    @Override
    public void onNext(AddParticipantResponse response) {
        EditAttendeeView view = (EditAttendeeView) this.presenter.view;
        view.showProgress(false);
        // A zero delay still runs the runnable on a later pass of the current looper, after this
        // method has returned.
        new Handler().postDelayed(new AddParticipantDoneRunnable(view), 0);
        view.getFragmentManager().popBackStack();
    }
}
