/*
 * Carries one on/off flag as a message body, false unless set.
 */
package com.synono.doc.vcmsg.model;

public class ChangeSpeakerStatusReq extends MsgBody {
    public boolean isOn;

    public boolean getIsOn() {
        return isOn;
    }

    public void setIsOn(boolean isOn) {
        this.isOn = isOn;
    }
}
