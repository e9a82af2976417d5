package unnamed;

import com.lansabex.sdsmeeting.R;

/**
 * Layout resource ids the SDK views inflate by name (as ViewIds holds their view ids).
 */
public final class LayoutRes {
    public static final int sdk_screen_share_participant_view = R.layout.sdk_screen_share_participant_view;

    private LayoutRes() {
    }
}
