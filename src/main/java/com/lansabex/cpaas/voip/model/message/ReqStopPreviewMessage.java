package com.lansabex.cpaas.voip.model.message;

import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

/**
 * Request to stop the local camera preview only; sent one way. The code (759) is not known from the protocol tables: it is a free one after the voip requests (752 is the single voip participant).
 */
public class ReqStopPreviewMessage extends IResponsiveMessage {

    public ReqStopPreviewMessage(IMessageCallBack callback) {
        super(759, null, callback);
        logTag = "ReqStopPreviewMessage";
        mIsNeedResponse = false;
    }
}
