/*
 * Wraps ReqFeedbackData and a callback in a responsive message built with the fixed value 112,
 * leaving logTag as the superclass sets it.
 */
package com.lansabex.cpaas.conference.model.message;

import com.synono.doc.vcmsg.model.ReqFeedbackData;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqSendFeedbackMessage extends IResponsiveMessage {

    public ReqSendFeedbackMessage(ReqFeedbackData req, IMessageCallBack callback) {
        super(112, req, callback);
    }
}
