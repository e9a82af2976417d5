package com.lansabex.cpaas.voip.model.message;

import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqSendSubscribeMessage extends IResponsiveMessage {

    public ReqSendSubscribeMessage() {
        // Code 758 (not in the protocol tables) subscribes to the call's media; no body and no callback, so no reply is awaited.
        super(758, null, null);
        logTag = "ReqSendSubscribeMessage";
        mIsNeedResponse = false;
    }
}
