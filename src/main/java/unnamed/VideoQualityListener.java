package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.lansabex.meeting.inmeeting.view.MeetingMainToolbar;

/**
 * The video quality menu: item ids are the rows of R.array.video_setting_entries, which the
 * toolbar maps to a resolution (0 audio only, then 90, 180, 360, 720).
 */
public class VideoQualityListener implements PopupMenu.OnMenuItemClickListener {
    public final MeetingMainToolbar toolbar;

    public VideoQualityListener(MeetingMainToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        MeetingMainToolbar.changeVideoResolution(toolbar, item.getItemId());
        return true;
    }
}
