package unnamed;

import android.content.DialogInterface;

/** Closes the send-log question without sending. */
public class SendLogCancelListener implements DialogInterface.OnClickListener {
    /** The screen that asked: the service desk page or the meeting toolbar. */
    public final Object owner;

    public SendLogCancelListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
