/*
 * Closes the reservation header's menu, then opens the shared codec popup with the header's items,
 * selected index and recording-permission text, passing the header view itself as the last
 * argument.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.view.ReservationDetailHeaderView;

public class HeaderClickListener5 implements View.OnClickListener {
	public final ReservationDetailHeaderView headerView;

	public HeaderClickListener5( ReservationDetailHeaderView headerView ) {
		this.headerView = headerView;
	}

	@Override
	public void onClick( View view ) {
		this.headerView.hideMenu();
		DialogManager instance = DialogManager.getInstance();

		ReservationDetailHeaderView headerView= this.headerView;
		instance.showCodecPopup( 8388613, headerView.items, headerView.selectedIndex, headerView.recordingPermissionText, headerView );
	}
}
