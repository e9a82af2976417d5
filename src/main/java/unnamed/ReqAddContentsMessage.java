/*
 * Request message of type 208 carrying ReqContents, with responded set at construction. onResponse
 * forwards the body as ResContents to the callback, or logs when there is none; error responses
 * are dropped.
 */
package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.MsgBody;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqContents;
import com.lansabex.meeting.protobuf.vcmsg.model.ResContents;

public class ReqAddContentsMessage extends MeetingRequest {
   public ReqAddContentsMessage(ReqContents contents, ResponseHandler2 handler) {
      super(208, contents, handler);
      this.responded = true;
   }

   @Override
   public void onResponse(MeetingRequest request, int result, MsgBody body) {
      if(this.callback == null) {
         ViewHelpers.logInfoWithString("[ReqAddContentsMessage] ", "ReqAddContentsMessage, recvResponseMessage() callback is null!!!");
      } else {
         // The cast assumes the body is ResContents; any other MsgBody throws ClassCastException
         // here.
         this.callback.handleResMessage(request, result, (ResContents)body);
      }
   }

   @Override
   public void onErrorResponse(MeetingRequest request, int result, int errorCode) {
   }
}
