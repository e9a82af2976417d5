/*
 * Carries one pause flag as a message body; it is false until set.
 */
package com.synono.doc.vcmsg.model;

public class ChangeRecvingAudioStatusReq extends MsgBody {
    public boolean isPause;

    public boolean getIsPause() {
        return isPause;
    }

    public void setISPause(boolean isPause) {
        this.isPause = isPause;
    }
}
