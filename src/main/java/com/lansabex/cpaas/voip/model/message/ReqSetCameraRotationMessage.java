package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.ChangeCameraRotationReq;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

/**
 * Request 751: the camera rotation in degrees; sent one way.
 */
public class ReqSetCameraRotationMessage extends IResponsiveMessage {

    public ReqSetCameraRotationMessage(ChangeCameraRotationReq req) {
        super(751, req, null);
        logTag = "ReqSetCameraRotationMessage";
        mIsNeedResponse = false;
    }
}
