package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.ChangeVideoStatusReq;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

/**
 * Request 704: the local video on or off with its resolution, camera and layout, told to the others; sent one way.
 */
public class ReqSwitchVideoMessage extends IResponsiveMessage {

    public ReqSwitchVideoMessage(ChangeVideoStatusReq req, IMessageCallBack callback) {
        super(704, req, callback);
        logTag = "ReqSwitchVideoMessage";
        mIsNeedResponse = false;
    }
}
