package unnamed;

import com.lansabex.meeting.outmeeting.vo.SignInInfo;

/**
 * The signed-in user's details, fetched when the launcher starts with a stored session: with
 * them the main screen opens; a refused or failed request sends the user to sign in again.
 */
public class AccountSubscriber extends ApiSubscriber<SignInInfo> {
    public final AccountPresenter presenter;

    public AccountSubscriber(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(SignInInfo signInInfo) {
        if (signInInfo.getStatusCode() == 200) {
            presenter.view.openTabMain();
        } else {
            presenter.view.handleLoginResult();
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError("[AccountSubscriber] fetchSignInInfo - onError : " + e.getMessage());
        presenter.view.handleLoginResult();
    }

    @Override
    public void onCompleted() {
    }
}
