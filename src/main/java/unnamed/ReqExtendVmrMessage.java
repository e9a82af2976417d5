/*
 * Meeting request built with code 124 that passes replies to its ResponseHandler2: normal replies
 * as ResMeeting and errors with their codes.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;

public class ReqExtendVmrMessage extends MeetingRequest {
    public ReqExtendVmrMessage(ReqMeeting reqmt, ResponseHandler2 callback) {
        super(124, reqmt, callback);
        this.responded = true;
    }

    @Override
    public void onResponse(MeetingRequest request, int statusCode, MsgBody msg) {
        // With no callback, the reply is logged and dropped.
        if(callback == null) {
            Logger3.logError("ReqExtendVmrMessage, recvResponseMessage() callback is null!!!");
            return;
        }

        // The body is cast to ResMeeting, so any other message type throws ClassCastException
        // here.
        callback.handleResMessage(request, statusCode, (ResMeeting)msg);
    }

    @Override
    public void onErrorResponse(MeetingRequest request, int errCode, int retConf) {
        if(callback == null) {
            Logger3.logError("ReqExtendVmrMessage, recvErrorMessage() callback is null!!!");
            return;
        }

        callback.handleResErrorMessage(request, errCode, retConf);
    }
}
