package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * The answer to the member's agreement to the privacy policy: once it is recorded the page
 * closes and its listener hears of it.
 */
public class AgreementSubscriber extends ApiSubscriber {
    public final PrivacyPolicyPresenter presenter;

    public AgreementSubscriber(PrivacyPolicyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object result) {
        WebResponse2 response = (WebResponse2) result;
        presenter.fragment.showProgress(false);
        if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            presenter.fragment.closePage();
        } else {
            Logger3.logError("PrivacyPolicyPresenter.agreePrivacyPolicy : " + response.getResultCode() + " " + response.getMessage());
            presenter.fragment.showConnectionError();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError("PrivacyPolicyPresenter.agreePrivacyPolicy onError : " + e.getMessage());
        presenter.fragment.showProgress(false);
        presenter.fragment.showConnectionError();
    }

    @Override
    public void onCompleted() {
    }
}
