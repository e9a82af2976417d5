package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.ActorData;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqSetSingleVoipParticipantMessage extends IResponsiveMessage {

    public ReqSetSingleVoipParticipantMessage(ActorData body, IMessageCallBack callback) {
        // Code 752 adds one actor to the call's participants; the reply goes to the callback.
        super(752, body, callback);
        logTag = "ReqSetSingleVoipParticipantMessage";
    }
}
