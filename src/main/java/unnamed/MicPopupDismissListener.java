package unnamed;

import android.widget.PopupWindow;

import com.lansabex.meeting.inmeeting.view.MeetingMainToolbar;

/**
 * When the mic popup closes, its adapter drops the popup so late taps do nothing (as the audio
 * path popup does).
 */
public class MicPopupDismissListener implements PopupWindow.OnDismissListener {
    public final MeetingMainToolbar toolbar;
    public final MicMenuAdapter adapter;

    public MicPopupDismissListener(MeetingMainToolbar toolbar, MicMenuAdapter adapter) {
        this.toolbar = toolbar;
        this.adapter = adapter;
    }

    @Override
    public void onDismiss() {
        adapter.popupWindow = null;
    }
}
