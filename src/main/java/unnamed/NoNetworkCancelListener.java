/*
 * Closes the account activity whenever the dialog this listener is attached to is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.AccountActivity;

public class NoNetworkCancelListener implements DialogInterface.OnCancelListener {
    public final AccountActivity activity;

    public NoNetworkCancelListener(AccountActivity accountActivity) {
        activity = accountActivity;
    }
    
    @Override
    public void onCancel(DialogInterface dialog)  {
        activity.finish();
    }
}
