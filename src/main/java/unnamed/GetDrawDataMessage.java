package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqDrawData;

public class GetDrawDataMessage extends MeetingRequest {
    public GetDrawDataMessage(ReqDrawData drawData, ResponseHandler2 responseHandler) {
        // Request type 306, marked as a whiteboard request.
        super(306, drawData, responseHandler);

        responded = true;
    }

    @Override
    public void onResponse(MeetingRequest r, int responseType, MsgBody body) {
        if(callback == null) {
            ViewHelpers.logInfoWithString("[ReqGetDrawDataMessage] ", "ReqGetDrawDataMessage, recvResponseMessage() callback is null!!!");
        }
        else {
            // The response body is cast to ReqDrawData, so any other body type throws
            // ClassCastException.
            callback.handleResMessage(r, responseType, (ReqDrawData) body);
        }
    }

    @Override
    public void onErrorResponse(MeetingRequest r, int responseType, int code) {
    }
}
