/*
 * Carries the device ID and the server public key used during provisioning. Gson reads and writes
 * them under the JSON keys "DeviceId" and "PublicKey". The accessors only read or overwrite the
 * two public fields.
 */
package com.lansabex.emm.emmagent.service.general.inventory.provision;

import com.google.gson.annotations.SerializedName;

/**
 * 단말의 프로비저닝 과정에서 사용하는 단말 ID와 서버 공개키를 담는 클래스
 */
public class ProvisionInventoryEntity {

    /**
     * The Java name differs from the JSON key here: Gson maps "PublicKey" onto serverPublicKey.
     */
    @SerializedName("PublicKey")
    public String serverPublicKey;

    @SerializedName("DeviceId")
    public String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getServerPublicKey() {
        return serverPublicKey;
    }

    public void setServerPublicKey(String serverPublicKey) {
        this.serverPublicKey = serverPublicKey;
    }
}
