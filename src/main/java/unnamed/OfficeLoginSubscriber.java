package unnamed;

import com.lansabex.meeting.outmeeting.vo.TokenInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * The sign-in made with the office portal's app id and signature: its token is stored, the
 * user's details are fetched and the main screen opens with the office parameters; a refusal
 * sends the user to sign in.
 */
public class OfficeLoginSubscriber extends ApiSubscriber<WebResponse2<TokenInfo>> {
    public final AccountPresenter presenter;

    public OfficeLoginSubscriber(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(WebResponse2<TokenInfo> response) {
        if (response.getStatusCode() != 200 || response.getData() == null) {
            presenter.view.handleLoginResult();
            return;
        }
        SignInHolder signInHolder = (SignInHolder) AppContext2.signInHolder;
        signInHolder.setTokenInfo(response.getData(), true);
        presenter.subscriptions.add(signInHolder.fetchSignInInfo().subscribe(new AccountSubscriber(presenter)));
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError("[OfficeLoginSubscriber] signIn - onError : " + e.getMessage());
        presenter.view.handleLoginResult();
    }

    @Override
    public void onCompleted() {
    }
}
