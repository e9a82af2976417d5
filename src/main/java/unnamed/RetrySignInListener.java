/*
 * Confirm button for the registered-device dialog: it dismisses the dialog and sends the SSO
 * sign-in again with forceLogin true and policyAgreed false.
 */
package unnamed;

import android.content.DialogInterface;

public class RetrySignInListener 
implements android.content.DialogInterface.OnClickListener 
{
	public final SsoSignInObserver obs;

	public RetrySignInListener(SsoSignInObserver observer) 
	{
		this.obs = observer;
		return;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
		dialog.dismiss();
		SsoSignInObserver ob = this.obs;
		SsoLoginPresenter pr = ob.presenter;
		String na = ob.emailAddress;
		String acc = ob.loginName;
        pr.requestSsoSignIn(na, acc, true, false);
	}
}
