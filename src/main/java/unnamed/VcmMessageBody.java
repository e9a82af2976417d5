/*
 * Message handler created with type 784 for the given body and listener. When needsResponse is
 * false, the callback is cleared and no response is expected.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

public class VcmMessageBody extends ForwardingMsgHandler
{
    public VcmMessageBody(MsgBody body, MessageListener listener, boolean needsResponse)
    {
        super(784, body, listener);
        if (!needsResponse)
        {
        	this.callback = null;
        	this.needsResponse = false;
        }
    }
}
