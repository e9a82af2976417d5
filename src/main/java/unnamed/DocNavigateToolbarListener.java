package unnamed;

import com.lansabex.meeting.inmeeting.view.DocNavigateView;
import com.lansabex.meeting.inmeeting.view.MeetingMainToolbar;

/**
 * Previous and next only post empty messages with distinct codes on the UI event bus.
 */
public class DocNavigateToolbarListener implements DocNavigateView.OnNavigateListener {
    public final MeetingMainToolbar toolbar;

    public DocNavigateToolbarListener(MeetingMainToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onDocPrevious() {
        UiEventBus.sendEvent(70087);
    }

    @Override
    public void onDocNext() {
        UiEventBus.sendEvent(70086);
    }
}
