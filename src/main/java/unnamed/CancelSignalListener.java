/*
 * Logs a message and posts UI event 50017 when a CancellationSignal is cancelled. The constructor
 * argument is accepted but not kept.
 */
package unnamed;

import android.os.CancellationSignal;

public class CancelSignalListener implements CancellationSignal.OnCancelListener {
    public CancelSignalListener(BiometricHelper helper) {
    }

    @Override
    public void onCancel() {
        Logger3.logInfo("y01" + " getCancellationSignal() - onCancel()");
        UiEventBus.sendEvent(50017);
    }
}
