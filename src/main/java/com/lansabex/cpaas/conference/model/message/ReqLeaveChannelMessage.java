/*
 * Builds a responsive message from the fixed value 100-series code 102, no payload and the given
 * callback, and sets logTag to the class name.
 */
package com.lansabex.cpaas.conference.model.message;

import com.lansabex.cpaas.common.model.IMessageCallBack;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqLeaveChannelMessage extends IResponsiveMessage {

	public ReqLeaveChannelMessage(IMessageCallBack callback) {
		super(102, null, callback);
		logTag = "ReqLeaveChannelMessage";
	}
}
