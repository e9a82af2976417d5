/*
 * Confirm handler for an OTP_WAITING login reply: repeats the owner's login with its stored
 * credentials, true, true and the exception flag; dismiss does nothing.
 */
package unnamed;

public class OtpLoginCallback implements ConfirmDialog.Listener {
    public final LoginRequestCallback owner;

    public OtpLoginCallback(LoginRequestCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        owner.presenter.requestLogin(owner.loginId, owner.sessionKey, owner.password, true, true, owner.otpExceptionUser);
    }

    @Override
    public void onDismiss() {}
}
