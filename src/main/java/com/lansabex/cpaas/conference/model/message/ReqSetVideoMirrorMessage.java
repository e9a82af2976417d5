/*
 * Wraps a ReqVoip in a responsive message built with the fixed value 721, with logTag set to the
 * class name and mIsNeedResponse cleared.
 */
package com.lansabex.cpaas.conference.model.message;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.ReqVoip;
import com.lansabex.cpaas.common.model.IMessage;
import com.lansabex.cpaas.common.model.IResponsiveMessage;

public class ReqSetVideoMirrorMessage extends IResponsiveMessage {

    public ReqSetVideoMirrorMessage(ReqVoip reqVoip) {
        // No callback is accepted, so null is passed in its place.
        super(721, reqVoip, null);
        logTag = "ReqSetVideoMirrorMessage";
        mIsNeedResponse = false;
    }

	/**
	 * Empty overrides discard any response or error that reaches this message.
	 */
	@Override
	public void recvResponseMessage(IMessage response, int reliable, MsgBody body) {

	}

    @Override
    public void recvErrorMessage(IMessage request, int reliable, int reason) {

    }
}
