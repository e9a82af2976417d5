/*
 * Confirm handler for OTP_REQUIRED_WEBLOGIN during the pre-OTP check: requests an OTP and passes
 * PreOtpRetryAction as the follow-up; dismiss does nothing.
 */
package unnamed;

public class PreOtpRetryCallback implements ConfirmDialog.Listener {
    public final PreOtpCallback owner;

    public PreOtpRetryCallback(PreOtpCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.presenter.requestOtp(owner.loginId, owner.sessionKey, new PreOtpRetryAction(PreOtpRetryCallback.this));
    }

    @Override
    public void onDismiss() {}
}
