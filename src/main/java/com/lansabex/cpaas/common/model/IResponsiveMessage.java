package com.lansabex.cpaas.common.model;

import com.synono.doc.vcmsg.model.MsgBody;

/**
 * A request whose reply and error go to its callback; without a callback they are dropped.
 */
public class IResponsiveMessage extends IMessage {

    public IResponsiveMessage(int reqCode, MsgBody body, IMessageCallBack callBack) {
        super(reqCode, body, callBack);
    }

    @Override
    public void recvResponseMessage(IMessage response, int reliable, MsgBody body) {
        if (mCallBack != null) {
            mCallBack.handleResMessage(response, reliable, body);
        }
    }

    @Override
    public void recvErrorMessage(IMessage request, int reliable, int reason) {
        mErrorCode = reason;
        if (mCallBack != null) {
            mCallBack.handleResErrorMessage(request, reliable, reason);
        }
    }
}
