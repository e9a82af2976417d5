/*
 * Provides the screen share service: most entry points first check that PaasManager is alive and,
 * for many, that the channel is connected, then delegate to the screen share manager, screen
 * capturer or voip manager reached through PaasManager and return that call's integer result.
 * Rejected preconditions return fixed negative codes. Actor ids cross the boundary through
 * PaasManager.getEnc and getDec, so callers pass and receive ids converted on the way in and out.
 * Outgoing annotations go through sendDrawData, which builds one DrawData with parseReqDiagram;
 * received draw lists come back through parseReqDrawData and makeDiagram. The two draw counters
 * track the undo/redo position and are reported to the annotation manager listener after each
 * change, while share state pushes reach listeners through handlePushScreenShare and the listener
 * proxy.
 */
package com.lansabex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.synono.doc.vcmsg.model.DrawData;
import com.synono.doc.vcmsg.model.DrawPoint;
import com.synono.doc.vcmsg.model.SendDrawDataReq;
import com.lansabex.cpaas.core.CPaasCore;
import com.lansabex.cpaas.interfaces.model.CursorInfo;
import com.lansabex.cpaas.interfaces.model.Diagram;
import com.lansabex.cpaas.interfaces.model.MemberInfo;
import com.lansabex.cpaas.interfaces.model.ScreenShareInfo;
import unnamed.SurfaceActor;
import com.lansabex.sdk.listener.ScreenShareServiceListener;
import com.lansabex.sdk.util.PaaSLog;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import unnamed.AnnotationManager;
import unnamed.DrawItem;
import unnamed.DrawRectangle;
import unnamed.DrawStroke;
import unnamed.EllipseShape;
import unnamed.EraseStrokeDrawing;
import unnamed.FreehandStroke;
import unnamed.ImageDiagram;
import unnamed.LaserDiagram;
import unnamed.LineDiagram;
import unnamed.PenStrokeItem;
import unnamed.RedoDrawAction;
import unnamed.ScreenShareManager;
import unnamed.ScreenShareUtil;
import unnamed.ScreenShareStroke;
import unnamed.TextDrawObject;
import unnamed.UndoDiagram;
import unnamed.VanishingDrawObject;

/**
 * Holds only the two draw counters, the listener proxy and a main-thread handler; share state
 * itself is re-read from the managers reached through PaasManager on every call.
 */
public class ScreenShareServiceImpl implements ScreenShareService {
    public static final String TAG = "[PaasChannel][ScreenShareService]";

    /**
     * Number of drawings in the undo/redo history, including undone ones still available for redo;
     * updateDrawCount keeps it at or above the current count for types 11, 12, 99 and new
     * drawings.
     */
    public int mTotalDrawCount = 0;
    /**
     * Position inside that history: drawings currently applied. Undo lowers it, redo raises it
     * back toward mTotalDrawCount.
     */
    public int mCurrentDrawCount = 0;

    /**
     * Listener registration goes through this proxy, and the start-failed and participant
     * enabled/disabled events raised here are emitted on it.
     */
    public ScreenShareServiceListenerProxy mScreenShareServiceListenerProxy = new ScreenShareServiceListenerProxy();

    /**
     * Bound to the main looper, so the work posted by startLocalARShare runs on the UI thread
     * whatever thread the caller is on.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void logE(String message) {
        PaaSLog.e(message);
    }

    public static void logD(String message) {
        PaaSLog.d(message);
    }

    @Override
    public void initDrawCount() {
        // Called when a local share or AR share stops, when a participant's non-AR screen share
        // becomes enabled, and for draw type 7.
        mTotalDrawCount = 0;
        mCurrentDrawCount = 0;
    }


    /**
     * @param activity
     * @return Request permissions for recording screen
     * @see ScreenShareService#startLocalScreenShare(Activity)
     */
    @Override
    public int startLocalScreenShare(Activity activity) {
        logE(TAG + "startLocalScreenShare()");

        // The OS check comes before the manager and connection checks, so on an older device
        // -20009 is returned even when the manager is not alive.
        if (Build.VERSION.SDK_INT < 21) {
            logE(TAG + "startLocalScreenShare() - OS version not supported : " + Build.VERSION.SDK_INT);
            return -20009;
        }


        if (!PaasManager.isManagerAlive()) {
            return -20001;
        }

        if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
            return -20016;
        }

