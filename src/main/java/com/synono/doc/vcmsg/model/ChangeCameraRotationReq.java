/*
 * Carries a single int rotation value as a message body, with no range check.
 */
package com.synono.doc.vcmsg.model;

public class ChangeCameraRotationReq extends MsgBody {
    public int rotation;

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
