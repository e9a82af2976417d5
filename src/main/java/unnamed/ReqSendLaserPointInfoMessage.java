/*
 * Wraps a LaserPointInfo into a MeetingRequest created with code 302 and a ResponseHandler2
 * callback. It sets responded at construction and ignores error responses. Any response body is
 * handed on to the callback as ReqDrawData.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.LaserPointInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqDrawData;

public class ReqSendLaserPointInfoMessage extends MeetingRequest {

    public ReqSendLaserPointInfoMessage(LaserPointInfo req, ResponseHandler2 callback) {
        super(302, req, callback);
        this.responded = true;
    }

    @Override
    public void onErrorResponse(MeetingRequest req, int responseType, int errorCode) {

    }

    @Override
    public void onResponse(MeetingRequest req, int responseType, MsgBody res) {
        ResponseHandler2 callback = this.callback;
        // Without a callback the response is only logged and then dropped.
        if (callback == null) {
            ViewHelpers.logInfoWithString("[ReqSendLaserPointInfoMessage] ","ReqSendLaserPointInfoMessage, recvResponseMessage() callback is null!!!");
            return;
        }
        // The cast throws ClassCastException if the body is not a ReqDrawData.
        callback.handleResMessage(req, responseType, (ReqDrawData)res);
    }

}
