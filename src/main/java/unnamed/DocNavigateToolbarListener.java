package unnamed;

import com.lansabex.meeting.inmeeting.view.DocNavigateView;
import com.lansabex.meeting.inmeeting.view.MeetingMainToolbar;

/**
 * The toolbar's document navigator buttons (zoom out on the left, zoom in on the right) only post
 * empty messages with distinct codes on the UI event bus.
 */
public class DocNavigateToolbarListener implements DocNavigateView.OnZoomListener {
    public final MeetingMainToolbar toolbar;

    public DocNavigateToolbarListener(MeetingMainToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onZoomOut() {
        UiEventBus.sendEvent(70087);
    }

    @Override
    public void onZoomIn() {
        UiEventBus.sendEvent(70086);
    }
}
