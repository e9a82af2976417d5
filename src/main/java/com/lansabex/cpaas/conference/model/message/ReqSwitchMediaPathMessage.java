/*
 * Wraps a ReqSwitchMediaPath and a callback in a plain IMessage built with the fixed value 725,
 * and clears mIsNeedResponse.
 */
package com.lansabex.cpaas.conference.model.message;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.ReqSwitchMediaPath;
import com.lansabex.cpaas.common.model.IMessage;
import com.lansabex.cpaas.common.model.IMessageCallBack;

public class ReqSwitchMediaPathMessage extends IMessage {

    public ReqSwitchMediaPathMessage(ReqSwitchMediaPath req, IMessageCallBack callback) {
        super(725, req, callback);
        mIsNeedResponse = false;
    }

    /**
     * Both reply hooks are empty, so this class never calls the callback on a response or error.
     */
    @Override
    public void recvResponseMessage(IMessage response, int reliable, MsgBody body) {

    }

    @Override
    public void recvErrorMessage(IMessage response, int reliable, int reason) {

    }
}
