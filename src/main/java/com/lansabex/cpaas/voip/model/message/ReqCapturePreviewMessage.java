package com.lansabex.cpaas.voip.model.message;

import com.synono.doc.vcmsg.model.SnapshotData;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqCapturePreviewMessage extends IResponsiveMessage {

    public ReqCapturePreviewMessage(SnapshotData body, IMessageCallBack callback) {
        // Code 757 asks the engine for a snapshot of the local preview; the engine announces the
        // snapshot with notification 757 (onNotifySnapshotCreated).
        super(757, body, callback);
        logTag = "ReqCapturePreviewMessage";
    }
}
