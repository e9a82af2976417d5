/*
 * Registers a client with the contents service and relays selected events to the UI. The
 * constructor installs this object as BizLogicAdaptor's contents notify callback. requestRegister
 * builds and sends the registration request with this object as its listener. The two callbacks
 * forward only chosen event types to UiEventBus2.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.RegisterReq;
import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.cpaas.common.util.Log;

public class ContentsNotifier implements ContentsNotifyCallback, MessageListener, MediaManager {

    /**
     * Trimmed actor id from the last requestRegister; null until then.
     */
    public String actorId;
    public ContentsNotifier() {

        BizLogicAdaptor.getInstance().setContentsNotifyCallback(this);
    }

    public final void logInfo(String str){

        Log.i("[ContentsManager]" + str);
    }

    /**
     * Returns whatever sendRequest reports; ap.actorId must be non-null because it is trimmed.
     */
    public int requestRegister(BaseOptions ap, String downloadPath) {
        logInfo("requestRegister() called");
        this.actorId = ap.actorId.trim();
        RegisterReq req = new RegisterReq();
        req.setServiceId(ap.serviceId);
        req.setActorId(this.actorId);
        req.setFeatureCode(8);
        req.setRsaPublicKey(ap.rsaPublicKey);
        req.setOsName("Android");
        req.setDeviceType("android");
        req.setOsVersion(Integer.toString(Build.VERSION.SDK_INT));
        req.setSdkVersion("0.6.3.2022042201_M");
        req.setDownloadPath(downloadPath);
        req.setConnectType(ap.connectType);
        req.setP2pPolicyCode(ap.p2pPolicyCode);
        return new RegisterMessage(req, this).sendRequest();
    }

    public void onNotifyError(int what, int arg1) {
        logInfo("onNotifyError() ***** EventType : " + what + ", errorCode : " + arg1);
        // event types reported as network errors
        if (what == 108 || what == 116 || what == 119) {
            Log.e("[ContentsManager]" + "onNotifyError() - Network Error!!!! errorCode : " + arg1 + " eventType : " + what);
            // The error code travels both in arg1 and in the bundle under "errorCode", with what
            // set to the event type.
            Message msg = Message.obtain();
            Bundle data = new Bundle();
            data.putInt("errorCode", arg1);
            msg.what = what;
            msg.arg1 = arg1;
            msg.setData(data);
            UiEventBus2.dispatchOrPost(msg);
        }
    }

    @Override
    public void onMessage(VcMessage vcMsg, int nResult, MsgBody body) {

        logInfo("handleResMessage() ***** EventType : " + vcMsg.eventType);
        // Only event type 106 forwards its result; other responses are just logged.
        if (vcMsg.eventType == 106) {
            UiEventBus2.sendEventArg(nResult, 0);
        }
    }
}
