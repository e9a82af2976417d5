package unnamed;

import android.content.DialogInterface;

/**
 * "Send the log" confirmed on the service desk page or in the meeting: the app's log files are zipped
 * (Logger3.sendLogAsync), and the zip goes up through event 50027, which the screen in front
 * uploads (BaseCompatActivity).
 */
public class SendLogConfirmListener implements DialogInterface.OnClickListener {
    /** The screen that asked: the service desk page or the meeting toolbar. */
    public final Object owner;

    public SendLogConfirmListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Logger3.sendLogAsync().subscribe();
    }
}
