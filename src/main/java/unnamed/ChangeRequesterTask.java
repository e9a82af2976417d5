package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;

/**
 * Asks the signalling server to make this user the requester (the one who shares) of the screen
 * share that another member started. The request carries no body and gets no reply of its own:
 * the server reports the change as event 787 (request sent) and 788 (requester changed), which
 * ChannelManager passes to the screen share channel.
 */
public class ChangeRequesterTask extends VcMessage {

    public ChangeRequesterTask(ScreenShareManager manager) {
        super(787, null, manager);
        this.needsResponse = false;
    }

    /** Sends the request; the result is BizLogicAdaptor's (0 when it went out). */
    public int request() {
        return sendRequest();
    }

    @Override
    public void onResponse(VcMessage request, int resultCode, MsgBody body) {
    }
}
