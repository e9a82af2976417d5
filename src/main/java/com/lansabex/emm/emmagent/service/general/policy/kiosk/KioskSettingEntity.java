/*
 * Holds ten on/off switches of a kiosk (dedicated device) policy. Each switch is a boolean that
 * Gson maps from a JSON key, usually the field name with a capital first letter, such as useWiFi
 * from "UseWiFi" (useNfc comes from "UseNfc"). Every switch starts false. The is/set accessors
 * only read or write their own public field, so callers may use either the fields or the
 * accessors, and no switch depends on another.
 */
package com.lansabex.emm.emmagent.service.general.policy.kiosk;

import com.google.gson.annotations.SerializedName;
import com.lansabex.emm.emmagent.core.actionentity.base.AbstractEntity;

/**
 * 전용화 정책 항목을 정의하는 클래스
 */
public class KioskSettingEntity extends AbstractEntity {
    /**
     * The implicit no-argument constructor runs these initializers before Gson fills the fields.
     * So a key missing from the JSON leaves its switch false. For example, {"UseWiFi":true} gives
     * useWiFi true and the other nine false.
     */
    @SerializedName("UseWiFi")
    public boolean useWiFi = false;
    @SerializedName("UseBluetooth")
    public boolean useBluetooth = false;
    @SerializedName("UseNfc")
    public boolean useNfc = false;
    @SerializedName("UseMobileData")
    public boolean useMobileData = false;
    @SerializedName("UseLocation")
    public boolean useLocation = false;
    @SerializedName("UseDisplay")
    public boolean useDisplay = false;
    @SerializedName("UseScreenLock")
    public boolean useScreenLock = false;
    @SerializedName("UseSound")
    public boolean useSound = false;
    @SerializedName("UseDeviceMaintenance")
    public boolean useDeviceMaintenance = false;
    /**
     * This is separate from useMobileData. Each is read from its own key, and setting one never
     * changes the other.
     */
    @SerializedName("UseMobileNetwork")
    public boolean useMobileNetwork = false;

    /**
     * The getters use the is-prefix form for boolean properties. No setter validates its value or
     * touches another switch.
     */
    public boolean isUseWiFi() {
        return useWiFi;
    }

    public void setUseWiFi(boolean useWiFi) {
        this.useWiFi = useWiFi;
    }

    public boolean isUseBluetooth() {
        return useBluetooth;
    }

    public void setUseBluetooth(boolean useBluetooth) {
        this.useBluetooth = useBluetooth;
    }

    public boolean isUseNfc() {
        return useNfc;
    }

    public void setUseNfc(boolean useNfc) {
        this.useNfc = useNfc;
    }

    public boolean isUseMobileData() {
        return useMobileData;
    }

    public void setUseMobileData(boolean useMobileData) {
        this.useMobileData = useMobileData;
    }

    public boolean isUseLocation() {
        return useLocation;
    }

    public void setUseLocation(boolean useLocation) {
        this.useLocation = useLocation;
    }

    public boolean isUseDisplay() {
        return useDisplay;
    }

    public void setUseDisplay(boolean useDisplay) {
        this.useDisplay = useDisplay;
    }

    public boolean isUseScreenLock() {
        return useScreenLock;
    }

    public void setUseScreenLock(boolean useScreenLock) {
        this.useScreenLock = useScreenLock;
    }

    public boolean isUseSound() {
        return useSound;
    }

    public void setUseSound(boolean useSound) {
        this.useSound = useSound;
    }

    public boolean isUseDeviceMaintenance() {
        return useDeviceMaintenance;
    }

    public void setUseDeviceMaintenance(boolean useDeviceMaintenance) {
        this.useDeviceMaintenance = useDeviceMaintenance;
    }

    public boolean isUseMobileNetwork() {
        return useMobileNetwork;
    }

    public void setUseMobileNetwork(boolean useMobileNetwork) {
        this.useMobileNetwork = useMobileNetwork;
    }
}
