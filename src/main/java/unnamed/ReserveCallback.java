package unnamed;

import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.TooManyParticipantInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * The reply to a reservation (or an edit) sent with its approval data: success leaves the screen for the
 * reserved list (type 0); a full service gets the allowed count; any other refusal its notice.
 */
public class ReserveCallback extends ApiSubscriber {
    public final ExternalApprovalPresenter presenter;
    public final CreateConfRequestParam param;

    public ReserveCallback(ExternalApprovalPresenter presenter, CreateConfRequestParam param) {
        this.presenter = presenter;
        this.param = param;
    }

    @Override
    public void onNext(Object o) {
        CreateConfResponse response = (CreateConfResponse) o;
        if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            presenter.view.onReserveSuccess(0, response.getConferenceNo());
        } else {
            presenter.view.showReserveError(response.getResultCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        onSubmitError(presenter.view, e);
    }

    @Override
    public void onCompleted() {
    }

    /** A refused submission (reservation or immediate start): the port limit or the code's notice. */
    public static void onSubmitError(ExternalApprovalFragment view, Throwable e) {
        WebResponse2 response = ErrorBodyParser.getErrorResponse(e);
        String resultCode = response != null ? response.getResultCode() : ResultCode.INTERNAL_SERVER_ERROR.code;
        if (ResultCode.TOO_MANY_PARTICIPANTS.code.equals(resultCode) && response.getData() != null) {
            TooManyParticipantInfo info = ErrorBodyParser.gson.fromJson(ErrorBodyParser.gson.toJson(response.getData()), TooManyParticipantInfo.class);
            if ("0".equals(info.getLimitType())) {
                view.showPortLimitError(info.getAddableParticipantCount());
                return;
            }
        }
        view.showReserveError(resultCode);
    }
}
