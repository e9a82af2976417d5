package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.ChangeSpeakerStatusReq;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqSwitchSpeakerMessage extends IResponsiveMessage {
    public final ChangeSpeakerStatusReq mReq;

    public ReqSwitchSpeakerMessage(ChangeSpeakerStatusReq body, IMessageCallBack callback) {
        // Code 755 turns the speaker (playback) on or off; the protocol table answers it with 756.
        super(755, body, callback);
        logTag = "ReqSwitchSpeakerMessage";
        mReq = body;
    }

    /** The speaker state this request asked for. */
    public boolean isOn() {
        return mReq.getIsOn();
    }
}
