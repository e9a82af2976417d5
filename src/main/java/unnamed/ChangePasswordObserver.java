/*
 * Each outcome hides the progress indicator first. A success code leaves confirm mode before going
 * back. Other result codes and transport errors are logged, and only a failed password requirement
 * gets its own message, while every other failure shows the connection error.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

/**
 * The answer to the password change (the change screen's last step): once changed, the screen is
 * left the way its back key leaves it; a refusal shows the error.
 */
public class ChangePasswordObserver extends ApiSubscriber {
    public final PasswordChecker presenter;

    public ChangePasswordObserver(PasswordChecker changingPwPresenter) {
        presenter = changingPwPresenter;
    }

    @Override
    public void onNext(Object responseObj) {
        WebResponse2 response = (WebResponse2) responseObj;
        presenter.views.setProgressVisible(false);
        // Success is judged by the body's result code, so a reply that arrives with any other code
        // is treated as a failure.
        if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            presenter.views.setConfirmMode(false);
            presenter.views.handleBack();
        } else {
            PasswordChecker.log(presenter, "ChangingPwPresenter.changePassword : " + response.getResultCode() + " " + response.getMessage());
            presenter.views.showConnectionError();
        }
    }

    @Override
    public void onError(Throwable e) {
        presenter.views.setProgressVisible(false);
        // The error is turned into the same response shape, so its result code and message can be
        // logged and checked like a normal reply.
        WebResponse2 webResponse = ErrorBodyParser.getErrorResponse(e);
        PasswordChecker.log(presenter, "ChangingPwPresenter.changePassword onError : " + webResponse.getResultCode() + " " + webResponse.getMessage());
        if (ResultCode.PASSWORD_REQUIREMENT_FAILED.code.equals(webResponse.getResultCode())) {
            presenter.views.showPwCheckError(R.string.st_this_is_not_a_valid_password_format);
        } else {
            presenter.views.showConnectionError();
        }
    }

    /**
     * Nothing is needed here, because both other paths already hide the progress indicator.
     */
    @Override
    public void onCompleted() {
    }
}
