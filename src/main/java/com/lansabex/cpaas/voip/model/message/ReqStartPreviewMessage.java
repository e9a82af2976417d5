package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.MediaData;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

/**
 * Request to start the local camera preview only (layout and camera id), not told to the others; sent one way. The code (749) is not known from the protocol tables: it is the free one beside the camera requests 747, 748 and 751.
 */
public class ReqStartPreviewMessage extends IResponsiveMessage {

    public ReqStartPreviewMessage(MediaData mediaData, IMessageCallBack callback) {
        super(749, mediaData, callback);
        logTag = "ReqStartPreviewMessage";
        mIsNeedResponse = false;
    }
}
