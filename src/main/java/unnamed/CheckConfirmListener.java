package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.AccountActivity;

/**
 * Confirm on the launcher's mobile-data notice: a ticked "remember" box allows mobile data from
 * then on, and the start goes on as it does on Wi-Fi.
 */
public class CheckConfirmListener implements DialogInterface.OnClickListener {
    public final AccountActivity activity;

    public CheckConfirmListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (activity.rememberChoice) {
            AppPreferences.getInstance().setNetworkAlways(true);
        }
        AppInitializer.init();
        activity.presenter.start();
    }
}
