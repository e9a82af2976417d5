/*
 * On a click, refreshes the header view's state and then asks the shared DialogManager to open the
 * codec popup at the end edge, passing the header's options, its selected index, its value text
 * view and the header itself.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.lansabex.meeting.outmeeting.view.ConferenceModificationHeaderView;

public class HeaderClickListener6 implements View.OnClickListener {
    public final ConferenceModificationHeaderView headerView;

    public HeaderClickListener6(ConferenceModificationHeaderView view) {
        this.headerView = view;
    }

    @Override
    public void onClick(View v) {
        headerView.updateState();
        DialogManager.getInstance().showCodecPopup(
            Gravity.END,
            headerView.options, headerView.selectedIndex,
            headerView.tvManagingParticipantsAuthAreaValue, headerView);
    }
}
