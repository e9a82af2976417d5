package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.EncryptionData;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqDecryptDataMessage extends IResponsiveMessage {

    public ReqDecryptDataMessage(EncryptionData body, IMessageCallBack callback) {
        // Code 203 has the engine decrypt a block of data; the result comes back to the callback.
        super(203, body, callback);
        logTag = "ReqDecryptDataMessage";
    }
}
