package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.ActorData;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqRemoveSingleVoipParticipantMessage extends IResponsiveMessage {

    public ReqRemoveSingleVoipParticipantMessage(ActorData body, IMessageCallBack callback) {
        // Code 753 removes one actor from the call's participants; the reply goes to the callback.
        super(753, body, callback);
        logTag = "ReqRemoveSingleVoipParticipantMessage";
    }
}
