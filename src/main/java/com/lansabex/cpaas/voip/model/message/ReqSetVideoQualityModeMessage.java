package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.ReqVoip;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqSetVideoQualityModeMessage extends IResponsiveMessage {

    public ReqSetVideoQualityModeMessage(ReqVoip body, IMessageCallBack callback) {
        // Code 700 (voip request) carrying the video preference; without a callback no reply is awaited.
        super(700, body, callback);
        logTag = "ReqSetVideoQualityModeMessage";
    }
}
