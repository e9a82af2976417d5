/*
 * Click listener bound to one ReservationDetailHeaderView that opens a time popup for it.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.lansabex.meeting.outmeeting.view.ReservationDetailHeaderView;

public class ReservationHeaderClickListener2 implements View.OnClickListener {

    public final ReservationDetailHeaderView header;

    public ReservationHeaderClickListener2(ReservationDetailHeaderView r) {
        super();
        header = r;
    }

    @Override
    public void onClick(View v) {
        header.resetSelection();
        // The selection is reset first. The popup aligns at Gravity.END and gets the header as its
        // last argument.
        DialogManager.getInstance().showTimePopup(Gravity.END, header.anchorView, header.confDate, header.mConfEndValue, header);

    }
}
