/*
 * Dialog cancel handler that logs the click and posts event 50017 to UiEventBus; the constructor
 * ignores its helper argument.
 */
package unnamed;

import android.content.DialogInterface;

public class BiometricCancelListener implements DialogInterface.OnClickListener {
    public BiometricCancelListener(BiometricHelper biometricHelper) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Logger3.logInfo("y01" + "BiometricPrompt click cancel btn");
        UiEventBus.sendEvent(50017);
    }
}
