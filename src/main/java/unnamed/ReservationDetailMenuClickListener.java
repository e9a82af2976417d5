/*
 * Click handler for the reservation detail header's menu: it closes the header's current popup and
 * then asks DialogManager to show the codec popup at the header's anchor view.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.ReservationDetailHeaderView;

public class ReservationDetailMenuClickListener implements View.OnClickListener {
    
    public final ReservationDetailHeaderView headerView;
    
    public ReservationDetailMenuClickListener(ReservationDetailHeaderView headerView) {
        this.headerView = headerView;
    }
    
    @Override
    public void onClick(View view) {
        this.headerView.dismissPopup();
        // 8388613 equals Gravity.END, so the popup is aligned to the end side of the anchor view.
        DialogManager.getInstance().showCodecPopup(8388613, this.headerView.context, headerView.anchorView, headerView.contentsManageText, this.headerView);
    }
}
