/*
 * Builds a responsive request message around a ChangeResolutionReq, passing the fixed value 723
 * and the caller's callback to the superclass and setting logTag to the class name.
 */
package com.lansabex.cpaas.conference.model.message;

import com.synono.doc.vcmsg.model.ChangeResolutionReq;
import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqChangeResolutionMessage extends IResponsiveMessage {

	public ReqChangeResolutionMessage(ChangeResolutionReq changeResolutionReq, IMessageCallBack callback) {
		super(723, changeResolutionReq, callback);
		logTag = "ReqChangeResolutionMessage";
	}
}
