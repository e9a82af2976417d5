package unnamed;

import com.lansabex.cpaas.interfaces.model.MemberInfo;
import android.text.TextUtils;

import com.synono.doc.vcmsg.model.DrawData;
import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.ReqScreenShare;
import com.synono.doc.vcmsg.model.ScreenShareData;
import com.synono.doc.vcmsg.model.SendDrawDataReq;
import com.lansabex.cpaas.common.util.Log;

import java.util.ArrayList;

/**
 * Receives server responses and pushed messages for screen sharing and keeps the shared state,
 * timer and draw data in one instance reached through InstanceHolder.
 */
public class ScreenShareManager implements ScreenShareNotifyCallback, MessageListener, ScreenShareCallback {

    /**
     * Screen Share Information
     */
    public final ScreenShareState shareInfo;
    
    /**
     * Screen Share Timer
     */
    public final FloatTriple shareTimer;
    
    /**
     * Draw Data Manager
     */
    public final ProtoEntry drawDataManager;
    
    public boolean isSharing = false;

    /**
     * The shared screen's mouse cursor
     */
    public final MouseCursorInfo mouseCursor = new MouseCursorInfo();
    
    public int maxFps = 15;

    /** True while this viewer has the received share paused (ScreenShareView.pauseScreenShare). */
    public boolean receivePaused = false;
	    
