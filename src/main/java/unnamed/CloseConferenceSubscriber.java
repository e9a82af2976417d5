package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

/**
 * Handles the close-conference API reply for the detail screen.
 */
public class CloseConferenceSubscriber extends ApiSubscriber {
    public final ConfInfoDetailPresenter presenter;

    public CloseConferenceSubscriber(ConfInfoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError(e.getMessage());
        presenter.view.showProgress(false);
        presenter.view.showConnectionError();
    }

    @Override
    public void onNext(Object o) {
        WebResponse2 data = (WebResponse2) o;

        // The reload runs whatever the result code is. The ended message is shown only for an OK
        // code; a non-OK code is logged.
        presenter.view.showProgress(false);
        // 회의 종료 요청 결과
        if (data.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            presenter.view.showMessage(R.string.st_the_conference_has_ended, true);
        }
        // 재조회
        presenter.loadConferenceInfo(presenter.view.roomNo);
        if (!data.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            ViewHelpers.logResponseError(data,
                ViewHelpers.newBuilderOne("ConfInfoDetailPresenter.closeConference : "), " ");
        }
    }

    @Override
    public void onCompleted() {
        presenter.view.showProgress(false);
    }
}
