/*
 * Base class for meeting protocol requests: it serializes the message body at construction, sends
 * itself through MBizLogicAdaptor, and leaves response handling to subclasses.
 */
package unnamed;

import com.lansabex.meeting.common.controller.MBizLogicAdaptor;
import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;

public abstract class MeetingRequest {

    public ResponseHandler2 callback;
    public int msgType;
    public MsgBody body;
    public byte[] bodyBytes;

    public boolean responded;

    public MeetingRequest(int msgType, MsgBody body, ResponseHandler2 callback) {
        // A null body leaves both body and bodyBytes null; otherwise bodyBytes is encoded here
        // from the body.
        if (body != null) {
            this.body = body;
            bodyBytes = MessageCodec.serialize(body);
        }
        this.msgType = msgType;

        this.callback = callback;
    }


    /**
     * Returns whatever int MBizLogicAdaptor.requestEvent reports.
     */
    public int send() {
        return MBizLogicAdaptor.getInstance().requestEvent(this);
    }


    public abstract void onErrorResponse(MeetingRequest req, int msgType, int errCode);

    public abstract void onResponse(MeetingRequest req, int msgType, MsgBody msgBody);
}
