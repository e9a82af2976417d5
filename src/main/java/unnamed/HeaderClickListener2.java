/*
 * Passes a click on the reservation detail header straight to the header view's onHeaderClick,
 * ignoring which view was clicked.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.ReservationDetailHeaderView;

public class HeaderClickListener2 implements View.OnClickListener {

    public final ReservationDetailHeaderView headerView;

    public HeaderClickListener2(ReservationDetailHeaderView view) {
        headerView = view;
    }

    @Override
    public void onClick(View v) {
        headerView.onHeaderClick();
    }
}
