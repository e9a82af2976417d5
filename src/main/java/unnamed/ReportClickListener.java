/*
 * A shared click listener that sends UI event 70111 through UiEventBus on every click.
 */
package unnamed;

import android.view.View;

public final class ReportClickListener implements View.OnClickListener {

    public static final ReportClickListener INSTANCE = new ReportClickListener();

    @Override
    public final void onClick(View view) {
        UiEventBus.sendEvent(70111);
    }

    private ReportClickListener() {}

}
