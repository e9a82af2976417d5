/*
 * Wraps a RegisterReq and a callback in a responsive message constructed with the fixed value 111,
 * then sets logTag to the class name, so every instance differs only in payload and callback.
 */
package com.lansabex.cpaas.conference.model.message;

import com.synono.doc.vcmsg.model.RegisterReq;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqConnectFrontManagerSessionMessage extends IResponsiveMessage {

    public ReqConnectFrontManagerSessionMessage(RegisterReq reqRegister, IMessageCallBack callback) {
        super(111, reqRegister, callback);
        logTag = "ReqConnectFrontManagerSessionMessage";
    }
}
