/*
 * Request with type code 202 carrying ReqContents; a reply goes to the callback uncast when one is
 * set, and an error reply is dropped.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqContents;

public class ScreenShareResponseHandler extends MeetingRequest {
    public ScreenShareResponseHandler(ReqContents reqContents, ResponseHandler2 responseHandler) {
        super(202, reqContents, responseHandler);
        this.responded = true;
    }

    /**
     * Error codes are discarded without logging and never reach the callback.
     */
    @Override
    public void onErrorResponse(MeetingRequest meetingRequest, int i, int i2) {
    }

    @Override
    public void onResponse(MeetingRequest meetingRequest, int i, MsgBody msgBody) {
        ResponseHandler2 responseHandler = this.callback;
        if (responseHandler != null) {
            responseHandler.handleResMessage(meetingRequest, i, msgBody);
        }
    }
}
