/*
 * Replaces the reservation header's open popup with the codec popup when clicked.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.ReservationDetailHeaderView;

public class ReservationDetailClickListener2 implements View.OnClickListener {
    public final ReservationDetailHeaderView headerView;

    public ReservationDetailClickListener2(ReservationDetailHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void onClick(View v) {
        this.headerView.dismissPopup();
        // 8388613 is Gravity.END. The header view supplies the anchor, parent, email-alarm text
        // and itself as the callback.
        DialogManager.getInstance().showCodecPopup(8388613, this.headerView.popupAnchor, this.headerView.popupParent, this.headerView.emailAlarmText, this.headerView);
    }
}
