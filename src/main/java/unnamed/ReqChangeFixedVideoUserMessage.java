/*
 * Sends a ReqMeeting under code 118 through MeetingRequest, marking it responded at construction,
 * and hands the reply or error to the ResponseHandler2 callback. With no callback it logs an error
 * and drops the reply.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;

public class ReqChangeFixedVideoUserMessage  extends MeetingRequest{

	public ReqChangeFixedVideoUserMessage(ReqMeeting msg, ResponseHandler2 handler) {
		super(118, msg, handler);
		responded = true;
	}

	@Override
	public void onResponse(MeetingRequest request, int retCode, MsgBody body) {
		ResponseHandler2 listener = callback;

		if (listener == null)			
		{
			ViewHelpers.logError("ReqChangeFixedVideoUserMessage, recvResponseMessage() callback is null!!!");			
			return;
		}

		// The body is cast to ResMeeting, so any other MsgBody type throws ClassCastException.
		listener.handleResMessage(request, retCode, (ResMeeting) body);			
	}
	
	@Override
	public void onErrorResponse(MeetingRequest request, int retCode, int cmd) {
		ResponseHandler2 listener = callback;
		if (listener == null)			
		{
			ViewHelpers.logError("ReqChangeFixedVideoUserMessage, recvErrorMessage() callback is null!!!");				
			return;
		}
		
		listener.handleResErrorMessage(request, retCode, cmd);			
	}	
}
