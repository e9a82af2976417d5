package com.lansabex.cpaas.contents.model.message;

import com.synono.doc.vcmsg.model.ReqFileTransfer;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqCancelFileTransferMessage extends IResponsiveMessage {

    public ReqCancelFileTransferMessage(ReqFileTransfer body, IMessageCallBack callback) {
        // Code 302 cancels the upload or download of one contents id.
        super(302, body, callback);
        logTag = "ReqCancelFileTransferMessage";
    }
}
