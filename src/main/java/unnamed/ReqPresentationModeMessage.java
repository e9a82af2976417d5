/*
 * A meeting request built with the number 113. It forwards error responses and normal responses to
 * its callback, casting a normal response's body to ResMeeting.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqMeeting;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;

/**
 * 발표자와 프리젠테이션 설정 요청 메시지
 */
public class ReqPresentationModeMessage extends MeetingRequest {
    
    public ReqPresentationModeMessage(ReqMeeting header, ResponseHandler2 callback) {
        super(113, header, callback);
        // The responded flag is set right after the superclass is built.
        responded = true;
    }

    /**
     * callback method for error message
     */
    @Override
    public void onErrorResponse(MeetingRequest request, int errorCode, int detailCode) {
        // With no callback, the error is logged and dropped.
        if (callback == null) {
            Logger3.logError("ReqPresentationModeMessage, recvErrorMessage() callback is null!!!");
            return;
        }
        callback.handleResErrorMessage(request, errorCode, detailCode);
    }

    /**
     * callback method for responsed message
     */
    @Override
    public void onResponse(MeetingRequest request, int responseCode, MsgBody msgBody) {
        if (callback == null) {
            Logger3.logError("ReqPresentationModeMessage, recvResponseMessage() callback is null!!!");
            return;
        }
        // A body that is not a ResMeeting throws ClassCastException.
        callback.handleResMessage(request, responseCode, (ResMeeting)msgBody);
    }

}
