/*
 * A meeting request sent with code 224. Its response goes to the ResponseHandler2 callback given
 * at construction, or is only logged when that callback is null. Error responses are ignored.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqContents;

public class ChangePresenterRequest extends MeetingRequest {



	public ChangePresenterRequest(ReqContents reqContents, ResponseHandler2 callback) {
		super(224, reqContents, callback);
		responded = true;
	}

	@Override
	public void onResponse(MeetingRequest request, int resultCode, MsgBody resMessage) {
		if (callback == null) {
			ViewHelpers.logWithTag("[ReqChangePresenterMessage] ",
					"ReqChangePresenterMessage, recvResponseMessage() callback is null!!!");
			return;
		}
		callback.handleResMessage(request, resultCode, resMessage);
	}

	@Override
	public void onErrorResponse(MeetingRequest request, int resultCode, int errorCode) {

	}
}
