/*
 * Dismisses the clicked dialog; unlike cancel(), dismiss() does not fire the dialog's cancel
 * listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.LoginFragment;

public class LoginDismissListener implements DialogInterface.OnClickListener {
	public final LoginFragment fragment;

	public LoginDismissListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
