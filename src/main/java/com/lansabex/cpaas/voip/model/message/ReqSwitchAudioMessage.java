package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.ChangeAudioStatusReq;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqSwitchAudioMessage extends IResponsiveMessage {

    public ReqSwitchAudioMessage(ChangeAudioStatusReq body, IMessageCallBack callback) {
        // Code 705 turns the microphone on or off.
        super(705, body, callback);
        logTag = "ReqSwitchAudioMessage";
    }
}
