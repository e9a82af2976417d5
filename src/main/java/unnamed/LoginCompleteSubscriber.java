package unnamed;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;

/**
 * The user's details fetched right after a member sign-in; the presenter decides the next screen.
 */
public class LoginCompleteSubscriber extends ApiSubscriber<SignInInfo> {
    public final LoginPresenter presenter;

    public LoginCompleteSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(SignInInfo signInInfo) {
        AppPreferences.getInstance().resetToDefaults();
        presenter.onSignedIn(signInInfo);
    }

    @Override
    public void onError(Throwable e) {
        LoginPresenter.writeLog(presenter, "LoginPresenter.fetchSignInInfo onError : " + e.getMessage());
        presenter.view.setProgressVisible(false);
        presenter.view.showConnectionError();
    }

    @Override
    public void onCompleted() {
    }
}
