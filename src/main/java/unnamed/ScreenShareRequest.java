/*
 * Sends a screen-share message as type 712 with no callback, marked as not expecting a response;
 * onResponse does nothing.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.ReqScreenShare;

public class ScreenShareRequest extends VcMessage {

	public ScreenShareRequest(ReqScreenShare reqScreenShare) {
		super(712, reqScreenShare, null);
		this.needsResponse = false;
	}

	@Override
	public void onResponse(VcMessage vcMessage, int i, MsgBody msgBody) {

	}
}
