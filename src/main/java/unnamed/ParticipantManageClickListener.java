/*
 * On click, refreshes the header first so the popup gets its current items, selected index and
 * label, then calls showCodecPopup aligned to the end with the header as listener.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.lansabex.meeting.outmeeting.view.ReservationDetailHeaderView;

public class ParticipantManageClickListener implements View.OnClickListener {

    public final ReservationDetailHeaderView header;

    public ParticipantManageClickListener(ReservationDetailHeaderView header) {
        this.header = header;
    }


    @Override
    public void onClick(View v) {
        header.refresh();
        DialogManager.getInstance().showCodecPopup(
                Gravity.END, header.items,
                header.selectedIndex,
                header.participantManageText,
                header);
    }
}
