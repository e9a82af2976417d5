/*
 * Retry step after PreOtpRetryCallback's OTP request: runs the pre-OTP check again with the
 * original id, session key and keepSession.
 */
package unnamed;

public class PreOtpRetryAction implements LoginPresenter.RetryAction {
    public final PreOtpRetryCallback owner;

    public PreOtpRetryAction(PreOtpRetryCallback owner) {
        this.owner = owner;
    }

    @Override
    public void retry() {
        owner.owner.presenter.getPreOtp(owner.owner.loginId, owner.owner.sessionKey, owner.owner.keepSession);
    }
}
