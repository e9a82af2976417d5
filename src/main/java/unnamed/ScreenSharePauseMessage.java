package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

/**
 * The sharer's pause (709) or resume (710) of its own screen share; no body. The server answers
 * with the share data, which ScreenShareManager.onMessage turns into the pause state.
 */
public class ScreenSharePauseMessage extends VcMessage {

    public ScreenSharePauseMessage(int eventType, MessageListener listener) {
        super(eventType, null, listener);
        this.needsResponse = true;
    }

    @Override
    public void onResponse(VcMessage request, int resultCode, MsgBody body) {
        if (callback != null) {
            callback.onMessage(request, resultCode, body);
        }
    }
}
