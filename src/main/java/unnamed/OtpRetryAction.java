/*
 * Retry step reached through OtpCallback after an OTP request: reads the credentials two owners up
 * and repeats the login with true, false.
 */
package unnamed;

public class OtpRetryAction implements LoginPresenter.RetryAction {
    public final OtpCallback owner;

    public OtpRetryAction(OtpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void retry() {
        owner.owner.presenter.requestLogin(
                owner.owner.loginId, owner.owner.sessionKey,
                owner.owner.password, true, false, owner.owner.otpExceptionUser);
    }
}
