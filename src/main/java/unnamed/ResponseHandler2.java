/*
 * Callbacks for a meeting request: one receives an error code, the other a message body.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;

public interface ResponseHandler2 {
    void handleResErrorMessage(MeetingRequest meetingRequest, int i, int errorCode);

    void handleResMessage(MeetingRequest meetingRequest, int i, MsgBody body);
}
