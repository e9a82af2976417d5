/*
 * Stand-in for the Samsung SDK's SsdkUnsupportedException (Samsung Pass / Spass fingerprint SDK,
 * not served by any registry): thrown when the device has no Samsung SDK support.
 */
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
