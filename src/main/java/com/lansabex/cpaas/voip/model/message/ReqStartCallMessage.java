package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.ReqVoip;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqStartCallMessage extends IResponsiveMessage {

    public ReqStartCallMessage(ReqVoip body, IMessageCallBack callback) {
        // Code 700 starts the call with our own actor; the reply goes to the callback.
        super(700, body, callback);
        logTag = "ReqStartCallMessage";
    }
}
