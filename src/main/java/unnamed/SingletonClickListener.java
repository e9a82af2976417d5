/*
 * Stateless click listener shared through INSTANCE; a click on any view using it sends event 2085
 * to UiEventBus.
 */
package unnamed;

import android.view.View;

public final class SingletonClickListener implements View.OnClickListener {

    public static final SingletonClickListener INSTANCE = new SingletonClickListener();

    private SingletonClickListener() {
    }

    @Override
    public final void onClick(View v) {
        UiEventBus.sendEvent(2085);
    }

}
