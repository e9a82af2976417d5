package unnamed;

import android.hardware.biometrics.BiometricPrompt;

/**
 * Forwards biometric prompt outcomes to the UI event bus as numeric codes; the constructor argument
 * is accepted but not stored.
 */
public class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {


    public BiometricAuthCallback(BiometricHelper helper) {
    }

    /**
     * Called when an unrecoverable error has been encountered and the operation is complete.
     *
     * @param errorCode   An integer identifying the error message
     * @param errString A human-readable error string that can be shown in UI
     */
    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);

        // Canceled, lockout, permanent lockout, timeout and user cancel all report 50017; only
        // missing enrollment reports 50020, and any other code reports nothing but is still logged
        // below.
        switch (errorCode){
            case BiometricPrompt.BIOMETRIC_ERROR_CANCELED:
            case BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT:
            case BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT:
                UiEventBus.sendEvent(50017);
                break;
            case BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT:
                UiEventBus.sendEvent(50017);
                break;
            case BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED:
                UiEventBus.sendEvent(50017);
                break;
            case BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS:
                UiEventBus.sendEvent(50020);
                break;
        }

        Logger3.logInfo("y01 onAuthenticationError() errorCode: " + errorCode + ", errString: " + errString);
    }

    /**
     * Called when a biometric is recognized.
     *
     * @param result An object containing authentication-related data
     */
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // Success always reports 50016, independent of the result contents.
        super.onAuthenticationSucceeded(result);

        UiEventBus.sendEvent(50016);
    }
}