        // Capture starts only when requestOverlayPermission returns true; otherwise the method
        // still returns 0, so 0 means the preconditions passed, not that capture has begun.
        if (ScreenShareUtil.requestOverlayPermission(activity)) {
            ScreenShareUtil.startScreenCapture(activity);
        }
        return 0;
    }

    /**
     * @param resCode resultcode from activity result. RESULT_OK if the application ran successfully. RESULT_CANCELED if the user cancels the request.
     * @return Stop screen share capture
     * @see ScreenShareService#stopLocalScreenShare(int)
     */
    @Override
    public int stopLocalScreenShare(int resCode) {
        logE(TAG + "stopLocalScreenShare()");

        if (!PaasManager.isManagerAlive()) {
            return -20001;
        }

        if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
            return -20016;
        }

        // Only the current host may stop: a non-empty host id different from this user's id
        // returns -20030. An empty host id lets the stop go ahead.
        String hostId = getScreenShareHostId();
        if (!TextUtils.isEmpty(hostId) && !hostId.equals(Channel.getMyId())) {
            return -20030;
        }

        // The counters are reset and the channel service stopped only after the capturer reports a
        // successful stop; on failure -20011 is returned and the counters keep their values.
        if (!PaasManager.getScreenCapturer().stopCapture(resCode)) {
            return -20011;
        }

        initDrawCount();

        // stop service
        PaasManager.stopChannelService();

        return 0;
    }

    @Override
    public int startLocalARShare(final int width, final int height) {
        // Uses a default frame rate of 30.
        return startLocalARShare(width, height, 30);
    }

    /**
     * @param width  capturing width
     * @param height capturing height
     * @param fps    capturing frame rate
     * @return start local ar share service
     * @see ScreenShareService#startLocalARShare
     */
    @Override
    public int startLocalARShare(final int width, final int height, final int fps) {
        if (!PaasManager.isManagerAlive()) {
            return -20001;
        }

        if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
            return -20016;
        }
        // The work is posted rather than run inline, so the 0 returned below only says the checks
        // passed. A non-zero result from requestStartARShare is logged inside the runnable and
        // never reaches the caller.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                int ret;
                // The AR capture is started first, then the share request is sent with the same
                // width and height.
                PaasManager.getScreenCapturer().startARCapture(width, height, ScreenShareUtil.screenCaptureCallback);
                ret = PaasManager.getScreenShareManager().requestStartARShare(width, height, true, fps);
                if (ret != 0) {
                    logE(TAG + "Fail to StartScreenShare!! ret :" + ret);
                }
            }
        });

        return 0;
    }


    /**
     * @param resCode resultCode from activity result.
     *                RESULT_OK if the application ran successfully.
     *                RESULT_CANCELED if the user cancels the request.
     * @return Stop AR share service
     * @see ScreenShareService#stopLocalARShare(int)
     */
    @Override
    public int stopLocalARShare(int resCode) {
        logE(TAG + "stopLocalARShare()");

        if (!PaasManager.isManagerAlive()) {
            return -20001;
        }

        if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
            return -20016;
        }

        // Unlike stopLocalScreenShare there is no host check and the channel service is not
        // stopped; only the capture stop and the counter reset happen.
        if (!PaasManager.getScreenCapturer().stopARCapture(resCode)) {
            return -20011;
        }

        initDrawCount();

        return 0;
    }

    /**
     * @return
     * @see ScreenShareService#getScreenShareHostId()
     */
    @Override
    public String getScreenShareHostId() {
        String strScreenshareHostId;

        // Returns an empty string both when the manager is not alive and when no host id is
        // stored, so callers such as stopLocalScreenShare and onScreenShareIntentResult treat an
        // empty result as no share running.
        if (!PaasManager.isManagerAlive()) {
            return "";
        }

        ScreenShareManager screenShareManager = PaasManager.getScreenShareManager();
        strScreenshareHostId = screenShareManager.getScreenShareInfo().getHostId();

        if (TextUtils.isEmpty(strScreenshareHostId)) {
            return "";
        }

        // The stored host id is passed through PaasManager.getDec before it is returned, so it
        // matches ids such as Channel.getMyId in stopLocalScreenShare.
        return PaasManager.getDec(strScreenshareHostId);
    }

    /**
     * @return true : screen share audio , false : not screen share audio
     * @see ScreenShareService#isAudioShare()
     */
    @Override
    public boolean isAudioShare() {

        if (!PaasManager.isManagerAlive()) {
            return false;
        }

        ScreenShareManager screenShareManager = PaasManager.getScreenShareManager();

        // The stored audio flag is only read while a host id is set; with no host the method
        // returns false whatever the flag holds.
        if (!TextUtils.isEmpty(screenShareManager.getScreenShareInfo().getHostId())) {
            return screenShareManager.getScreenShareInfo().isAudioShare();
        }

        return false;
    }

    /**
     * @return true : screen share pause , false : not screen share pause
     * @see ScreenShareService#isScreenSharePause()
     */
    @Override
    public boolean isScreenSharePause() {

        if (!PaasManager.isManagerAlive()) {
            return false;
        }

        ScreenShareManager screenShareManager = PaasManager.getScreenShareManager();

        // Same gating as isAudioShare: with no host id the stored pause flag is ignored and false
        // is returned.
        if (!TextUtils.isEmpty(screenShareManager.getScreenShareInfo().getHostId())) {
            return screenShareManager.getScreenShareInfo().isPause();
        }

        return false;
    }

    @Override
    public int pauseLocalScreenShare() {
        logE(TAG + "pauseLocalScreenShare()");

        int ret;

        if (!PaasManager.isManagerAlive()) {
            return -20001;
        }

        if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
            return -20016;
        }

        ScreenShareManager screenShareManager = PaasManager.getScreenShareManager();
        ScreenShareInfo screenShareInfo = screenShareManager.getScreenShareInfo();

        // Pausing a share that is already paused returns -20013 without sending a request;
        // resumeLocalScreenShare applies the opposite check.
        if (screenShareInfo.isPause()) {
            logE(TAG + "pauseLocalScreenShare() invalid shareType : " + screenShareInfo.getShareType() + ", isPause : " + screenShareInfo.isPause());
            return -20013;
        }

        ret = screenShareManager.requestPauseScreenShare();

        return ret;
    }

    @Override
    public int resumeLocalScreenShare() {
        logE(TAG + "resumeLocalScreenShare()");

        int ret;

        if (!PaasManager.isManagerAlive()) {
            return -20001;
        }

        if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
            return -20016;
        }

        ScreenShareManager screenShareManager = PaasManager.getScreenShareManager();
        ScreenShareInfo screenShareInfo = screenShareManager.getScreenShareInfo();

        // Resuming is only sent while the stored state is paused; otherwise -20013 is returned.
        if (!screenShareInfo.isPause()) {
            logE(TAG + "resumeLocalScreenShare() invalid shareType : " + screenShareInfo.getShareType() + ", isPause : " + screenShareInfo.isPause());
            return -20013;
        }

        ret = screenShareManager.requestResumeScreenShare();

        return ret;
    }


    @Override
    public boolean onScreenShareIntentResult(Activity activity, int reqCode, int resCode, Intent data) {
        // Only request code 4321 is blocked while a share is already running. Listeners get
        // onScreenShareStartFailed and the result is not handed to ScreenShareUtil.
        if (reqCode == 4321 && !TextUtils.isEmpty(getScreenShareHostId())) {
            logE(TAG + "onScreenShareIntentResult() cannot Start : screenshare is running");
            mScreenShareServiceListenerProxy.onScreenShareStartFailed();
            return false;
        } else {
            logE(TAG + "onScreenShareIntentResult() reqcode " + reqCode + ", rescode " + resCode);
            // Any other request code, or 4321 while no share is running, is handed to
            // handleActivityResult2 and its boolean is returned unchanged.
            return ScreenShareUtil.handleActivityResult2(activity, reqCode, resCode, data);
        }
    }

    /**
     * @see ScreenShareService#sendDrawData(Diagram)
     */
    @Override
    public int sendDrawData(Diagram seqDiagram) {
        int ret;

        if (!PaasManager.isManagerAlive()) {
            return -20001;
        }

        if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
            return -20016;
        }

        logE(TAG + "sendDrawData()");

        logD(TAG + "sendDrawData() pageNo : 1");
        logD(TAG + "sendDrawData() getDrawPointList.size() : " + seqDiagram.getDrawPointList().size());
        logD(TAG + "sendDrawData() diagram.getDrawType() : " + seqDiagram.getDrawType());
        logD(TAG + "sendDrawData() width : " + seqDiagram.getScreenWidth());
        logD(TAG + "sendDrawData() height : " + seqDiagram.getScreenHeight());
        // Each point is logged at debug level, so logging cost grows with the diagram's point
        // count.
        for (DrawPoint point : seqDiagram.getDrawPointList()) {
            logD(TAG + "sendDrawData() point : " + point.getX() + "/" + point.getY());
        }

        ScreenShareManager screenShareManager = PaasManager.getScreenShareManager();
        SendDrawDataReq reqParam = new SendDrawDataReq();
        String hostId = screenShareManager.getScreenShareInfo().getHostId();
        // With no stored host id nothing is sent and -20017 is returned. The host id is kept as
        // stored, without getDec, because it goes back to the manager.
        if (TextUtils.isEmpty(hostId)) {
            ret = -20017;
        } else {
            reqParam.setHostId(hostId);

            // The request always carries exactly one DrawData, built from the given diagram by
            // parseReqDiagram.
            reqParam.setDrawDataList(Collections.singletonList(parseReqDiagram(seqDiagram)));
            ret = screenShareManager.requestAddDrawData(reqParam);

            // The counters move only when requestAddDrawData returns 0, so a failed send leaves
            // the undo/redo position where it was.
            if (ret == 0) {
                updateDrawCount(seqDiagram.getDrawType());
            }
        }
        return ret;
    }

    @Override
    public void updateDrawCount(int type, int count) {
        // Type 18 removes count drawings from both counters at once and notifies the listener
        // directly. For example, total 5 and current 3 with count 2 give total 3 and current 1.
        // Any other type ignores count and goes through the single-type overload.
        if (type == 18) {
            mTotalDrawCount -= count;
            mCurrentDrawCount -= count;
            AnnotationManager.getInstance().listener.onDrawCountChanged(mTotalDrawCount, mCurrentDrawCount);
        } else {
            updateDrawCount(type);
        }
    }

    @Override
    public void updateDrawCount(int type) {
        // Worked example from total 5 and current 3: type 11 gives current 2; type 12 gives
        // current 4 and can never pass 5; a new drawing gives current 4 and total 4, dropping the
        // redo slot; type 99 gives current 2 and total 4, each clamped at zero.
        switch (type) {
            case 7:
                initDrawCount();
                break;
            case 11:
                if (mCurrentDrawCount > 0) {
                    mCurrentDrawCount--;
                }
                break;
            case 12:
                if (mCurrentDrawCount < mTotalDrawCount) {
                    mCurrentDrawCount++;
                }
                break;
            case 99:
                mCurrentDrawCount--;
                mTotalDrawCount--;
                if (mCurrentDrawCount < 0) {
                    mCurrentDrawCount = 0;
                }
                if (mTotalDrawCount < 0) {
                    mTotalDrawCount = 0;
                }
                break;
            case 22:
            case 23:
            case 24:
                // sticker move/zoom updates leave the counts untouched and notify nobody
                return;
            default:
                // a new drawing drops any redo history beyond the current position
                mCurrentDrawCount++;
                mTotalDrawCount = mCurrentDrawCount;
                break;
        }
        // Reached for every type except 22 to 24. AnnotationManager.getInstance().listener is
        // dereferenced directly, so it has to be set before any draw count changes.
        AnnotationManager.getInstance().listener.onDrawCountChanged(mTotalDrawCount, mCurrentDrawCount);
    }

    @Override
    public void addListener(ScreenShareServiceListener listener) {
        mScreenShareServiceListenerProxy.addListener(listener);
    }

    @Override
    public void removeListener(ScreenShareServiceListener listener) {
        mScreenShareServiceListenerProxy.removeListener(listener);
    }

    @Override
    public void clearListener() {
        mScreenShareServiceListenerProxy.clearListener();
    }

    @Override
    public CursorInfo getMouseInfo() {
        // Returns null when the manager is not alive, so callers have to handle a null cursor.
        if (!PaasManager.isManagerAlive()) {
            return null;
        }

        ScreenShareManager screenShareManager = PaasManager.getScreenShareManager();
        return screenShareManager.getScreenMouseInfo();
    }

    @Override
    public int startRemoteScreenShare(SurfaceActor screenShareViewInterface, String actorId) {

        // A null view is rejected before any manager state is read, so -20002 takes priority over
        // the other codes.
        if (screenShareViewInterface == null) {
            return -20002;
        }

        if (!PaasManager.isManagerAlive()) {
            return -20001;
        }

        if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
            return -20016;
        }

        MemberInfo screenShareHost = PaasManager.getScreenShareManager().getScreenShareHost();
        String encActorId;
        // A missing host, or a host without an actor id, returns -20017 before the requested id is
        // compared.
        if (screenShareHost == null || TextUtils.isEmpty(screenShareHost.getActorId())) {
            logE(TAG + "startRemoteScreenShare() - USER NOT FOUND");
            return -20017;
        } else {
            // The caller passes an unconverted actor id; getEnc converts it for comparison with
            // the host's stored actor id, and a mismatch returns -20018. The view keeps the
            // unconverted id, while the manager request gets the converted one.
            encActorId = PaasManager.getEnc(actorId);
            if (!screenShareHost.getActorId().equals(encActorId)) {
                logE(TAG + "startRemoteScreenShare() - INVALID PARAMETER");
                return -20018;
            }
        }

        logE(TAG + "startRemoteScreenShare() - " + encActorId);

        int ret;
        // The position is reset and the view tagged with the actor id before the start
        // notification is requested.
        PaasManager.getScreenShareManager().initPosition();
        screenShareViewInterface.setActorId(actorId);
        ret = PaasManager.getScreenShareManager().requestNotifyScreenShareStart(screenShareViewInterface.getSurfaceId(), encActorId);

        // The cast relies on the channel's audio service being an AudioServiceImpl. Remote audio
        // starts only when auto control is on and the stored share includes audio, and its outcome
        // does not change the returned ret.
        AudioServiceImpl audioService = (AudioServiceImpl) Channel.getInstance().getAudioService();

        if (audioService.isAutoControl()) {
            boolean isAutoStartRemoteAudio = PaasManager.getScreenShareManager().getScreenShareInfo().isAudioShare();
            if (isAutoStartRemoteAudio) {
                PaasManager.getVoipManager().startRemoteAudioShare(encActorId);
            }
        }

        return ret;
    }

    @Override
    public int changeScreenShareRequester() {
        logE(TAG + "changeScreenShareRequester()");
        if (!PaasManager.isManagerAlive()) {
            return -20001;
        }

        MemberInfo hohostInfo;
        hohostInfo = PaasManager.getScreenShareManager().getScreenShareHost();

        // No known host returns -20011, and a host whose actor id equals this user's raw id
        // returns -20030; only another member's share can be handed to this requester.
        if (hohostInfo == null) {
            return -20011;
        }

        if (TextUtils.equals(hohostInfo.getActorId(), Channel.getMyRawId())) {
            return -20030;
        }

        return PaasManager.getScreenShareManager().requestChangeScreenShareRequester();
    }

    /**
     * @param screenShareViewInterface SurfaceActor (ScreenShareView, ScreenShareSurfaceView, ScreenShareScrollView...)
     * @return Request start screen share
     * @see ScreenShareService#startRemoteScreenShare(SurfaceActor)
     **/
    @Override
    public int startRemoteScreenShare(SurfaceActor screenShareViewInterface) {
        // Looks up the host and passes its getDec-converted id to the two-argument overload, which
        // converts it back with getEnc for the host comparison.
        MemberInfo screenShareHost = PaasManager.getScreenShareManager().getScreenShareHost();
        if (screenShareHost == null || TextUtils.isEmpty(screenShareHost.getActorId())) {
            logE(TAG + "startRemoteScreenShare() - USER NOT FOUND");
            return -20017;
        } else {
            return startRemoteScreenShare(screenShareViewInterface, PaasManager.getDec(screenShareHost.getActorId()));
        }
    }

    @Override
    public int stopRemoteScreenShare(SurfaceActor screenShareViewInterface) {
        logE(TAG + "stopRemoteScreenShare()");
        if (!PaasManager.isManagerAlive()) {
            return -20001;
        }

        if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED) {
            return -20016;
        }

        int ret;
        // A null view is allowed. The actor id is cleared before the end notification is sent, so
        // the view is detached even if the request fails.
        if (screenShareViewInterface != null) {
            screenShareViewInterface.setActorId(null);
        }
        ScreenShareManager screenShareManager = PaasManager.getScreenShareManager();
        ret = screenShareManager.requestNotifyScreenShareEnd();

        return ret;
    }

    /**
     * @return true : screen share paused, false : screen share not paused
     * @see ScreenShareService#isPause()
     */
    @Override
    public boolean isPause() {
        ScreenShareManager screenShareManager = PaasManager.getScreenShareManager();
        return screenShareManager.getScreenShareInfo().isPause();
    }


    /**
     * @param shareType screen share type (ARShare : 3)
     */
    public void handlePushScreenShare(int shareType) {
        // Handles a pushed change in share state. The share counts as off when there is no host,
        // or when the host is the logged-in member; in that case the participant-disabled
        // callbacks fire. Otherwise the participant-enabled callbacks fire.
        MemberInfo shareHostInfo = PaasManager.getScreenShareManager().getScreenShareHost();
        MemberInfo conferenceHostInfo = PaasManager.getConferenceManager().getLoginMember();
        ScreenShareInfo screenShareInfo = PaasManager.getScreenShareManager().getScreenShareInfo();
        // hostInfo가 없다면 screenshare가 꺼진 경우.
        if (shareHostInfo == null || TextUtils.isEmpty(shareHostInfo.getActorId())
                || TextUtils.equals(conferenceHostInfo.getActorId(), shareHostInfo.getActorId())) {
            String hostId = "";
            int sharePermission = 1;
            // Without a ScreenShareInfo the off reason defaults to 1 and the requester id to an
            // empty string.
            if (screenShareInfo != null) {
                sharePermission = screenShareInfo.getOffReason();
                hostId = screenShareInfo.getScreenShareRequesterId();
            }

            // The disabled branch chooses AR from the shareType argument, while the enabled branch
            // below reads the stored share type; both compare with 3, the AR share type.
            if (screenShareInfo != null && shareType == 3) {
                mScreenShareServiceListenerProxy.onParticipantARShareDisabled(sharePermission);
            } else {
                mScreenShareServiceListenerProxy.onParticipantScreenShareDisabled(sharePermission, hostId);
            }
        } else {
            if (screenShareInfo != null && screenShareInfo.getShareType() == 3) {
                mScreenShareServiceListenerProxy.onParticipantARShareEnabled(shareHostInfo.getActorId());
            } else {
                // Draw counts reset only when a non-AR screen share becomes enabled; an AR share
                // leaves them as they are.
                initDrawCount();
                mScreenShareServiceListenerProxy.onParticipantScreenShareEnabled(shareHostInfo.getActorId());
            }
        }
    }


    @Override
    public boolean getRemoteControlHoldState() {

        if (!PaasManager.isManagerAlive()) {
            return false;
        }

        ScreenShareManager screenShareManager = PaasManager.getScreenShareManager();

        return screenShareManager.getScreenShareInfo().isRemoteControlHold();
    }

    @Override
    public String getRemoteControllerId() {

        if (!PaasManager.isManagerAlive()) {
            return null;
        }

        ScreenShareManager screenShareManager = PaasManager.getScreenShareManager();

        // Returns null when the manager is not alive; otherwise the stored controller id passed
        // through getDec.
        return PaasManager.getDec(screenShareManager.getScreenShareInfo().getRemoteControllerId());

    }

    @Override
    public int suspendRemoteScreenShare() {
        int result;

        if (!PaasManager.isManagerAlive()) {
            return -20001;
        }

        ScreenShareManager screenShareManager = PaasManager.getScreenShareManager();

        // The stored host id is compared with the login member's actor id, so the host cannot
        // suspend its own share (-20030). Unlike most calls here, there is no connection-state
        // check.
        if (TextUtils.equals(screenShareManager.getScreenShareInfo().getHostId(), PaasManager.getConferenceManager().getLoginMember().getActorId())) {
            return -20030;
        }

        result = PaasManager.getScreenShareManager().requestScreenShareStalled();

        return result;
    }

    @Override
    public int restoreRemoteScreenShare() {
        int result;

        if (!PaasManager.isManagerAlive()) {
            return -20001;
        }

        ScreenShareManager screenShareManager = PaasManager.getScreenShareManager();

        // Same host rule as suspendRemoteScreenShare: the host's own restore request returns
        // -20030.
        if (TextUtils.equals(screenShareManager.getScreenShareInfo().getHostId(), PaasManager.getConferenceManager().getLoginMember().getActorId())) {
            return -20030;
        }

        result = PaasManager.getScreenShareManager().requestScreenShareUnStalled();

        return result;
    }

    @Override
    public int getTotalDrawCount() {
        return mTotalDrawCount;
    }

    @Override
    public int getCurrentDrawCount() {
        return mCurrentDrawCount;
    }

    @Override
    public int getScreenShareStatus() {

        ScreenShareManager screenShareManager;
        // Returns 0 when there is no screen share manager, without the isManagerAlive check used
        // elsewhere; otherwise the stored share type, where 3 means AR share.
        if (PaasManager.getScreenShareManager() == null)
            return 0;
        screenShareManager = PaasManager.getScreenShareManager();
        return screenShareManager.getScreenShareInfo().getShareType();
    }

    @Override
    public int restartArshare(int width, int height) {
        // No precondition checks; the capturer's resize result is returned as is.
        return PaasManager.getScreenCapturer().onARResize(width, height);
    }

    @Override
    public int requestEraseAll() {
        return PaasManager.getScreenShareManager().requestEraseAll();
    }

    @Override
    public int requestEraseActor(String actorId) {
        // The given actor id is converted with getEnc before the erase request, matching how actor
        // ids are stored by the manager.
        return PaasManager.getScreenShareManager().requestEraseActor(PaasManager.getEnc(actorId));
    }

    @Override
    public int getListenerCount() {
        return mScreenShareServiceListenerProxy.getListenerCount();
    }

    /**
     * Builds the outgoing DrawData for one diagram; a null diagram yields an empty DrawData. Types
     * 1, 2, 8 and 16 take their size from the annotation manager's current penSize, not from the
     * diagram, and also copy object id and color. Undo and redo carry their target id but no
     * color. Sticker types 22 and 23 send only user and type, 24 adds alpha as the scale factor,
     * and 21 adds object id, color and layer as the sub type.
     */
    public static DrawData parseReqDiagram(Diagram diagram) {
        logE(TAG + "parseReqDiagram()");
        DrawData drawData = new DrawData();

        if (diagram != null) {
            // The raw actor id is used here, not a getEnc-converted one.
            String actorId = diagram.getRawActorId();
            logD(TAG + "---diagramData objectId : " + diagram.getObjId() + " , actorId : " + actorId + " , type : " + diagram.getDrawType());
            switch (diagram.getDrawType()) {
                case 1: {
                    ScreenShareStroke pen = (ScreenShareStroke) diagram;
                    drawData.setUserId(actorId);
                    drawData.setSize(AnnotationManager.getInstance().penSize);
                    drawData.setObjectId(pen.getObjId());
                    drawData.setDataType(pen.getDrawType());
                    drawData.setColor(pen.getDrawColor());
                    break;
                }
                case 2: {
                    LineDiagram thickPen = (LineDiagram) diagram;
                    drawData.setUserId(actorId);
                    drawData.setSize(AnnotationManager.getInstance().penSize);
                    drawData.setObjectId(thickPen.getObjId());
                    drawData.setDataType(thickPen.getDrawType());
                    drawData.setColor(thickPen.getDrawColor());
                    break;
                }
                case 16: {
                    PenStrokeItem alphaPen = (PenStrokeItem) diagram;
                    drawData.setUserId(actorId);
                    drawData.setSize(AnnotationManager.getInstance().penSize);
                    drawData.setObjectId(alphaPen.getObjId());
                    drawData.setDataType(alphaPen.getDrawType());
                    drawData.setColor(alphaPen.getDrawColor());
                    break;
                }
                case 8: {
                    FreehandStroke straight = (FreehandStroke) diagram;
                    drawData.setUserId(actorId);
                    drawData.setSize(AnnotationManager.getInstance().penSize);
                    drawData.setObjectId(straight.getObjId());
                    drawData.setDataType(straight.getDrawType());
                    drawData.setColor(straight.getDrawColor());
                    break;
                }
                case 11: {
                    UndoDiagram undo = (UndoDiagram) diagram;
                    drawData.setUserId(actorId);
                    drawData.setUndoId(undo.undoId);
                    drawData.setObjectId(undo.getObjId());
                    drawData.setDataType(undo.getDrawType());
                    break;
                }
                case 12: {
                    RedoDrawAction redo = (RedoDrawAction) diagram;
                    drawData.setUserId(actorId);
                    drawData.setRedoId(redo.redoId);
                    drawData.setObjectId(redo.getObjId());
                    drawData.setDataType(redo.getDrawType());
                    break;
                }
                case 22: {
                    DrawItem remoteSticker = (DrawItem) diagram;
                    drawData.setUserId(actorId);
                    drawData.setDataType(remoteSticker.getDrawType());
                    break;
                }
                case 23: {
                    DrawItem remoteSticker = (DrawItem) diagram;
                    drawData.setUserId(actorId);
                    drawData.setDataType(remoteSticker.getDrawType());

                    break;
                }
                case 24: {
                    DrawItem remoteSticker = (DrawItem) diagram;
                    drawData.setUserId(actorId);
                    drawData.setDataType(remoteSticker.getDrawType());
                    drawData.setScaleFactor(remoteSticker.alpha);
                    break;
                }
                case 21: {
                    DrawItem remoteSticker = (DrawItem) diagram;
                    drawData.setUserId(actorId);
                    drawData.setObjectId(remoteSticker.getObjId());
                    drawData.setDataType(remoteSticker.getDrawType());
                    drawData.setColor(remoteSticker.getDrawColor());
                    drawData.setSubType(remoteSticker.layer);
                    break;
                }
                default:
                    drawData.setUserId(actorId);
                    drawData.setDataType(diagram.getDrawType());
                    break;
            }

            if (diagram.getDrawType() != 11
                    || diagram.getDrawType() != 12) {
                drawData.setScreenWidth(diagram.getScreenWidth());
                drawData.setScreenHeight(diagram.getScreenHeight());
                drawData.setDrawPointList(diagram.getDrawPointList());
            }
        }
        return drawData;
    }

    /**
     * Rebuilds diagrams from a received request in list order, returning an empty list when the
     * request or its list is null. Unknown types are skipped because makeDiagram returns null for
     * them.
     */
    public static List<Diagram> parseReqDrawData(SendDrawDataReq req) {
        logE(TAG + "parseReqDrawData()");
        List<Diagram> diagramList = new LinkedList<>();

        Diagram diagram;
        if (req != null && req.getDrawDataList() != null) {
            ListIterator<DrawData> listIterator = req.getDrawDataList().listIterator();
            while (listIterator.hasNext()) {
                int index = listIterator.nextIndex();
                DrawData drawData = listIterator.next();
                logD(TAG + "---drawDataList.get(" + index + ") / objectId : " + drawData.getObjectId() + " , actorId : " + drawData.getUserId() + " , type : " + drawData.getDataType() + ", screenWidth : " + drawData.getScreenWidth() + ", screenHeight : " + drawData.getScreenHeight());

                // an erase-all drops everything collected before it
                if (drawData.getDataType() == 7) {
                    diagramList.clear();
                }
                diagram = makeDiagram(drawData);
                if (diagram == null) {
                    continue;
                }
                List<DrawPoint> pointList = drawData.getDrawPointList();
                // A null point list leaves whatever points the diagram's constructor set; screen
                // size is always copied from the DrawData.
                if (pointList != null) {
                    diagram.setDrawPointList(pointList);
                }
                diagram.setScreenWidth(drawData.getScreenWidth());
                diagram.setScreenHeight(drawData.getScreenHeight());
                diagramList.add(diagram);
                if (drawData.getDrawPointList() == null) {
                    continue;
                }
                for (DrawPoint point : drawData.getDrawPointList()) {
                    logD(TAG + "  " + point.getX() + "/" + point.getY());
                }
            }
        }
        return diagramList;
    }

    /**
     * Maps a DrawData type to the matching DrawStroke subclass, each built from the DrawData
     * itself. Types 6 and 7 share EraseStrokeDrawing, and 21 to 24 share DrawItem. Any other type
     * is logged and returns null, so callers must check for null.
     */
    public static Diagram makeDiagram(DrawData drawData) {
        DrawStroke d;
        switch (drawData.getDataType()) {
            case 1:
                d = new ScreenShareStroke(drawData);
                break;
            case 2:
                d = new LineDiagram(drawData);
                break;
            case 3:
                d = new TextDrawObject(drawData);
                break;
            case 4:
                d = new DrawRectangle(drawData);
                break;
            case 5:
                d = new EllipseShape(drawData);
                break;
            case 6:
            case 7:
                d = new EraseStrokeDrawing(drawData);
                break;
            case 8:
                d = new FreehandStroke(drawData);
                break;
            case 11:
                d = new UndoDiagram(drawData);
                logD(TAG + " undoId : " + drawData.getUndoId());
                break;
            case 12:
                d = new RedoDrawAction(drawData);
                logD(TAG + " redoId : " + drawData.getRedoId());
                break;
            case 16:
                d = new PenStrokeItem(drawData);
                break;
            case 21:
            case 22:
            case 23:
            case 24:
                d = new DrawItem(drawData);
                break;
            case 25:
                d = new ImageDiagram(drawData);
                break;
            case 31:
                d = new LaserDiagram(drawData);
                break;
            case 32:
                d = new VanishingDrawObject(drawData);
                break;
            default:
                logE(TAG + "parseReqDrawData() - undefined draw type : " + drawData.getDataType());
                return null;
        }

        return d;
    }

    @Override
    public void cancelScreenShare() {
        // Goes straight to CPaasCore's capturer rather than through PaasManager, and skips the
        // manager and connection checks that the other share calls make.
        CPaasCore.getScreenCapturer().startStopCapture();
    }
}
