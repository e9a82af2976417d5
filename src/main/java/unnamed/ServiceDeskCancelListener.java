package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.ScreenLockSSOFragment;

/** Closes the service desk call question without calling. */
public class ServiceDeskCancelListener implements DialogInterface.OnClickListener {
    public final ScreenLockSSOFragment fragment;

    public ServiceDeskCancelListener(ScreenLockSSOFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
