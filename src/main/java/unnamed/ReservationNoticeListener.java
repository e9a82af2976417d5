package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;

/**
 * After the notice that the reservation goes to the security manager: back to the reserved list,
 * which loads again.
 */
public class ReservationNoticeListener implements DialogInterface.OnClickListener {
    public final ReservationDetailFragment fragment;

    public ReservationNoticeListener(ReservationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new ReservationDetailClickListener(fragment).onClick(dialog, which);
    }
}
