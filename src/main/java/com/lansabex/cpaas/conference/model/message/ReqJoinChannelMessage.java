/*
 * Wraps a JoinReq and its callback in a responsive message built with the fixed value 100, and
 * sets logTag to the class name.
 */
package com.lansabex.cpaas.conference.model.message;

import com.synono.doc.vcmsg.model.JoinReq;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqJoinChannelMessage extends IResponsiveMessage {

    public ReqJoinChannelMessage(JoinReq joinReq, IMessageCallBack callback) {
        super(100, joinReq, callback);
        logTag = "ReqJoinChannelMessage";
    }
}
