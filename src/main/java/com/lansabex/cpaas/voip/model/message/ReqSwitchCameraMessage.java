package com.lansabex.cpaas.voip.model.message;

import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

/**
 * Request 747: switch between the front and back camera; sent one way, the camera id is toggled by the caller.
 */
public class ReqSwitchCameraMessage extends IResponsiveMessage {

    public ReqSwitchCameraMessage(IMessageCallBack callback) {
        super(747, null, callback);
        logTag = "ReqSwitchCameraMessage";
        mIsNeedResponse = false;
    }
}
