package unnamed;

import android.content.DialogInterface;

/** Closes the send-log question without sending. */
public class SendLogCancelListener implements DialogInterface.OnClickListener {
    public final ServiceDeskFragment fragment;

    public SendLogCancelListener(ServiceDeskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
