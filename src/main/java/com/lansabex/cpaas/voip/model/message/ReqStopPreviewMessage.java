package com.lansabex.cpaas.voip.model.message;

import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

/**
 * Request to stop the local camera preview only; sent one way. The code (752) is not known from the protocol tables: it is the free one beside the camera requests 747, 748 and 751.
 */
public class ReqStopPreviewMessage extends IResponsiveMessage {

    public ReqStopPreviewMessage(IMessageCallBack callback) {
        super(752, null, callback);
        logTag = "ReqStopPreviewMessage";
        mIsNeedResponse = false;
    }
}
