package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;

/**
 * The user keeps the reserved rooms: the dialog closes and the reservation is not sent.
 */
public class CancelCodecRemovalListener implements DialogInterface.OnClickListener {
    public final ReservationDetailFragment fragment;

    public CancelCodecRemovalListener(ReservationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
