/*
 * Sends a ReqMedia payload as meeting request code 405 and passes its outcome to a
 * ResponseHandler2. Error replies go to handleResErrorMessage. Normal replies are cast to ResMedia
 * and go to handleResMessage. Without a callback, both paths log an error and return.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMedia;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMedia;

public class UnmuteRequestMessage extends MeetingRequest {
    public UnmuteRequestMessage(ReqMedia reqMedia, ResponseHandler2 callback) {
        super(405, reqMedia, callback);
        this.responded = true;
    }

    @Override
    public void onErrorResponse(MeetingRequest requestMsg, int seq, int vcErrorCode) {
        if (this.callback == null) {
            Logger3.logError("ReqUnMuteRequestMessage, recvErrorMessage() callback is null!!!");
            return;
        }

        this.callback.handleResErrorMessage(requestMsg, seq, vcErrorCode);
    }

    @Override
    public void onResponse(MeetingRequest requestMsg, int seq, MsgBody msgBody) {
        if (this.callback == null) {
            Logger3.logError("ReqUnMuteRequestMessage, recvResponseMessage() callback is null!!!");
            return;
        }
        // A reply body that is not a ResMedia throws ClassCastException here.
        this.callback.handleResMessage(requestMsg, seq, (ResMedia) msgBody);
    }
}
