package com.lansabex.cpaas.common.model.message;

import com.synono.doc.vcmsg.model.ServerLog;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqSendApplicationStatusMessage extends IResponsiveMessage {

    public ReqSendApplicationStatusMessage(ServerLog serverLog, IMessageCallBack callback) {
        // Code 901 sends one server-log record (device status, network status, resolution); the
        // reply goes to the callback when there is one.
        super(901, serverLog, callback);
        logTag = "ReqSendApplicationStatusMessage";
    }
}
