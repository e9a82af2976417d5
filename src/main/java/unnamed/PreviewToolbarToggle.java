/*
 * Each click toggles the preview activity's toolbar: a visible toolbar is hidden, and any other
 * toolbar is shown. Both branches first remove pending message 1 from the toolbar's handler.
 * Showing queues a fresh message 1 for 3000 ms later, so each show restarts that delay instead of
 * stacking messages.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.inmeeting.view.MeetingPreviewActivity;
import com.lansabex.meeting.inmeeting.view.MeetingSimpleToolbar;

public class PreviewToolbarToggle implements View.OnClickListener {

    public final MeetingPreviewActivity activity;

    public PreviewToolbarToggle(final MeetingPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        final MeetingSimpleToolbar toolbar = activity.toolbar;
        if(toolbar != null) {
            if(toolbar.getVisibility() == View.VISIBLE) {
                toolbar.mainHandler.removeMessages(1);
                toolbar.setVisibility(View.INVISIBLE);
            } else {
                toolbar.mainHandler.removeMessages(1);
                toolbar.mainHandler.sendEmptyMessageDelayed(1, 3000);
                toolbar.setVisibility(View.VISIBLE);
            }
        }
    }
}
