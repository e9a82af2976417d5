/*
 * Confirm handler used after an OTP_REQUIRED_WEBLOGIN login reply: requests an OTP for the owner's
 * id and session key with OtpRetryAction as the follow-up; dismiss does nothing.
 */
package unnamed;

public class OtpCallback implements ConfirmDialog.Listener {
    public final LoginRequestCallback owner;

    public OtpCallback(LoginRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.presenter.requestOtp(owner.loginId, owner.sessionKey, new OtpRetryAction(OtpCallback.this));
    }

    @Override
    public void onDismiss() {}
}
