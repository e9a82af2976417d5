package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.ReqVoip;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqSetAiNoiseReductionMessage extends IResponsiveMessage {

    public ReqSetAiNoiseReductionMessage(ReqVoip body) {
        // Code 700 (voip request) carrying the AI noise reduction flag; sent one way.
        super(700, body, null);
        logTag = "ReqSetAiNoiseReductionMessage";
        mIsNeedResponse = false;
    }
}
