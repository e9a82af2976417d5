package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.ReqVoip;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqSetEchoCancelMessage extends IResponsiveMessage {

    public ReqSetEchoCancelMessage(ReqVoip body) {
        // Code 767 carries the echo cancel flag; sent one way.
        super(767, body, null);
        logTag = "ReqSetEchoCancelMessage";
        mIsNeedResponse = false;
    }
}
