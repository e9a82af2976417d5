/*
 * When a dialog is cancelled, unregisters the AddContentAdapter given at construction from
 * UiEventBus.
 */
package unnamed;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnCancelListener {

    public final AddContentAdapter request;

    public CancelListener(DialogManager dialogManager, AddContentAdapter request) {
        this.request = request;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        UiEventBus.unregister(request);
    }

}
