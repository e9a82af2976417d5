package com.lansabex.cpaas.common;

import unnamed.CallStatusFlags;

/**
 * The local camera, microphone and speaker state reported to the server (sendDeviceInfo), kept in
 * the meeting side's CallStatusFlags fields.
 */
public class DeviceStatus extends CallStatusFlags {

    public boolean isCamOn() {
        return camera;
    }

    public void setCamOn(boolean isOn) {
        camera = isOn;
    }

    public boolean isMicOn() {
        return microphone;
    }

    public void setMicOn(boolean isOn) {
        microphone = isOn;
    }

    public boolean isSpkOn() {
        return speaker;
    }

    public void setSpkOn(boolean isOn) {
        speaker = isOn;
    }
}
