/*
 * Click handler that collapses the reservation detail header and opens the codec popup for it.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.ReservationDetailHeaderView;

public class ReservationHeaderClickListener implements View.OnClickListener{
    public final ReservationDetailHeaderView headerView;

    public ReservationHeaderClickListener(ReservationDetailHeaderView headerView){
        this.headerView = headerView;
    }


    @Override
    public void onClick(View view) {
        this.headerView.collapse();
        // The popup receives the header's codec items, the current selection and its value text
        // view, with the header itself as the callback.
        DialogManager.getInstance().showCodecPopup( 8388613, this.headerView.codecItems, this.headerView.selectedIndex, this.headerView.mTvAcCodeSharingValue, this.headerView);
    }
}
