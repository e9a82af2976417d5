/*
 * Builds a payload-less IMessage with the fixed value 104 and no callback, with mIsNeedResponse
 * cleared.
 */
package com.lansabex.cpaas.conference.model.message;

import com.synono.doc.vcmsg.model.MsgBody;
import com.lansabex.cpaas.common.model.IMessage;

public class ReqStartNetworkInfoMessage extends IMessage {

	public ReqStartNetworkInfoMessage() {
		super(104, null, null);
		mIsNeedResponse = false;
	}

	/**
	 * Empty hooks ignore any response or error that reaches this message.
	 */
	@Override
	public void recvResponseMessage(IMessage response, int reliable, MsgBody body) {

	}

	@Override
	public void recvErrorMessage(IMessage response, int reliable, int reason) {

	}
}
