package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.MediaData;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

/**
 * Request 702: the local member's media (layer, layout, audio and video status); sent one way.
 */
public class ReqUpdateLocalLayoutMessage extends IResponsiveMessage {

    public ReqUpdateLocalLayoutMessage(MediaData mediaData, IMessageCallBack callback) {
        super(702, mediaData, callback);
        logTag = "ReqUpdateLocalLayoutMessage";
        mIsNeedResponse = false;
    }
}
