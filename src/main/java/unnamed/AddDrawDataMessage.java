/*
 * Sends a draw-data request as message type 300 and hands the reply to the callback given at
 * construction; error replies are ignored.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqDrawData;

public class AddDrawDataMessage extends MeetingRequest {
	public AddDrawDataMessage(ReqDrawData reqDrawData, ResponseHandler2 callback) {
		super(300, reqDrawData, callback);
		this.responded = true;
	}

	@Override
	public void onResponse(MeetingRequest requestMessage, int dataType, MsgBody responseData) {
		if (this.callback == null) {
			ViewHelpers.logTagged("[ReqAddDrawDataMessage] ", "ReqAddDrawDataMessage, recvResponseMessage() callback is null!!!");
		} else {
			// The body is cast to ReqDrawData, so a reply with any other body type throws
			// ClassCastException here.
			this.callback.handleResMessage(requestMessage, dataType, (ReqDrawData)responseData);
		}
	}

	@Override
	public void onErrorResponse(MeetingRequest observer, int dataType, int errorCode) {

	}
}
