/*
 * Click listener for the reservation detail header.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.lansabex.meeting.outmeeting.view.ReservationDetailHeaderView;

public class ReservationDetailClickListener3 implements View.OnClickListener {
    public final ReservationDetailHeaderView view;

    /**
     * Instantiates a new Reservation detail click listener.
     *
     * @param view the view
     */
    public ReservationDetailClickListener3(ReservationDetailHeaderView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        // The header view's closePopup runs first. The codec popup is then shown at the view's
        // popup anchor, aligned to the end edge, with the view's items and guest email text, and
        // the view is passed as the last argument.
        this.view.closePopup();
        DialogManager.getInstance().showCodecPopup(Gravity.END, this.view.popupAnchor, this.view.popupItems, this.view.guestEmailLangText, this.view);
    }
}
