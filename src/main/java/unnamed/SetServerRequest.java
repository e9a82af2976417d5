/*
 * Sends ReqSetServer under code 102 with a null listener and needsResponse false, so onResponse
 * does nothing.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.ReqSetServer;

public class SetServerRequest extends VcMessage {
  public SetServerRequest(ReqSetServer body, MessageListener listener) {
    super(102, body, null);
    needsResponse = false;
  }

  @Override public void onResponse(VcMessage vcMessage, int msgId, MsgBody msgBody) {
  }
}
