package unnamed;

import android.view.View;

import com.lansabex.meeting.inmeeting.view.MeetingPreviewActivity;

/**
 * A tap on the waiting screen's empty main area shows its toolbar again, which hides itself
 * three seconds later.
 */
public class EmptyViewClickListener implements View.OnClickListener {
    public final MeetingPreviewActivity activity;

    public EmptyViewClickListener(MeetingPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.toolbar != null) {
            activity.toolbar.setVisibility(View.VISIBLE);
            activity.toolbar.mainHandler.removeMessages(1);
            activity.toolbar.mainHandler.sendEmptyMessageDelayed(1, 3000L);
        }
    }
}
