/*
 * Base for messages handed to BizLogicAdaptor. The constructor serializes an optional body to
 * protobuf bytes in payload, and sendRequest passes the message to the adaptor and returns its int
 * result. Subclasses handle replies in onResponse.
 */
package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.parser.ProtoBufHandler;
import com.synono.doc.vcmsg.parser.ProtoBufHandlerException;
import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.cpaas.common.util.Log;

/**
 * base class of messages sent through BizLogicAdaptor
 */

public abstract class VcMessage {
    public byte [] payload;
    public int eventType;
    public boolean needsResponse;
    public MessageListener callback;

    public VcMessage(int eventType, MsgBody body, MessageListener callback) {
        if (body != null) {
            byte[] result = null;
            try {
                result = ProtoBufHandler.toByteArray(body);
            } catch (ProtoBufHandlerException e) {
                // If serialization fails, the error is logged and payload stays null, so the
                // message is still built without a body.
                Log.e("ProtobufProcess" + Log.getStackTraceString(e));
            }
            payload = result;
        }

        this.eventType = eventType;
        this.callback = callback;
    }

    public int sendRequest() {
        return BizLogicAdaptor.getInstance().requestEvent(this);
    }

    public abstract void onResponse(VcMessage request, int resultCode, MsgBody body);
}
