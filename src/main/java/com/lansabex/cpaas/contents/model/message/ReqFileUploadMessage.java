package com.lansabex.cpaas.contents.model.message;

import com.synono.doc.vcmsg.model.ReqFileTransfer;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqFileUploadMessage extends IResponsiveMessage {

    public ReqFileUploadMessage(ReqFileTransfer body, IMessageCallBack callback) {
        // Code 300 uploads one file; an error goes to the UI with the event type.
        super(300, body, callback);
        logTag = "ReqFileUploadMessage";
    }
}
