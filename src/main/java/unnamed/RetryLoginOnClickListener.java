/*
 * Dialog button for DELETE_OTHER_TOKEN_CONFIRM_REQUIRED: closes the dialog, then repeats the
 * owner's login with its stored credentials, true, false and the exception flag.
 */
package unnamed;

import android.content.DialogInterface;

public class RetryLoginOnClickListener implements DialogInterface.OnClickListener {
  public final LoginRequestCallback owner;

  public RetryLoginOnClickListener(LoginRequestCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    owner.presenter.requestLogin(owner.loginId, owner.sessionKey, owner.password, true, false, owner.otpExceptionUser);
  }
}
