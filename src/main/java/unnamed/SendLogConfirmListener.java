package unnamed;

import android.content.DialogInterface;

/**
 * "Send the log" confirmed on the service desk page: the app's log files are zipped
 * (Logger3.sendLogAsync), and the zip goes up through event 50027, which the screen in front
 * uploads (BaseCompatActivity).
 */
public class SendLogConfirmListener implements DialogInterface.OnClickListener {
    public final ServiceDeskFragment fragment;

    public SendLogConfirmListener(ServiceDeskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Logger3.sendLogAsync().subscribe();
    }
}
