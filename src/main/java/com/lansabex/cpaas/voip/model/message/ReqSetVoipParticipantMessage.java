package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.ChangeActorMediaStatusReq;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqSetVoipParticipantMessage extends IResponsiveMessage {

    public ReqSetVoipParticipantMessage(ChangeActorMediaStatusReq body, IMessageCallBack callback) {
        // Code 703 sets the media status of the listed actors; the reply goes to the callback.
        super(703, body, callback);
        logTag = "ReqSetVoipParticipantMessage";
    }
}
