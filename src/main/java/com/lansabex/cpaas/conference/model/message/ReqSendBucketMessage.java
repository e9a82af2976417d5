/*
 * Wraps a SendBucketMessageReq and a callback in a plain IMessage built with the fixed value 106,
 * and clears mIsNeedResponse.
 */
package com.lansabex.cpaas.conference.model.message;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.SendBucketMessageReq;
import com.lansabex.cpaas.common.model.IMessage;
import com.lansabex.cpaas.common.model.IMessageCallBack;

public class ReqSendBucketMessage extends IMessage {

	public ReqSendBucketMessage(SendBucketMessageReq sBucketMessageReq, IMessageCallBack callback) {
		super(106, sBucketMessageReq, callback);
		mIsNeedResponse = false;
	}

	/**
	 * Both reply hooks are empty, so any response or error routed to this message is dropped here.
	 */
	@Override
	public void recvResponseMessage(IMessage response, int reliable, MsgBody body) {
		
	}

	@Override
	public void recvErrorMessage(IMessage response, int reliable, int reason) {
		
	}
}