    /**
     * SingletonHolder
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first touched; the public constructor still allows other
         * instances, while several methods read and write this one directly.
         */
        public static final ScreenShareManager INSTANCE = new ScreenShareManager();
    }
    
    /**
     * Constructor
     */
    public ScreenShareManager() {
        shareInfo = new ScreenShareState();
        shareTimer = new FloatTriple();
        drawDataManager = new ProtoEntry();
    }
    
    @Override
    public void onMessage(VcMessage message, int originEventType, MsgBody body) {
        
        Log.i("[ScreenShareManager] handleResMessage(), EventType : " + message.eventType);
        
        // Pause changes, share data updates and draw data replies are handled here; every other
        // event type only falls through to the UI notification below.
        switch (message.eventType) {
            // pause state changed
            case 709:
            case 710:  
                // The body is cast without a check, so these event types must always carry a
                // ScreenShareData body or a ClassCastException follows.
                boolean isPause = ((ScreenShareData) body).getIsPause();
                // State and capture are updated together so the stored pause flag matches what the
                // capture controller is doing.
                InstanceHolder.INSTANCE.shareInfo.setPaused(isPause);
                AppContext.screenCapturer.setPause(isPause);
                break;
                
            case 708:
            case 784:
                handleScreenShareData((ScreenShareData) body);
                break;
	            
            case 600:
                Log.i("[ScreenShareManager] handleSendDrawDataRes");
                break;
            
            default:
                break;
        }
        
        // Runs for every event type, handled or not, with the originating event type rather than
        // the response type.
        UiEventBus2.notifyEvent(originEventType);
    }
   
    /**
     * getHostMember
     * @return
     */
    public MemberInfo getHostMember() {
        ManagerTags conferenceMgr = AppContext.sessionManager;
        // Returns whatever the lookup gives for the current sharer's id, which may be null when no
        // share is active.
        return ((ConferenceManager2) conferenceMgr).findMemberByUserId(shareInfo.screenShareId);
    }
    
    /**
     * requestEraseAll
     * @return
     */
    public int requestEraseAll() {
        Log.i("[ScreenShareManager] requestEraseAll()");
        // Returns 0 without sending anything when offline.
        if (!AppContext.areManagersReady())
            return 0;
            
        
        SendDrawDataReq reqData = new SendDrawDataReq();
        ArrayList<DrawData> drawDatas;
        DrawData drawData;
        
        drawDatas = new ArrayList<DrawData>();
        drawData = new DrawData();
        // A single DrawData entry carries the erase command for the whole canvas.
        drawDatas.add(drawData);
        reqData.setDrawDataList(drawDatas);
        String screenShareId = shareInfo.screenShareId;
        boolean isShareHost = TextUtils.equals(screenShareId,
                ((ConferenceManager2) AppContext.sessionManager).localMember.getActorId());
        // A viewer sends type 17 along with the host id, while the host sends type 7 with no host
        // id.
        if (!isShareHost) {
            drawData.setDataType(17);
            reqData.setHostId(screenShareId);
        }
        else {
            drawData.setDataType(7);
        }
        
        SendDrawDataTask reqTask = new SendDrawDataTask(reqData, this);
        return reqTask.sendRequest();
    }

    /**
     * notify Screen share will stopped
     * @return
     */
    public int requestNotifyScreenShareEnd() {
        Log.i("[ScreenShareManager] requestNotifyScreenShareEnd()");
        // Marks the network status before sending, so it is set even if the request fails.
        InstanceHolder.INSTANCE.shareInfo.networkStatus = 1;
        SyncRequestMessage reqMessage = new SyncRequestMessage(null);
        int result = reqMessage.sendRequest();
        return result;
    }

    /**
     * notify Screen share will started
     * @param surfaceId
     * @param actorId
     * @return
     */
    public int requestNotifyScreenShareStart(long surfaceId, String actorId) {
        Log.d("[ScreenShareManager] requestNotifyScreenShareStart() surfaceId : " + surfaceId
                + ", actorId : " + actorId);
        
        ConferenceManager2 conferenceMgr = (ConferenceManager2) AppContext.sessionManager;
        MemberInfo member = conferenceMgr.findMemberByUserId(actorId);
        // The member's SSRC goes into the request, so an actor not present in the conference
        // returns -1 and nothing is sent.
        if (member == null) {
            Log.e("[ScreenShareManager] member is null!!!");
            return -1;
        }
        
        ReqScreenShare reqData = new ReqScreenShare();
        reqData.setWindowId(surfaceId);
        reqData.setUserId(actorId);
        reqData.setSsrc(member.getScreenShareSsrc());
        
        ScreenShareRequest reqMessage = new ScreenShareRequest(reqData);
        return reqMessage.sendRequest();
    }

    /**
     * start Screen share
     * @param width
     * @param height
     * @param isNoti
     * @return
     */
    public int requestStartScreenShare(int width, int height, boolean isNoti) {
        Log.i("[ScreenShareManager] requestStartScreenShare() width : " + width + ", height : "
                + height + ", isNoti : " + isNoti);
        
        // Refused only when notifying the server while a share already exists; a call with isNoti
        // false is sent whatever the status.
        if (InstanceHolder.INSTANCE.shareInfo.status != 0 && isNoti) {
            Log.e("[ScreenShareManager] requestStartScreenShare() Invalid ScreenShareInfo!!! --> "
                    + InstanceHolder.INSTANCE.shareInfo.screenShareId);
            return -10007;
        }
        
        ReqScreenShare reqData = new ReqScreenShare();
        reqData.setX(0);
        reqData.setY(0);
        reqData.setWidth(width);
        reqData.setHeight(height);
        reqData.setNotifyServer(isNoti);
        // The request always asks for 30 fps, independent of the maxFps field.
        reqData.setMaxFps(30);
        
        BodyMessage reqMessage = new BodyMessage(reqData, this, isNoti);
        int result = reqMessage.sendRequest();
        return result;
    }
    
    /**
     * stop AR project Share
     * @param reason
     * @param isNoti
     * @return
     */
    public int requestStopARShare(int reason, boolean isNoti) {
        Log.d("[ScreenShareManager] requestStopARShare() reason : " + reason + ", isNoti : " + isNoti);
        
        // Stopping with notification is refused when nothing is being shared; a call with isNoti
        // false always goes through.
        if (InstanceHolder.INSTANCE.shareInfo.status == 0 && isNoti) {
            Log.e("[ScreenShareManager] Invalid ScreenShareInfo!!!");
            return -10000;
        }
        
        ReqScreenShare reqData = new ReqScreenShare();
        reqData.setNetworkStatus(reason);
        reqData.setNotifyServer(isNoti);
        
        DocMessage reqMessage = new DocMessage(reqData, this, isNoti);
        int result = reqMessage.sendRequest();
        return result;
    }

    
    /**
     * stop Screen Share
     * @param reason
     * @param isNoti
     * @return
     */
    public int requestStopScreenShare(int reason, boolean isNoti) {
        Log.d("[ScreenShareManager] requestStopScreenShare() reason : " + reason + ", isNoti : " + isNoti);
        
        // Same guard as the AR stop: -10000 when notifying with status 0.
        if (InstanceHolder.INSTANCE.shareInfo.status == 0 && isNoti) {
            Log.e("[ScreenShareManager] Invalid ScreenShareInfo!!!");
            return -10000;
        }
        
        ReqScreenShare reqData = new ReqScreenShare();
        reqData.setNetworkStatus(reason);
        reqData.setNotifyServer(isNoti);
        
        VcMsgRequest reqMessage = new VcMsgRequest(reqData, this, isNoti);
        int result = reqMessage.sendRequest();
        return result;
    }
    
    /**
     * handle Screen Share Data
     * @param body
     */
    public void handleScreenShareData(ScreenShareData body) {
        // If it was already started when the screen share was stopped
        if(shareInfo.status != 0 && body.getStatus() == 0) {
            ((ScreenShareManager) AppContext.serviceManager).shareTimer.reset();
        }
        // The timer reset must run before update, since it compares the old status with the
        // incoming one.
        ScreenShareState info = shareInfo;
        info.update(body);

    }
    

    /**
     * The current share as the channel SDK reads it.
     */
    public ScreenShareState getScreenShareInfo() {
        return shareInfo;
    }

    /**
     * The member who shares, or null when nobody does (see getHostMember).
     */
    public MemberInfo getScreenShareHost() {
        return getHostMember();
    }

    /**
     * The sharer's mouse cursor as last reported.
     */
    public MouseCursorInfo getScreenMouseInfo() {
        return mouseCursor;
    }

    /**
     * A new viewer starts with the cursor at the origin until the sharer reports it.
     */
    public void initPosition() {
        mouseCursor.x = 0;
        mouseCursor.y = 0;
    }

    /**
     * start AR Share: like requestStartScreenShare, at the given frame rate.
     */
    public int requestStartARShare(int width, int height, boolean isNoti, int fps) {
        Log.i("[ScreenShareManager] requestStartARShare() width : " + width + ", height : "
                + height + ", isNoti : " + isNoti + ", fps : " + fps);

        if (InstanceHolder.INSTANCE.shareInfo.status != 0 && isNoti) {
            Log.e("[ScreenShareManager] requestStartARShare() Invalid ScreenShareInfo!!! --> "
                    + InstanceHolder.INSTANCE.shareInfo.screenShareId);
            return -10007;
        }

        ReqScreenShare reqData = new ReqScreenShare();
        reqData.setX(0);
        reqData.setY(0);
        reqData.setWidth(width);
        reqData.setHeight(height);
        reqData.setNotifyServer(isNoti);
        reqData.setMaxFps(fps);

        return new BodyMessage(reqData, this, isNoti).sendRequest();
    }

    /**
     * The sharer pauses its share (request 709); the server's answer sets the pause (onMessage).
     */
    public int requestPauseScreenShare() {
        Log.i("[ScreenShareManager] requestPauseScreenShare()");
        return new ScreenSharePauseMessage(709, this).sendRequest();
    }

    /**
     * The sharer resumes its paused share (request 710).
     */
    public int requestResumeScreenShare() {
        Log.i("[ScreenShareManager] requestResumeScreenShare()");
        return new ScreenSharePauseMessage(710, this).sendRequest();
    }

    /**
     * Sends draw data to the sharer (request 600).
     */
    public int requestAddDrawData(SendDrawDataReq reqData) {
        Log.i("[ScreenShareManager] requestAddDrawData()");
        if (!AppContext.areManagersReady())
            return 0;
        return new SendDrawDataTask(reqData, this).sendRequest();
    }

    /**
     * Erases one member's drawings: a single DrawData of type 18 naming that member, sent to the
     * sharer.
     */
    public int requestEraseActor(String actorId) {
        Log.i("[ScreenShareManager] requestEraseActor() actorId : " + actorId);
        if (!AppContext.areManagersReady())
            return 0;

        SendDrawDataReq reqData = new SendDrawDataReq();
        ArrayList<DrawData> drawDatas = new ArrayList<DrawData>();
        DrawData drawData = new DrawData();
        drawData.setDataType(18);
        drawData.setUserId(actorId);
        drawDatas.add(drawData);
        reqData.setDrawDataList(drawDatas);
        reqData.setHostId(shareInfo.screenShareId);
        return new SendDrawDataTask(reqData, this).sendRequest();
    }

    /**
     * Asks the sharer to hand the share over to this member (request 787).
     */
    public int requestChangeScreenShareRequester() {
        Log.i("[ScreenShareManager] requestChangeScreenShareRequester()");
        return new ChangeRequesterTask(this).request();
    }

    /**
     * A viewer that can no longer keep up reports the share stalled (740, network status 2).
     */
    public int requestScreenShareStalled() {
        Log.i("[ScreenShareManager] requestScreenShareStalled()");
        return new ScreenShareStalledRequest().send();
    }

    /**
     * The viewer is back: the share is reported normal again (741, network status 1).
     */
    public int requestScreenShareUnStalled() {
        Log.i("[ScreenShareManager] requestScreenShareUnStalled()");
        return new ScreenShareUnstalledRequest().send();
    }
}
