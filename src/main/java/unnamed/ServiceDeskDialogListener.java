package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.ScreenLockSSOFragment;

/** Back on the service desk call question closes it and returns to the password field. */
public class ServiceDeskDialogListener implements DialogInterface.OnCancelListener {
    public final ScreenLockSSOFragment fragment;

    public ServiceDeskDialogListener(ScreenLockSSOFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        fragment.onHiddenChanged(false);
    }
}
