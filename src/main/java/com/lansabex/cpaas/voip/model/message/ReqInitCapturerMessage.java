package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.MsgBody;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqInitCapturerMessage extends IResponsiveMessage {

    public ReqInitCapturerMessage(MsgBody body, IMessageCallBack callback) {
        // Code 748 initialises the video capturer once per join; no reply is awaited.
        super(748, body, callback);
        logTag = "ReqInitCapturerMessage";
        mIsNeedResponse = false;
    }
}
