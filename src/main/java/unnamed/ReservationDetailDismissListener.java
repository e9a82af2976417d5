/*
 * Dialog button listener that only dismisses its dialog for whichever button fires it; the
 * reservation detail fragment it holds is not used by the click.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;

public class ReservationDetailDismissListener implements DialogInterface.OnClickListener {

    public final ReservationDetailFragment fragment;

    public ReservationDetailDismissListener(ReservationDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
