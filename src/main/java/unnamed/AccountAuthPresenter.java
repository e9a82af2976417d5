package unnamed;

import com.lansabex.meeting.outmeeting.vo.TempPasswordInfo;

import rx.Subscription;

/**
 * Sends the temporary password of the recovery to the member's email or phone; once it is sent
 * the login screen opens again, a failure offers to send it again.
 */
public class AccountAuthPresenter {
    public final AccountAuthenticationFragment view;
    public Subscription pendingRequest;

    public AccountAuthPresenter(AccountAuthenticationFragment view) {
        this.view = view;
    }

    public void sendTemporaryPassword(final String userName, final String userAccount, final boolean isSendToEmail, final boolean isSendToMobile) {
        view.setLoadingVisible(true);
        pendingRequest = ((SignInHolder) AppContext2.signInHolder).getTempPassword(userName, userAccount, isSendToEmail, isSendToMobile)
                .subscribe(new ApiSubscriber<TempPasswordInfo>() {
                    @Override
                    public void onNext(TempPasswordInfo info) {
                        view.setLoadingVisible(false);
                        if (ResultCode.OK_SUCCESS.code.equals(info.getResultCode())) {
                            view.handleBack();
                        } else {
                            view.showResendPasswordDialog(userName, userAccount, isSendToEmail, isSendToMobile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setLoadingVisible(false);
                        view.showResendPasswordDialog(userName, userAccount, isSendToEmail, isSendToMobile);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
}
