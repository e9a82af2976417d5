/*
 * Handles the conference-entrance reply for PolicyPresenter. Every callback first hides the view's
 * progress indicator. An OK result hands the view and its WyzPro parameter to WyzProLauncher,
 * while a thrown error or any other result code shows a connection error.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.ConferenceEntranceInfo;

public class ConferenceEntranceSubscriber2 extends ApiSubscriber<ConferenceEntranceInfo> {
    public final PolicyPresenter presenter;

    public ConferenceEntranceSubscriber2(PolicyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        this.presenter.view.showProgress(false);
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showProgress(false);
        this.presenter.view.showConnectionError();
    }

    @Override
    public void onNext(ConferenceEntranceInfo info) {
        this.presenter.view.showProgress(false);
        if (ResultCode.OK_SUCCESS.code.equals(info.getResultCode())) {
            WyzProLauncher.getInstance().launch(this.presenter.view, info.getWyzProParam());
            return;
        }
        // A non-OK reply is logged with its result code and message before the connection error is
        // shown.
        Logger3.logError(ViewHelpers.newBuilderOne("PrivacyPolicyPresenter.requestEnterConference - ").append(info.getResultCode()).append(" ").append(info.getMessage()).toString());
        this.presenter.view.showConnectionError();
    }
}
