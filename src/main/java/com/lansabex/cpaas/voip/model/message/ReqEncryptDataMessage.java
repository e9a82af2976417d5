package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.EncryptionData;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqEncryptDataMessage extends IResponsiveMessage {

    public ReqEncryptDataMessage(EncryptionData body, IMessageCallBack callback) {
        // Code 202 has the engine encrypt a block of data; the result comes back to the callback.
        super(202, body, callback);
        logTag = "ReqEncryptDataMessage";
    }
}
