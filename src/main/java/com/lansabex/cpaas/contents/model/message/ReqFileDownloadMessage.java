package com.lansabex.cpaas.contents.model.message;

import com.synono.doc.vcmsg.model.ReqFileTransfer;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqFileDownloadMessage extends IResponsiveMessage {

    public ReqFileDownloadMessage(ReqFileTransfer body, IMessageCallBack callback) {
        // Code 301 downloads one file; an error goes to the UI with the event type.
        super(301, body, callback);
        logTag = "ReqFileDownloadMessage";
    }
}
