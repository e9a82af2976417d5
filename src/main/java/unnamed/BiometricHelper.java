/*
 * Decides whether the device may use the platform biometric prompt, and holds one shared instance.
 * The check needs API level 28 or higher, optionally a stored token equal to "registered", and a
 * Build.MODEL containing one of four listed model codes.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

public class BiometricHelper {
    public BiometricPrompt biometricPrompt;

    /**
     * The instance is built when InstanceHolder is first initialized, normally on the first
     * getInstance call, and class initialization runs that once.
     */
    public static class InstanceHolder {
        public static final BiometricHelper instance = new BiometricHelper(null);
    }

    public BiometricHelper(BiometricCancelListener cancelListener) {
    }

    public static BiometricHelper getInstance() {
        return InstanceHolder.instance;
    }

    public static boolean supportsBiometricPrompt() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public static boolean isSamsungBiometricDevice(boolean checkRegistration) {
        if (!supportsBiometricPrompt()) {
            return false;
        }

        if (checkRegistration && !AppPreferences.getInstance().getEommasonToken().equals("registered")) {
            return false;
        }

        String model = Build.MODEL;
        return model != null && (
                model.contains("SM-N950")
                        || model.contains("SM-N960")
                        || model.contains("SM-G950")
                        || model.contains("SM-G960")
        );
    }
}
