package com.lansabex.cpaas.common.model;

import com.synono.doc.vcmsg.model.MsgBody;

import unnamed.VcMessage;

/**
 * A request of the channel SDK: a VcMessage (event code, body, whether the adaptor keeps it to
 * pair it with the reply) whose reply and error come back through recvResponseMessage and
 * recvErrorMessage.
 */
public abstract class IMessage extends VcMessage {
    public String logTag = "IMessage";
    public boolean mIsNeedResponse = true;
    public IMessageCallBack mCallBack;
    /** The error code of the reply, 0 while the request has not failed. */
    public int mErrorCode = 0;

    public IMessage(int reqCode, MsgBody body, IMessageCallBack callBack) {
        super(reqCode, body, null);
        mCallBack = callBack;
    }

    public int getReqCode() {
        return eventType;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    /**
     * Subclasses set mIsNeedResponse after the constructor; it decides here whether the adaptor
     * queues the request for its reply.
     */
    @Override
    public int sendRequest() {
        needsResponse = mIsNeedResponse;
        return super.sendRequest();
    }

    @Override
    public void onResponse(VcMessage request, int resultCode, MsgBody body) {
        recvResponseMessage(this, resultCode, body);
    }

    public abstract void recvResponseMessage(IMessage response, int reliable, MsgBody body);

    public abstract void recvErrorMessage(IMessage request, int reliable, int reason);
}
