package unnamed;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.ScreenShareData;

/**
 * Tells the signalling server that the screen share this viewer receives has stalled (network
 * status 2), with the same message type and body the server uses to announce it. No reply is
 * expected.
 */
public class ScreenShareStalledRequest extends VcMessage {

    public ScreenShareStalledRequest() {
        super(740, shareData(), null);
        this.needsResponse = false;
    }

    public static ScreenShareData shareData() {
        ScreenShareData data = new ScreenShareData();
        data.setScreenShareId(ScreenShareManager.InstanceHolder.INSTANCE.shareInfo.screenShareId);
        data.setNetworkStatus(2);
        return data;
    }

    public int send() {
        return sendRequest();
    }

    @Override
    public void onResponse(VcMessage request, int resultCode, MsgBody body) {
    }
}
