package com.lansabex.cpaas.contents.model.message;

import com.synono.doc.vcmsg.model.RegisterReq;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqRegisterMessage extends IResponsiveMessage {

    public ReqRegisterMessage(RegisterReq body, IMessageCallBack callback) {
        // Code 110 registers the file transfer session; ContentsManager handles its reply and error.
        super(110, body, callback);
        logTag = "ReqRegisterMessage";
    }
}
