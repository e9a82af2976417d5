/*
 * Stand-in for the Samsung Pass SDK's SpassFingerprint (not served by any registry). The device it
 * stands for has no Samsung fingerprint sensor (see Spass): no finger is registered, and every
 * request is refused with SpassInvalidStateException, as the SDK does when its service is absent.
 */
package com.samsung.android.sdk.pass;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;

public class SpassFingerprint {
    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }

    public interface RegisterListener {
        void onFinished();
    }

    public SpassFingerprint(Context context) {
    }

    private static SpassInvalidStateException noService() {
        return new SpassInvalidStateException("Samsung fingerprint service is not on this device", 1);
    }

    public boolean hasRegisteredFinger() {
        return false;
    }

    public int getIdentifiedFingerprintIndex() {
        throw noService();
    }

    public String getGuideForPoorQuality() {
        throw noService();
    }

    public void setIntendedFingerprintIndex(ArrayList<Integer> indexes) {
        throw noService();
    }

    public void startIdentify(IdentifyListener listener) {
        throw noService();
    }

    public void startIdentifyWithDialog(Context context, IdentifyListener listener, boolean ownDialog) {
        throw noService();
    }

    public void cancelIdentify() {
        throw noService();
    }

    public void registerFinger(Context context, RegisterListener listener) {
        throw noService();
    }

    public SparseArray<String> getRegisteredFingerprintName() {
        return null;
    }

    public SparseArray<String> getRegisteredFingerprintUniqueID() {
        return null;
    }

    public void setDialogTitle(String title, int color) {
        throw noService();
    }

    public void setDialogIcon(String iconName) {
        throw noService();
    }

    public void setDialogBgTransparency(int transparency) {
        throw noService();
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        throw noService();
    }

    public void setDialogButton(String text) {
        throw noService();
    }

    public void changeStandbyString(String text) {
        throw noService();
    }
}
