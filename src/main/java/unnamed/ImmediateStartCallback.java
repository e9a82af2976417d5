package unnamed;

import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;

/**
 * The reply to a conference that starts at once, sent with its approval data: success leaves the
 * screen and enters the new conference (type 1); a refusal gets its notice.
 */
public class ImmediateStartCallback extends ApiSubscriber {
    public final ExternalApprovalPresenter presenter;

    public ImmediateStartCallback(ExternalApprovalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        CreateConfResponse response = (CreateConfResponse) o;
        if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            presenter.view.onReserveSuccess(1, response.getConferenceNo());
        } else {
            presenter.view.showReserveError(response.getResultCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        ReserveCallback.onSubmitError(presenter.view, e);
    }

    @Override
    public void onCompleted() {
    }
}
