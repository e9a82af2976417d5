/*
 * Handles a click on the biometric prompt dialog's cancel button by logging it and posting UI
 * event 50017.
 */
package unnamed;

import android.content.DialogInterface;

public class BiometricCancelListener2 implements DialogInterface.OnClickListener {
    public BiometricCancelListener2(BiometricHelper obj) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger3.logInfo(new StringBuilder().append("y01").append("BiometricPrompt click cancel btn").toString());
        UiEventBus.sendEvent(50017);
    }
}
