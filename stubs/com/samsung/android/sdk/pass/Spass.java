/*
 * Stand-in for the Samsung Pass SDK's Spass (com.samsung.android.sdk.pass), which is not served by
 * any registry. It stands for a device without Samsung's fingerprint service: initialize refuses
 * with SsdkUnsupportedException and no feature is enabled, so the app falls back to the system's
 * BiometricPrompt (FingerprintManager, BaseCompatActivity).
 */
package com.samsung.android.sdk.pass;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;

public class Spass {
    public void initialize(Context context) throws SsdkUnsupportedException {
        throw new SsdkUnsupportedException("Samsung fingerprint service is not on this device");
    }

    public boolean isFeatureEnabled(int feature) {
        return false;
    }

    public String getVersionName() {
        return "";
    }
}
