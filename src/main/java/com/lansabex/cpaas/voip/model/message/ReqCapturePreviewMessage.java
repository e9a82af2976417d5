package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.SnapshotData;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqCapturePreviewMessage extends IResponsiveMessage {

    public ReqCapturePreviewMessage(SnapshotData body, IMessageCallBack callback) {
        // Code 759 (not in the protocol tables) asks the engine for a snapshot of the local preview.
        super(759, body, callback);
        logTag = "ReqCapturePreviewMessage";
    }
}
