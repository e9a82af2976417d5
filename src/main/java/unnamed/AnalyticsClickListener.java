/*
 * One shared, stateless click listener: every click sends event code 2084 through UiEventBus,
 * whichever view was clicked.
 */
package unnamed;

import android.view.View;

public final class AnalyticsClickListener implements View.OnClickListener {
    public static final AnalyticsClickListener INSTANCE = new AnalyticsClickListener();

    @Override
    public final void onClick(View it) {
        UiEventBus.sendEvent(2084);
    }

    private AnalyticsClickListener() {
    }
}
