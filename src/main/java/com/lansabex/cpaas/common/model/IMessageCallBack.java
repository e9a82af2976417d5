package com.lansabex.cpaas.common.model;

import com.synono.doc.vcmsg.model.MsgBody;

/**
 * Receives the reply (or the error) of a request sent as an IMessage.
 */
public interface IMessageCallBack {
    void handleResMessage(IMessage request, int what, MsgBody body);

    void handleResErrorMessage(IMessage request, int what, int errorCode);
}
