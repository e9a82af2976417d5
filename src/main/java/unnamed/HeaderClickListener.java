/*
 * Forwards each click on the view it is set on to the held reservation detail header's
 * onHeaderClicked.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.ReservationDetailHeaderView;

public class HeaderClickListener implements View.OnClickListener {
    public final ReservationDetailHeaderView headerView;

    public HeaderClickListener(ReservationDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View view) {
        headerView.onHeaderClicked();
    }
}
