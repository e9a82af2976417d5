/*
 * Meeting request of type 122 whose responses are handed straight to the supplied
 * ResponseHandler2.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;

public class ChangeVideoModeMessage extends MeetingRequest {

    public ChangeVideoModeMessage(ReqMeeting param, ResponseHandler2 callback) {
        super(122, param, callback);
        this.responded = true;
    }

    @Override
    public void onResponse(MeetingRequest reqMessage, int type, MsgBody param) {
        // If the callback is null, this is logged and the response is dropped.
        ResponseHandler2 handler = callback;
        if (handler == null) {
            ViewHelpers.logInfoWithString("[ReqChangeVideoModeMessage] ", "ReqChangeVideoModeMessage, recvResponseMessage() callback is null!!!");
            return;
        }
        handler.handleResMessage(reqMessage, type, param);
    }

    @Override
    public void onErrorResponse(MeetingRequest request, int code, int serviceMsgType) {
    }
}
