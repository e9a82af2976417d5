/*
 * MeetingRequest built with code 115 and a ReqMeeting, with responded set to true at construction.
 * Error and normal replies go straight to the ResponseHandler2 given at construction, and with no
 * callback they are logged and dropped.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;

public class JoinLockOnOffMessage extends MeetingRequest {

    public JoinLockOnOffMessage(ReqMeeting reqSummary, ResponseHandler2 callback) {
        super(115, reqSummary, callback);
        this.responded = true;
    }

    @Override
    public void onErrorResponse(MeetingRequest request, int errorCode, int msgId) {
        if (callback==null) {
            Logger3.logError("ReqJoinLockOnOffMessage, recvErrorMessage() callback is null!!!");
            return;
        }

        callback.handleResErrorMessage(request, errorCode, msgId);
    }

    @Override
    public void onResponse(MeetingRequest request, int resultCode, MsgBody resMsg) {
        if (callback==null) {
            Logger3.logError("ReqJoinLockOnOffMessage, recvResponseMessage() callback is null!!!");
            return;
        }

        callback.handleResMessage(request, resultCode, resMsg);

    }

}
