package unnamed;

import com.lansabex.meeting.outmeeting.view.CreateVMRConfFragment;
import com.lansabex.meeting.outmeeting.view.TabMainFragment;
import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * The answer to creating a permanent conference: on success the create screen closes and the
 * permanent-room list reloads; a refusal shows the server's code on the create screen.
 */
public class CreateConfObserver extends ApiSubscriber<CreateConfResponse> {
    public final CreateVMRConfPresenterImpl presenter;

    public CreateConfObserver(CreateVMRConfPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(CreateConfResponse response) {
        CreateVMRConfFragment view = presenter.getView();
        if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            view.setProgressVisible(false);
            TabMainFragment.refreshVMRConferenceList2();
            if (view.getFragmentManager() != null) {
                view.getFragmentManager().popBackStack();
            }
        } else {
            view.showError(response.getResultCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(e);
        presenter.getView().showError(errorResponse != null ? errorResponse.getResultCode() : ResultCode.INTERNAL_SERVER_ERROR.code);
    }

    @Override
    public void onCompleted() {
    }
}
