/*
 * Opens the settings detail for a tapped menu row. It looks up the row's item in the owning
 * fragment's adapter and passes the item's title id to the host activity. A null entry is ignored.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.meeting.outmeeting.vo.MenuInfo;

public class MenuItemClickListener implements MenuAdapter.OnItemClickListener {
    public final PolicyFragment owner;

    public MenuItemClickListener(final PolicyFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        MenuAdapter adapter = this.owner.adapter;
        MenuInfo item = adapter.items.get(position);
        if (item != null) {
            // The cast requires the fragment to be hosted by SettingActivity.
            Fragment fragment = this.owner;
            ((SettingActivity) fragment.getActivity()).showSettingDetail(item.getTitleId());
        }
    }
}
