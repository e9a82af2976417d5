/*
 * Acts as the SDK's single channel object: it checks and starts register, connect and disconnect
 * requests through the conference manager, keeps the local participant list, and turns numbered UI
 * events into callbacks. Events arrive through handleUiEvent and go out through ChannelUtil's
 * listener proxies or the audio, video and screen-share services. ChannelUtil holds the request
 * flags that every public call reads and writes. The usual order is an optional register, then
 * connect, which sends the join request. Event 100 then completes the join and fires onConnected.
 * Later, disconnect or release tears the session down and resets the flags.
 */
package com.lansabex.sdk;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.IcActorData;
import com.synono.doc.vcmsg.model.MuteData;
import com.synono.doc.vcmsg.model.NotifyActorDisconnectAlarm;
import com.synono.doc.vcmsg.model.NotifyChangeMediaPath;
import com.synono.doc.vcmsg.model.NotifyChangeResolution;
import com.synono.doc.vcmsg.model.NotifyJoin;
import com.synono.doc.vcmsg.model.NotifyLeave;
import com.synono.doc.vcmsg.model.NotifyReceiveBucketMessage;
import com.synono.doc.vcmsg.model.NotifyRemoveActor;
import com.synono.doc.vcmsg.model.ResScreenShare;
import com.synono.doc.vcmsg.model.ResVoip;
import com.synono.doc.vcmsg.model.SendDrawDataReq;
import com.synono.doc.vcmsg.model.SnapshotData;
import com.synono.doc.vcmsg.model.StringModel;
import com.synono.doc.vcmsg.model.SttFeedbackData;
import com.google.protobuf.ByteString;
import com.lansabex.cpaas.common.util.Log;
import com.lansabex.cpaas.core.CPaasCore;
import com.lansabex.cpaas.interfaces.ConferenceManagerInterface;
import com.lansabex.cpaas.interfaces.VoipManagerInterface;
import com.lansabex.cpaas.interfaces.model.ConferenceInfo;
import com.lansabex.cpaas.interfaces.model.ConnectParamsInterface;
import com.lansabex.cpaas.interfaces.model.Diagram;
import com.lansabex.cpaas.interfaces.model.MediaType;
import com.lansabex.cpaas.interfaces.model.MemberInfo;
import com.lansabex.cpaas.interfaces.model.P2PMediaPathType;
import com.lansabex.cpaas.interfaces.model.PaaSNetworkInfo;
import com.lansabex.cpaas.interfaces.model.ScreenShareInfo;
import com.lansabex.cpaas.interfaces.model.SttData;
import com.lansabex.cpaas.ui.PaasEvent;
import com.lansabex.sdk.data.FeedbackMessageImpl;
import com.lansabex.sdk.listener.ChannelListener;
import com.lansabex.sdk.listener.ConnectListener;
import com.lansabex.sdk.util.PaaSLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActorInfo;
import unnamed.AnnotationManager;
import unnamed.PermissionUtil;

import org.webrtc.WebRtcListener;
import org.webrtc.WebRtcManager;
import org.webrtc.audio.WebRtcSdsListener;
import org.webrtc.audio.WebRtcSdsManager;

/**
 * Implements PaasEvent.Callback to receive handleUiEvent, the audio-path listener to receive
 * onAudioPathChange, and WebRtcListener to receive onLog and onCameraError; the constructor
 * installs the instance as the WebRTC listener.
 */
public class Channel implements ChannelInterface, PaasEvent.Callback, VoipManagerInterface.OnAudioPathChangeListener, WebRtcListener {

    public static final String TAG = "[PaasChannel]";
    public static final String LOG_LINE = "----------------------------------------------------";

    /**
     * Only SESSION_TYPE_P2P is compared in the shown code, to turn a media-path notification's
     * session type into the boolean passed to the path-changed callbacks.
     */
    public static final int SESSION_TYPE_VC = 1;
    public static final int SESSION_TYPE_P2P = 2;

    /**
     * Filled by handleJoinSuccess and handlePushJoinChannel, shrunk by handlePushLeaveChannel and
     * emptied by init; getParticipants hands out this same list object, so callers see later
     * additions and removals.
     */
    public List<Participant> mParticipants = new ArrayList<>();

    /**
     * Copied from isEnableForegroundService on each connect.
     */
    public boolean mEnableService = true;
    /**
     * Copied from connect parameters and applied through setVideoQualityMode only once the join
     * response reports no error.
     */
    public boolean mUseVideoPrefMode = false;

    /**
     * Set by both register and connect from the parameters, and put back to 0 by release.
     */
    public int mFeatureCode = 0;

    public AudioServiceImpl mAudioService;
    public VideoServiceImpl mVideoService;
    public ScreenShareServiceImpl mScreenShareService;

    public ChannelUtil mChannelUtil;

    /**
     * Members whose device type equals one of these three strings get their raw actor id added to
     * PaasManager's filter list on join and removed from it on leave.
     */
    public static final CharSequence IC_MANAGER = "ic-manager";
    public static final CharSequence STT_MANAGER = "stt-manager";
    public static final CharSequence IC_MANAGER_FS = "ic-manager-fs";

    /**
     * Runs once through ChannelHolder; because the WebRTC listener fields are static, whichever
     * Channel was built last receives their callbacks.
     */
    public Channel() {
        mAudioService = new AudioServiceImpl();
        mVideoService = new VideoServiceImpl();
        mScreenShareService = new ScreenShareServiceImpl();
        mChannelUtil = new ChannelUtil();
        WebRtcManager.mListener = this;
        // The audio listener does not call this object directly; it rebroadcasts each amplitude as
        // UI event 80006, which handleUiEvent then forwards to audio listeners.
        WebRtcSdsManager.mListener = new Channel.AudioListener();
    }

    public void logE(String msg) {
        PaaSLog.e(msg);
    }

    public void logI(String msg) {
        PaaSLog.i(msg);
    }

    @Override
    public void onLog(String log) {
        logI(TAG + log);
    }

    /**
     * Camera failures reach channel listeners as local error -20301 rather than through a
     * video-specific callback.
     */
    @Override
    public void onCameraError() {
        mChannelUtil.mChannelListenerProxy.onLocalError(-20301);
    }
    
    @Override
    public AudioService getAudioService() {
        return mAudioService;
    }
    
    @Override
    public VideoService getVideoService() {
        return mVideoService;
    }
    
    @Override
    public ScreenShareService getScreenShareService() {
        return mScreenShareService;
    }

    /**
     * Both getters return the holder's single instance; the holder class is only initialised on
     * first access, which the JVM performs once and thread-safely.
     */
    public static ChannelInterface getInstance() {
        return ChannelHolder.INSTANCE;
    }

    public static Channel getChannelInstance() {
        return ChannelHolder.INSTANCE;
    }

    /**
     * Returns the logged-in member's id after PaasManager.getDec, or an empty string when the
     * manager is not alive or nobody is logged in.
     */
    public static String getMyId() {
        if (PaasManager.isManagerAlive() && getConferenceManager().getLoginMember() != null) {
            return PaasManager.getDec(getConferenceManager().getLoginMember().getActorId());
        } else {
            return "";
        }
    }

    /**
     * Same guard as getMyId but returns the id exactly as the conference manager stores it, which
     * is the form MemberInfo ids are compared in.
     */
    public static String getMyRawId() {
        if (PaasManager.isManagerAlive() && getConferenceManager().getLoginMember() != null) {
            return getConferenceManager().getLoginMember().getActorId();
        } else {
            return "";
        }
    }

    public int getFeatureCode() {
        return mFeatureCode;
    }

    /**
     * Shared setup for register and connect; it clears the connect and disconnect flags but leaves
     * mRequestRegister untouched, so a register in progress keeps its flag.
     */
    public void init(ConnectParamsInterface connectParams, String encodeChannelId, String encodeActorId) {
        logE(TAG + "init() ch " + encodeChannelId + ", actor " + encodeActorId);
        mChannelUtil.mRequestDisconnect = false;
        mChannelUtil.mRequestConnect = false;
        // Removing the receiver before adding it lets init run again, for example once in register
        // and once in a later connect, without adding this object a second time.
        PaasEvent.unregisterReceiver(this);
        PaasEvent.registerReceiver(this, ChannelUtil.mEventFilter);
        // A new session starts with no participants; release does not clear the list, so this is
        // where old entries are dropped.
        mParticipants.clear();

        // Video effects are configured and started only when parameters are supplied; otherwise
        // effects are switched off, so an earlier session's effect setting does not carry over.
        if(connectParams.getVideoEffectParams() != null) {
            CPaasCore.getVideoEffectManager().setVideoEffectParams(connectParams.getVideoEffectParams());
            CPaasCore.getVideoEffectManager().init();
        } else {
            CPaasCore.getVideoEffectManager().setUseEffect(false);
        }

        ChannelUtil.logConnectParams(connectParams, encodeChannelId, encodeActorId);

        // The server lists must be set before initializeChannel so the channel is initialised
        // against the servers for this session.
        PaasManager.getBizLogicAdaptor().setServerList(connectParams.getPrivateFrontManagerList(), connectParams.getPublicFrontManagerList());
        PaasManager.getBizLogicAdaptor().initializeChannel();

        PaasManager.getVoipManager().setUseAudioManager(connectParams.useAudioManager());
        PaasManager.getVoipManager().setUseConnectivityService(connectParams.useConnectivityService());
    }

    @Override
    public void addChannelListener(ChannelListener listener) {
        mChannelUtil.addChannelListener(listener);
    }

    @Override
    public void removeChannelListener(ChannelListener listener) {
        mChannelUtil.removeChannelListener(listener);
    }

    @Override
    public void addConnectListener(ConnectListener listener) {
        mChannelUtil.addConnectListener(listener);
    }

    @Override
    public void removeConnectListener(ConnectListener listener) {
        mChannelUtil.removeConnectListener(listener);
    }

    /**
     * Checks run in a fixed order, so the first failing one decides the code. The order is a
     * pending connect or register (-20013), then already registered or connected (-20014), then an
     * empty actor id (-20017), then a cipher failure (-20029). On success the call returns
     * requestRegister's value, and the final outcome arrives later as event 10108, handled by
     * handleRegister.
     */
    @Override
    public int register(ConnectParamsInterface connectParams) {
        if (mChannelUtil.mRequestConnect || mChannelUtil.mRequestRegister) {
            logE(TAG + "register() failed : Duplicate request");
            return -20013;
        } 

        if (mChannelUtil.mRegistered || getConnectedState() == ConnectState.CONNECTED) {
            logE(TAG + "register() failed : Already joined");
            return -20014;
        }

        if (TextUtils.isEmpty(connectParams.getActorId())) {
            logE(TAG + "register() failed : user not found");
            return -20017;
        }

        // result stays false if initCipher throws, so an exception is reported as the same key
        // error, -20029, as a false return; an empty key skips cipher setup and counts as success.
        boolean result = false;
        try {
            if (!TextUtils.isEmpty(connectParams.getEncryptKey())) {
                result = CPaasCore.initCipher(connectParams.getEncryptKey());
            } else {
                result = true;
            }

        } catch (Exception ignored) {

        }

        if (!result) {
            logE(TAG + "register() failed : Key error");
            return -20029;
        }

        String encodeChannelId = PaasManager.getEnc(connectParams.getChannelId());
        // The actor id is trimmed before conversion but the channel id is not, so surrounding
        // spaces change only the channel id.
        String encodeActorId = PaasManager.getEnc(connectParams.getActorId().trim());

        logE(TAG + LOG_LINE);
        logE(TAG + "  register() - Channel ID : " + encodeChannelId);
        logE(TAG + "  register() - Service ID : " + connectParams.getServiceId());
        logE(TAG + "  register() - Actor   ID : " + encodeActorId);
        logE(TAG + "  register() - SDK Version : " + PaasManager.getVersionName());
        logE(TAG + LOG_LINE);

        // Set before init on purpose: init resets only the connect and disconnect flags, so this
        // one survives and blocks a second register or connect until release clears it.
        mChannelUtil.mRequestRegister = true;
        init(connectParams, encodeChannelId, encodeActorId);

        mFeatureCode = connectParams.getFeatureCode();

        return getConferenceManager().requestRegister(connectParams, encodeChannelId, encodeActorId);
    }

    /**
     * Unlike register, a pending register alone does not block connect. Here -20013 means only a
     * pending connect. On success it returns 0 as soon as the join request is sent. A join request
     * the conference manager refuses is reported to ConnectListener as -20003, while this method
     * still returns 0.
     */
    @Override
    public int connect(ConnectParamsInterface connectParams) {
        if (mChannelUtil.mRequestConnect) {
            logE(TAG + "connect() failed : Duplicate request");
            return -20013;
        } 
        if (getConnectedState() == ConnectState.CONNECTED) {
            logE(TAG + "connect() failed : Already joined");
            return -20014;
        }
        if (TextUtils.isEmpty(connectParams.getActorId())) {
            logE(TAG + "connect() failed : user not found");
            return -20017;
        }

        // On API 23 and above, the first required permission found denied ends the call with
        // -20021, before any key setup or state change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionList = Arrays.asList(PermissionUtil.REQUIRED_PERMISSIONS);
            for (String permission : permissionList) {
                if (ContextCompat.checkSelfPermission(PaasManager.application, permission) == PackageManager.PERMISSION_DENIED) {
                    return -20021;
                }
            }
        }
        // Applied before the key check, so the amplitude period is already changed even if connect
        // then returns -20029.
        WebRtcSdsManager.setReadCnt(connectParams.getVoiceAmplitudePeriod());
        boolean result = false;
        try {

            if(!TextUtils.isEmpty(connectParams.getEncryptKey())) {
                result = CPaasCore.initCipher(connectParams.getEncryptKey());
            } else {
                result = true;
            }

        } catch (Exception ignored) {

        }

        if (!result) {
            logE(TAG + "connect() failed : Key error");
            return -20029;
        }

        String encodeChannelId = PaasManager.getEnc(connectParams.getChannelId());
        String encodeActorId = PaasManager.getEnc(connectParams.getActorId().trim());

        logE(TAG + LOG_LINE);
        logE(TAG + "  connect() - Channel ID : " + encodeChannelId);
        logE(TAG + "  connect() - Service ID : " + connectParams.getServiceId());
        logE(TAG + "  connect() - Actor   ID : " + encodeActorId);
        logE(TAG + "  connect() - SDK Version : " + PaasManager.getVersionName());
        logE(TAG + LOG_LINE);

        mUseVideoPrefMode = connectParams.isVideoPrefMode();
        // Written to a static field of ChannelService, so it applies to whatever uses
        // ChannelService next, not only this instance.
        ChannelService.CHANNEL_PERMISSION = connectParams.getPermissionName();

        getScreenShareService().initDrawCount();

        mEnableService = connectParams.isEnableForegroundService();

        // After a successful register, init is skipped so the registration's event receiver,
        // participants and server setup stay in place; otherwise connect does the same setup
        // register would.
        if (!mChannelUtil.mRegistered) {
            init(connectParams, encodeChannelId, encodeActorId);
        }

        // Resolution and audio path are set before the join request so the session starts with
        // them.
        getVideoService().setVideoResolution(connectParams.getDefaultResolution());
        getAudioService().setDefaultAudioPath(connectParams.getDefaultAudioPath(), false);

        mFeatureCode = connectParams.getFeatureCode();

        requestJoin(connectParams, encodeChannelId, encodeActorId);
        return 0;
    }

    /**
     * Allowed in CONNECTED or DISCONNECTING, so a repeated call during disconnection passes the
     * state check but is stopped by the flag. Local video, remote video and remote audio are
     * stopped before the leave request is sent. The flag stays set until init or release clears
     * it.
     */
    @Override
    public int disconnect() {
        if (mChannelUtil.mRequestDisconnect) {
            logE(TAG + "disconnect() error : Duplicate request");
            return -20013;
        }

        if (!PaasManager.isManagerAlive()) {
            logE(TAG + "disconnect() error : Manager not initialized");
            return -20001;
        } 

        if (getConnectedState() != ConnectState.CONNECTED && getConnectedState() != ConnectState.DISCONNECTING) {
            logE(TAG + "disconnect() error : Not connected");
            return -20015;
        } 

        mChannelUtil.mRequestDisconnect = true;
        getVideoService().stopLocalVideo(true);
        getVideoService().stopAllRemoteVideo();
        getAudioService().stopAllRemoteAudio();

        // Passes true here, whereas release passes false when it leaves a connected channel.
        getConferenceManager().requestLeaveChannel(true);
        logE(TAG + "disconnect()");
        return 0;
    }

    @Override
    public List<Participant> getParticipants() {
        return mParticipants;
    }

    /**
     * Compares with getActorId, not getRawActorId, so callers must pass the id in the form
     * Participant.getActorId returns; null or empty input and no match both give null.
     */
    @Override
    public Participant getParticipant(String actorId) {
        if (TextUtils.isEmpty(actorId)) {
            return null;
        }

        for (Participant participant : mParticipants) {
            if (TextUtils.equals(participant.getActorId(), actorId)) {
                return participant;
            }
        }

        return null;
    }

    /**
     * The connect flag is raised before the request so a second connect during the join is
     * rejected as a duplicate; a negative return is turned into onConnectFailure(-20003).
     */
    private void requestJoin(ConnectParamsInterface connectParams, String encodeChannelId, String encodeActorId) {
        logE(TAG + "requestJoin() ch " + encodeChannelId + ", actor " + encodeActorId);
        mChannelUtil.mRequestConnect = true;
        int ret = getConferenceManager().requestJoinChannel(connectParams, encodeChannelId, encodeActorId);
        if (ret < 0) {
            logE(TAG + "requestJoinChannel return!! ret " + ret);
            mChannelUtil.mConnectListenerProxy.onConnectFailure(-20003);
        }
    }

    /**
     * Central dispatcher: each event code is mapped to a handler or a listener call, and codes not
     * listed are ignored. Any exception is written to the log and then rethrown to the event
     * sender.
     */
    @Override
    public void handleUiEvent(int processCmd, Message msg) {
        try {
            // Event 80006 fires for every voice-amplitude reading, so it is left out of the log.
            if (processCmd != 80006) {
                logI(TAG + "handleUiEvent - code : " + processCmd);
            }

            switch (processCmd) {
                // Code -1 carries its error code in the message bundle under "errorCode" and
                // forwards it unchanged.
                case -1:
                    mChannelUtil.mChannelListenerProxy.onLocalError(msg.getData().getInt("errorCode"));
                    break;

                case 100:
                    handleResponseJoinChannel();
                    break;

                case 101:
                    handlePushJoinChannel((NotifyJoin) msg.obj);
                    break;

                case 102:
                    mChannelUtil.mConnectListenerProxy.onDisconnected(null);
                    break;

                case 103:
                    handlePushLeaveChannel((NotifyLeave) msg.obj);
                    break;

                case 107:
                    handlePushBucketMessage((NotifyReceiveBucketMessage) msg.obj);
                    break;

                case 113:
                    SttFeedbackData data =  (SttFeedbackData) msg. obj;
                    handlePushFeedbackMessage(data);
                    break;

                case 114:
                    logE("proxy unauthorized!");
                    mChannelUtil.mConnectListenerProxy.onConnectFailure(-20003);
                    break;

                case 116:
                    handleNotifyRemoveActor((NotifyRemoveActor) msg.obj);
                    break;

                // The same server event is a connect failure while a connect is pending and a
                // network error otherwise; in both cases the channel is initialised again.
                case 117:
                    if (mChannelUtil.mRequestConnect) {
                        mChannelUtil.mConnectListenerProxy.onConnectFailure(-20020);
                    } else {
                        mChannelUtil.mChannelListenerProxy.onNetworkError(-20020);
                    }
                    PaasManager.getBizLogicAdaptor().initializeChannel();
                    break;

                // Maps the bundle's errorCode. -10502 always becomes network error -20048.
                // Otherwise -10504 becomes -20031, -10505 becomes -20036, and anything else
                // becomes -20003. For example, -10504 during a pending connect gives
                // onConnectFailure(-20031), while after connecting it gives
                // onNetworkError(-20031).
                case 118: {
                    int errorCode = msg.getData().getInt("errorCode");
                    if (errorCode == -10502) {
                        mChannelUtil.mChannelListenerProxy.onNetworkError(-20048);
                    } else {
                        int code = -20003;
                        if (errorCode == -10504) {
                            code = -20031;
                        } else if (errorCode == -10505) {
                            code = -20036;
                        }
                        if (mChannelUtil.mRequestConnect) {
                            mChannelUtil.mConnectListenerProxy.onConnectFailure(code);
                        } else {
                            mChannelUtil.mChannelListenerProxy.onNetworkError(code);
                        }
                    }
                    PaasManager.getBizLogicAdaptor().initializeChannel();
                    break;
                }

                case 119:
                    handlePushActorDisconnectAlarm((NotifyActorDisconnectAlarm) msg.obj);
                    break;

                case 120:
                    handlePushConferenceDisconnectAlarm();
                    break;

                case 121:
                    handlePushHandOver((String) msg.obj);
                    break;

                // -10611 becomes -20025 and -10610 becomes -20026; any other error code reaches
                // onLocalError unchanged.
                case 123: {
                    int errorCode = msg.getData().getInt("errorCode");
                    if (errorCode == -10611) {
                        errorCode = -20025;
                    } else if (errorCode == -10610) {
                        errorCode = -20026;
                    }
                    mChannelUtil.mChannelListenerProxy.onLocalError(errorCode);
                    break;
                }

                // The draw request is parsed into a Diagram list before listeners see it, so they
                // never receive the raw request object.
                case 305:
                    List<Diagram> diagramList = ScreenShareServiceImpl.parseReqDrawData((SendDrawDataReq)msg.obj);
                    mScreenShareService.mScreenShareServiceListenerProxy.onParticipantDrawData(diagramList);
                    break;

                // All four remote-control codes share one handler, which reads the current
                // ScreenShareInfo when the event is handled.
                case 501:
                case 503:
                case 507:
                case 509:
                    handlePushRemoteControl(processCmd);
                    break;

                case 700:
                    mChannelUtil.handleStartCallRes();
                    break;

                case 706:
                    handlePushChangeVideoStatus(msg);
                    break;

                case 707:
                    if (msg.obj != null && msg.obj instanceof MuteData) {
                        handleSwitchAudio((MuteData) msg.obj);
                    }
                    break;

                case 708:
                    handlePushChangeAudioStatus(msg);
                    break;

                case 709:
                    handlePushActorForcedSwitchAudio((ResVoip) msg.obj);
                    break;

                case 724:
                    handlePushChangeResolution((NotifyChangeResolution)msg.obj);
                    break;

                // The active speaker id is read from the voip manager when the event arrives and
                // passed on without getDec.
                case 728:
                    String actorId = Channel.getChannelInstance().getVoipManager().getActiveSpeakerId();
                    mAudioService.mAudioServiceListenerProxy.onLoudestParticipantChanged(actorId);
                    break;

                case 733:
                    handlePushSnapshotCreated((SnapshotData) msg.obj);
                    break;

                case 737:
                    mChannelUtil.mChannelListenerProxy.onOverPerformance();
                    break;

                case 740:
                    handleNotifyHowlingDetected();
                    break;

                case 742:
                    mAudioService.handleResponsePuseChangeActiveTalkers(msg);
                    break;

                case 743:
                    handlePushChangeVideoPath((NotifyChangeMediaPath) msg.obj);
                    break;

                case 744:
                case 745:
                    handlePushP2PConnectEvent(processCmd);
                    break;

                // Both codes are handled alike; the message's arg1 is what tells them apart inside
                // handlePushScreenShare.
                case 801:
                case 803:
                    mScreenShareService.handlePushScreenShare(msg.arg1);
                    break;

                case 804:
                    mScreenShareService.mScreenShareServiceListenerProxy.onScreenSharePaused();
                    break;
                case 805:
                    mScreenShareService.mScreenShareServiceListenerProxy.onParticipantScreenSharePause();
                    break;
                case 806:
                    mScreenShareService.mScreenShareServiceListenerProxy.onScreenShareResumed();
                    break;
                case 807:
                    mScreenShareService.mScreenShareServiceListenerProxy.onParticipantScreenShareResume();
                    break;

                case 815:
                    mScreenShareService.mScreenShareServiceListenerProxy.onMouseCursorInfo();
                    break;

                // When the audio service is in auto control, remote audio share is started before
                // listeners are told; the sharer id is read from ScreenShareInfo again for each
                // use.
                case 823:
                    if (((AudioServiceImpl) Channel.getChannelInstance().getAudioService()).isAutoControl()) {
                        getVoipManager().startRemoteAudioShare(PaasManager.getScreenShareManager().getScreenShareInfo().getAudioSharerId());
                    }
                    mScreenShareService.mScreenShareServiceListenerProxy.onParticipantAudioShareEnabled(PaasManager.getScreenShareManager().getScreenShareInfo().getAudioSharerId());
                    break;
                // Mirrors 823: with auto control on, remote audio share for the current sharer is
                // stopped first, then listeners are told it was disabled.
                case 825:
                    if (((AudioServiceImpl) Channel.getChannelInstance().getAudioService()).isAutoControl()) {
                        getVoipManager().stopRemoteAudioShare(PaasManager.getScreenShareManager().getScreenShareInfo().getAudioSharerId());
                    }
                    mScreenShareService.mScreenShareServiceListenerProxy.onParticipantAudioShareDisabled(PaasManager.getScreenShareManager().getScreenShareInfo().getAudioSharerId());
                    break;

                case 828:
                    mScreenShareService.mScreenShareServiceListenerProxy.onScreenShareStalled();
                    break;
                case 830:
                    mScreenShareService.mScreenShareServiceListenerProxy.onScreenShareUnstalled();
                    break;
                case 831:
                    mScreenShareService.mScreenShareServiceListenerProxy.onChangeScreenShareRequestSended();
                    break;
                // Only the requesting user id from the ResVoip is passed to listeners.
                case 832:
                    ResVoip rc = (ResVoip) msg.obj;
                    mScreenShareService.mScreenShareServiceListenerProxy.onParticipantChangeScreenShareRequested(rc.getReqUserId());
                    break;

                case 838:
                    handlePushChangeScreenSharePath((NotifyChangeMediaPath)msg.obj);
                    break;

                case 839:
                    ResScreenShare resScreenShare = (ResScreenShare) msg.obj;
                    mScreenShareService.mScreenShareServiceListenerProxy.onScreenShareResolutionChanged(resScreenShare.getWidth(), resScreenShare.getHeight());
                    break;

                case 849:
                    ScreenShareInfo screenShareInfo = PaasManager.getScreenShareManager().getScreenShareInfo();
                    mScreenShareService.mScreenShareServiceListenerProxy.onScreenShareTypeChanged(screenShareInfo.getHostId(), screenShareInfo.getShareType());
                    break;

                case 10006:
                    mVideoService.mVideoServiceListenerProxy.onLocalVideoStalled();
                    break;
                case 10007:
                    mVideoService.mVideoServiceListenerProxy.onRemoteVideoStalled((String) msg.obj);
                    break;
                case 10008:
                    mVideoService.mVideoServiceListenerProxy.onRemoteVideoUnstalled((String) msg.obj);
                    break;

                // The register result code travels in arg1; 0 means success in handleRegister.
                case 10108:
                    handleRegister(msg.arg1);
                    break;

                // arg1 equal to 3 selects the AR-share callbacks; any other value selects the
                // screen-share ones. The same rule applies to 70019 and 70020.
                case 70018:
                    if(msg.arg1 == 3) {
                        mScreenShareService.mScreenShareServiceListenerProxy.onARShareStarted(PaasManager.getScreenShareManager().getScreenShareInfo().getHostId());
                    } else {
                        mScreenShareService.mScreenShareServiceListenerProxy.onScreenShareStarted(PaasManager.getScreenShareManager().getScreenShareInfo().getHostId());
                    }
                    break;

                case 70019:
                    if(msg.arg1 == 3) {
                        mScreenShareService.mScreenShareServiceListenerProxy.onARShareStartFailed();
                    } else {
                        mScreenShareService.mScreenShareServiceListenerProxy.onScreenShareStartFailed();
                    }
                    break;

                case 70020:
                    if(msg.arg1 == 3) {
                        mScreenShareService.mScreenShareServiceListenerProxy.onARShareStopped();
                    } else {
                        mScreenShareService.mScreenShareServiceListenerProxy.onScreenShareStopped();
                    }
                    break;
                case 70021:
                    mChannelUtil.mChannelListenerProxy.onScreenOrientationChanged(msg.arg1);
                    break;
                case 70022:
                    mChannelUtil.mChannelListenerProxy.onScreenDpiChanged(msg.arg1);
                    break;
                case 70023:
                    mChannelUtil.mChannelListenerProxy.onLocalError(-20201);
                    break;

                // The draw count is updated with 7 here and with 99 for 70090 and 70093, which
                // also notify the annotation listener.
                case 70089:
                    mScreenShareService.updateDrawCount(7);
                    break;
                case 70090:
                    mScreenShareService.updateDrawCount(99);
                    AnnotationManager.getInstance().listener.onDrawRequestFailed();
                    break;
                case 70093:
                    mScreenShareService.updateDrawCount(99);
                    AnnotationManager.getInstance().listener.onDrawLengthExceed();
                    break;

                case 80001:
                    mAudioService.mAudioServiceListenerProxy.onBTHeadsetEndCall();
                    break;

                case 80006:
                    mAudioService.mAudioServiceListenerProxy.onNotifyVoiceAmplitude(msg.arg1);
                    break;
            }

        } catch (Exception e) {
            Log.writeLog(e);
            throw e;
        }
    }

    /**
     * Null success or fail lists become empty lists, so listeners always get two non-null lists;
     * getIsUnMute picks the unmute or mute callback.
     */
    private void handleSwitchAudio(MuteData muteData) {
        PaaSLog.e("handleSwitchAudio - " + muteData.getIsUnMute());
        List<String> successList = new ArrayList<>();
        List<String> failList = new ArrayList<>();

        if (muteData.getSuccessTypeList() != null) {
            for (StringModel data : muteData.getSuccessTypeList()) {
                successList.add(data.getString());
            }
        }

        if (muteData.getFailTypeList() != null) {
            for (StringModel data : muteData.getFailTypeList()) {
                failList.add(data.getString());
            }
        }

        if (muteData.getIsUnMute()) {
            mAudioService.mAudioServiceListenerProxy.onReceivedUnmuteResult(successList, failList, muteData.getIsAll());
        } else {
            mAudioService.mAudioServiceListenerProxy.onReceivedMuteResult(successList, failList, muteData.getIsAll());
        }
    }

    private void handlePushFeedbackMessage(SttFeedbackData data) {
        mChannelUtil.mChannelListenerProxy.onPushFeedbackMessage(makeFeedbackMessage(data));
    }

    /**
     * Copies every field one to one except two: the actor id goes through PaasManager.getDec, and
     * a null speaker number becomes 0.
     */
    private FeedbackMessageImpl makeFeedbackMessage(SttFeedbackData data) {
        FeedbackMessageImpl msg = new FeedbackMessageImpl();

        msg.setActorId(PaasManager.getDec(data.getActorId()));
        msg.setLanguage(data.getLanguage());
        msg.setText(data.getText());
        msg.setTime(data.getTime());
        msg.setUtteranceSeq(data.getUtteranceSeq());
        msg.setIsFinal(data.getIsFinal());
        msg.setIsOriginal(data.getIsOriginal());
        msg.setIsRecording(data.getIsRecording());
        msg.setIndex(data.getIndex());
        msg.setSpeakerNumber(data.getSpeakerNumber() != null ? data.getSpeakerNumber() : 0);

        return msg;
    }

    /**
     * Sets the new maximum on the first participant whose raw id matches. Listeners are notified
     * with the raw id even when no participant matched.
     */
    private void handlePushChangeResolution(NotifyChangeResolution notifyChangeResolution) {
        String actorId = notifyChangeResolution.getActorId();
        int maxResolution = notifyChangeResolution.getResolution();

        for (Participant participant : mParticipants) {
            if (TextUtils.equals(participant.getRawActorId(), actorId)) {
                participant.setMaxVideoResolution(maxResolution);
                break;
            }
        }

        mVideoService.mVideoServiceListenerProxy.onParticipantResolutionChanged(actorId, maxResolution);
    }

    /**
     * Missing data still produces a callback, with an empty array and size 0, so listeners waiting
     * for a snapshot always hear back.
     */
    private void handlePushSnapshotCreated(SnapshotData snapshotData) {
        if (snapshotData == null || snapshotData.getCapturedData() == null) {
            logE("handlePushSnapshotCreated() - data is empty!");
            mVideoService.mVideoServiceListenerProxy.onSnapshotCreated(new byte[0], 0);
        } else {
            byte[] data = snapshotData.getCapturedData().toByteArray();
            logI("handlePushSnapshotCreated() - size : " + data.length + ", snapshot size : " + snapshotData.getCapturedDataSize());

            mVideoService.mVideoServiceListenerProxy.onSnapshotCreated(data, snapshotData.getCapturedDataSize());
        }
    }

    /**
     * 744 is reported as -20100 and 745 as -20101; other codes produce no callback.
     */
    private void handlePushP2PConnectEvent(int processCmd) {
        switch(processCmd) {
            case 744:
                mChannelUtil.mChannelListenerProxy.onP2PConnectionEvent(-20100);
                break;

            case 745:
                mChannelUtil.mChannelListenerProxy.onP2PConnectionEvent(-20101);
                break;
        }
    }

    private void handlePushRemoteControl(int processCmd) {
        ScreenShareInfo screenShareInfo = PaasManager.getScreenShareManager().getScreenShareInfo();

        switch(processCmd) {
            case 501:
                mScreenShareService.mScreenShareServiceListenerProxy.onParticipantRemoteControlEnabled(screenShareInfo.getRemoteControllerId());
                break;

            case 503:
                mScreenShareService.mScreenShareServiceListenerProxy.onParticipantRemoteControlDisabled();
                break;

            case 507:
            case 509:
                mScreenShareService.mScreenShareServiceListenerProxy.onParticipantRemoteControlPause(screenShareInfo.getRemoteControllerId(), screenShareInfo.isRemoteControlHold());
                break;
        }
    }

    /**
     * An isUnMuteAll of 1 or 0 means unmute, with the boolean true only for 1; any other value
     * takes the mute branch. In the mute branch each listed id goes to the listener, even unknown
     * ones. For example, with [self, unknown B, C] the local audio stops, C's participant is
     * marked audio off, and listeners get [self, B, C].
     */
    private void handlePushActorForcedSwitchAudio(ResVoip resVoip) {
         if (resVoip.getIsUnMuteAll() == 1 || resVoip.getIsUnMuteAll() == 0) { // Unmute 
            mAudioService.mAudioServiceListenerProxy.onParticipantAudioForcedEnabled(resVoip.getReqUserId(), resVoip.getIsUnMuteAll() == 1
                    , resVoip.getBucketMessage());
         } else { // Mute 
             List<String> actorIdList = new ArrayList<>();

             if (resVoip.getVoipparticipantlist() != null && resVoip.getVoipparticipantlist().size() > 0) {
                 for (ActorData actorData : resVoip.getVoipparticipantlist()) {
                     logE(TAG + "handlePushActorForcedSwitchAudio - " + actorData.getActorId());

                     actorIdList.add(actorData.getActorId());

                     MemberInfo memberInfo = getConferenceManager().getMember(actorData.getActorId());
                     if (memberInfo == null) {
                         logE(TAG + "handlePushActorForcedSwitchAudio - not exist - " + actorData.getActorId());
                         continue;
                     }

                     // The local user is muted by stopping local audio rather than by editing its
                     // MemberInfo, so it skips updateParticipant.
                     if (TextUtils.equals(getMyRawId(), memberInfo.getActorId())) {
                         logI(TAG + "handlePushActorForcedSwitchAudio - my id - " + actorData.getActorId());
                         mAudioService.stopLocalAudio();
                         continue;
                     }

                     memberInfo.setAudioOn(false);
                     updateParticipant(memberInfo);
                 }
             }

             mAudioService.mAudioServiceListenerProxy.onParticipantAudioForcedDisabled(resVoip.getReqUserId(), actorIdList);
         }
    }

    private void handlePushChangeScreenSharePath(NotifyChangeMediaPath notifyChangeMediaPath) {
        mScreenShareService.mScreenShareServiceListenerProxy.onParticipantScreenSharePathChanged(notifyChangeMediaPath.getActorId(), notifyChangeMediaPath.getSessionType() == SESSION_TYPE_P2P);
    }

    private void handlePushChangeVideoPath(NotifyChangeMediaPath notifyChangeMediaPath) {
        mVideoService.mVideoServiceListenerProxy.onParticipantVideoPathChanged(notifyChangeMediaPath.getActorId(), notifyChangeMediaPath.getSessionType() == SESSION_TYPE_P2P);
    }

    private void handlePushHandOver(String actorId) {
        logE(TAG + "handlePushHandOver");
        mChannelUtil.mChannelListenerProxy.onParticipantHandOver(actorId);
    }

    private void handlePushConferenceDisconnectAlarm() {
        mChannelUtil.mChannelListenerProxy.onConferenceDisconnectAlarm();
    }

    /**
     * Each alarm entry becomes an ActorInfo holding the getDec form of its id and both device
     * names, in list order.
     */
    private void handlePushActorDisconnectAlarm(NotifyActorDisconnectAlarm msg) {
        ArrayList<ActorInfo> icActorList = new ArrayList<>();

        for (IcActorData actorData : msg.getActorList()){
            ActorInfo icActor = new ActorInfo(
                    PaasManager.getDec(actorData.getActorId()),
                    actorData.getKorDeviceName(),
                    actorData.getEngDeviceName()
            );
            icActorList.add(icActor);
        }

        mChannelUtil.mChannelListenerProxy.onActorDisconnectAlarm(icActorList);
    }

    /**
     * Howling is reported only while a login member exists and its audio is on; otherwise the
     * event is only logged.
     */
    private void handleNotifyHowlingDetected() {
        if (!PaasManager.isManagerAlive()) {
            return;
        }

        MemberInfo memberInfo = getConferenceManager().getLoginMember();
        if (memberInfo == null || !memberInfo.isAudioOn()) {
            logE(TAG + "howling detected : local audio is already disabled");
            return;
        }

        mAudioService.mAudioServiceListenerProxy.onHowlingDetected();
    }

    /**
     * A missing conference info is a failure (-20003) followed by destroying and reinitialising
     * the channel. A non-zero conference error code goes to handleJoinFail. Zero sends device info
     * and the video-quality mode before handleJoinSuccess adds participants and reports
     * onConnected.
     */
    private void handleResponseJoinChannel() {
        ConferenceInfo conferenceInfo = null;
        if (getConferenceManager() != null) {
            conferenceInfo = getConferenceManager().getConferenceInfo();
        }

        if (conferenceInfo != null) {
            if (conferenceInfo.getConfErrorCode() != 0) {
                logE(TAG + "response join - errcode : " + conferenceInfo.getConfErrorCode());
                handleJoinFail(conferenceInfo);
            } else {
                getVoipManager().sendDeviceInfo();
                getVoipManager().setVideoQualityMode(mUseVideoPrefMode);
                handleJoinSuccess();
            }
        } else {
            logE(TAG + "conferenceInfo is null");
            mChannelUtil.mConnectListenerProxy.onConnectFailure(-20003);
            PaasManager.getBizLogicAdaptor().destroyChannel();
            PaasManager.getBizLogicAdaptor().initializeChannel();
        }
    }

    /**
     * Only members with status 1 become participants, and ids already in the list are skipped
     * without being updated. Call state is pushed to the voip manager before onConnected, so
     * listeners reacting to onConnected see it set.
     */
    private void handleJoinSuccess() {
        List<MemberInfo> memList = getConferenceManager().getMemberList();

        for (MemberInfo memberInfo : memList) {
            PaaSLog.d(TAG + "channel join : participant id : " + memberInfo.getActorId());

            if (memberInfo.getStatus() != 1) {
                continue;
            }

            boolean exist = false;
            for (Participant existParticipant : mParticipants) {
                if (TextUtils.equals(existParticipant.getRawActorId(), memberInfo.getActorId())) {
                    exist = true;
                    break;
                }
            }

            if (!exist) {
                if (TextUtils.equals(memberInfo.getDeviceType(), IC_MANAGER) || TextUtils.equals(memberInfo.getDeviceType(), STT_MANAGER) || TextUtils.equals(memberInfo.getDeviceType(), IC_MANAGER_FS)) {
                    PaasManager.getFilterList().add(memberInfo.getActorId());
                }
                printMemberInfo(memberInfo);
                Participant participant = new Participant(memberInfo);
                mParticipants.add(participant);
            }
        }

        getVoipManager().setCallState(mChannelUtil.getCallState());
        mChannelUtil.mConnectListenerProxy.onConnected(null);
    }

    private void printMemberInfo(MemberInfo member) {
        Log.i(TAG + String.format("printMemberInfo(%s, %s) Session(%d) SSRC (a:%d, v:%d, ss:%d)"
                   , member.getActorId(), member.getActorType(), member.getSessionId(), member.getAudioSsrc()
                   , member.getVideoSsrc(), member.getScreenShareSsrc()));
    }


    /**
     * Reports success only for 0; any other result code is passed to onRegisterFailure unchanged.
     */
    private void handleRegister(int registerResultCode) {
        if (registerResultCode == 0) {
            mChannelUtil.mConnectListenerProxy.onRegistered();
        } else {
            logE(TAG + "handleRegister() - " + registerResultCode);
            mChannelUtil.mConnectListenerProxy.onRegisterFailure(registerResultCode);
        }
    }

    /**
     * The channel is destroyed and reinitialised before the failure is reported. -10099 maps to
     * -20019, -10041 maps to -20022, and any other conference error code is passed through as is.
     */
    private void handleJoinFail(ConferenceInfo conferenceInfo) {
        PaasManager.getBizLogicAdaptor().destroyChannel();
        PaasManager.getBizLogicAdaptor().initializeChannel();

        if (conferenceInfo.getConfErrorCode() == -10099) {
            mChannelUtil.mConnectListenerProxy.onConnectFailure(-20019);
        } else if (conferenceInfo.getConfErrorCode() == -10041) {
            mChannelUtil.mConnectListenerProxy.onConnectFailure(-20022);
        } else {
            mChannelUtil.mConnectListenerProxy.onConnectFailure(conferenceInfo.getConfErrorCode());
        }
    }

    /**
     * Sender id and both message forms are passed on as received, without getDec.
     */
    private void handlePushBucketMessage(NotifyReceiveBucketMessage msg) {
        String senderId = msg.getSenderId();
        String message = msg.getMessage();
        ByteString encryptMessage = msg.getEncryptMessage();

        mChannelUtil.mChannelListenerProxy.onPushBucketMessage(senderId, message, encryptMessage);
    }

    private void handleNotifyRemoveActor(NotifyRemoveActor notifyRemoveActor) {
        int disconnectReason = notifyRemoveActor.getReason();
        String bucketMessage = notifyRemoveActor.getBucketMessage();

        mChannelUtil.mChannelListenerProxy.onForceDisconnected(disconnectReason, bucketMessage);
    }

    private void handlePushChangeVideoStatus(Message message) {
        mVideoService.handleResponsePushChangeVideoStatus(message);
    }

    private void handlePushChangeAudioStatus(Message message) {
        mAudioService.handleResponsePushChangeAudioStatus(message);
    }

    /**
     * Returns silently when the manager is down or the member is unknown. A member already in the
     * list is updated in place but is still reported through onParticipantConnected. A new member
     * is added, and manager device types also go on the filter list.
     */
    private void handlePushJoinChannel(NotifyJoin notifyJoin) {
        logI(TAG + "handlePushJoinChannel");
        if (!PaasManager.isManagerAlive()) {
            return;
        }

        MemberInfo memberInfo = null;
        if (notifyJoin.getActorData() != null) {
            memberInfo = getConferenceManager().getMember(notifyJoin.getActorData().getActorId());
        }

        if (memberInfo == null ) {
            return;
        }

        Participant participant = null;
        boolean exist = false;
        for(Participant existParticipant : mParticipants) {
            if (TextUtils.equals(existParticipant.getRawActorId(), memberInfo.getActorId())) {
                exist = true;
                participant = existParticipant;
                existParticipant.update(memberInfo);
                break;
            }
        }

        if (!exist) {
            if (TextUtils.equals(memberInfo.getDeviceType(), IC_MANAGER) || TextUtils.equals(memberInfo.getDeviceType(), STT_MANAGER) || TextUtils.equals(memberInfo.getDeviceType(), IC_MANAGER_FS)) {
                PaasManager.getFilterList().add(memberInfo.getActorId());
            }
            printMemberInfo(memberInfo);
            participant = new Participant(memberInfo);
            mParticipants.add(participant);
        }
        mChannelUtil.mChannelListenerProxy.onParticipantConnected(participant);
    }

    /**
     * Only the first participant whose raw id matches is removed; a leave for an unknown or empty
     * id does nothing and calls no listener.
     */
    private void handlePushLeaveChannel(NotifyLeave notifyLeave) {
        logI(TAG + "handlePushLeaveChannel");

        if (!PaasManager.isManagerAlive()) {
            return;
        }

        ActorData actorData = notifyLeave.getActorData();
        if (actorData != null && !TextUtils.isEmpty(actorData.getActorId())) {
            for (Participant participant : mParticipants) {
                if (TextUtils.equals(participant.getRawActorId(), actorData.getActorId())) {
                    if (TextUtils.equals(participant.getDeviceType(), IC_MANAGER) || TextUtils.equals(participant.getDeviceType(), STT_MANAGER) || TextUtils.equals(participant.getDeviceType(), IC_MANAGER_FS)) {
                        PaasManager.getFilterList().remove(participant.getRawActorId());
                    }
                    // The loop breaks right after removing, since continuing a for-each over the
                    // list it just changed would throw ConcurrentModificationException.
                    mParticipants.remove(participant);
                    mChannelUtil.mChannelListenerProxy.onParticipantDisconnected(participant, notifyLeave.getReason(), notifyLeave.getBucketMessage());
                    break;
                }
            }
        }
    }

    /**
     * Matches by raw actor id and updates only the first match; an id not in the list is ignored.
     */
    public void updateParticipant(MemberInfo memberInfo) {
        for (Participant existParticipant : mParticipants) {
            if (TextUtils.equals(existParticipant.getRawActorId(), memberInfo.getActorId())) {
                existParticipant.update(memberInfo);
                break;
            }
        }
    }

    /* Internal Access method */
    public static VoipManagerInterface getVoipManager() {
        return PaasManager.getVoipManager();
    }

    public static ConferenceManagerInterface getConferenceManager() {
        return PaasManager.getConferenceManager();
    }

    /**
     * The receiver is removed first so no events are handled while tearing down. The channel is
     * left only when CONNECTED. Effects, filter list, video, audio, cipher and biz channel are
     * then reset, and all four request flags and the feature code are cleared so register or
     * connect can run again. The participant list stays until the next init.
     */
    @Override
    public void release() {
        PaasEvent.unregisterReceiver(this);

        logE(TAG + LOG_LINE);
        logE(TAG + "  release()");
        logE(TAG + LOG_LINE);

        if (getConferenceManager() != null &&  getConnectedState() == ConnectState.CONNECTED) {
            getConferenceManager().requestLeaveChannel(false);
        }

        CPaasCore.getVideoEffectManager().destroy();

        PaasManager.getFilterList().clear();

        mVideoService.release();
        mAudioService.init();

        CPaasCore.releaseCipher();
        PaasManager.getBizLogicAdaptor().destroyChannel();

        mChannelUtil.mRequestDisconnect = false;
        mChannelUtil.mRequestConnect = false;
        mChannelUtil.mRequestRegister = false;
        mChannelUtil.mRegistered = false;
        mFeatureCode = 0;
    }

    /**
     * Builds one line per member, numbered from 1 with getDec ids, for example "ID :
     * x\nParticipant List : \nParticipant 1 : a" followed by the created and server times; an
     * empty string is returned when the manager is down.
     */
    @Override
    public String getChannelInfo() {
        if (!PaasManager.isManagerAlive()) {
            return "";
        }
        StringBuilder reusltString = new StringBuilder();
        reusltString.append("ID : ").append(getChannelId());
        reusltString.append("\nParticipant List : ");
        List<MemberInfo> memberList = getConferenceManager().getMemberList();
        if(memberList != null) {
            for (int i = 0; i < memberList.size(); i++) {
                reusltString.append("\nParticipant ").append(i + 1).append(" : ").append(PaasManager.getDec(memberList.get(i).getActorId()));
            }
        }
        reusltString.append("\nCreated Time : ").append(Channel.getInstance().getCreatedTime());
        reusltString.append("\nServer Time : ").append(Channel.getInstance().getServerTime());

        return reusltString.toString();
    }

    @Override
    public void clearConnectListener() {
        mChannelUtil.clearConnectListener();
    }

    @Override
    public void clearChannelListener() {
        mChannelUtil.clearChannelListener();
    }

    /**
     * Delegates to ChannelUtil, so the state every guard here checks is kept there, not in this
     * class.
     */
    @Override
    public ConnectState getConnectedState() {
        return mChannelUtil.getConnectedState();
    }

    @Override
    public void onAudioPathChange(int status) {
        mChannelUtil.mChannelListenerProxy.onAudioPathChanged(status);
    }

    @Override
    public int getCallState() {
        return mChannelUtil.getCallState();
    }

    @Override
    public void registerPhoneState() {
        mChannelUtil.registerPhoneState();
    }

    @Override
    public void unregisterPhoneState() {
        mChannelUtil.unregisterPhoneState();
    }

    @Override
    public PaaSNetworkInfo getNetworkInfo() {
        if(!PaasManager.isManagerAlive()) {
            return null;
        }
        return getConferenceManager().getNetworkInfo();
    }

    /**
     * Each target id is converted with PaasManager.getEnc before sending; a null member list sends
     * an empty target list, leaving the group name to select recipients.
     */
    @Override
    public int sendBucketMessage(String targetGroupName, List<String> targetMemberList, String message) {
        if (!PaasManager.isManagerAlive()) {
            logE(TAG + "sendBucketMessage() manager is not alive");
            return -20001;
        }

        List<ActorData> targetList = new ArrayList<>();
        if (targetMemberList != null) {
            for (String tmp : targetMemberList) {
                ActorData actorData = new ActorData();
                actorData.setActorId(PaasManager.getEnc(tmp));
                targetList.add(actorData);
            }
        }
        return getConferenceManager().sendBucketMessage(targetGroupName, targetList, message);
    }

    /**
     * Same as the text overload but takes a ByteString payload, with the parameters in reverse
     * order.
     */
    @Override
    public int sendBucketMessage(ByteString message, List<String> targetMemberList, String targetGroupName) {
        if (!PaasManager.isManagerAlive()) {
            logE(TAG + "sendBucketMessage() manager is not alive");
            return -20001;
        }

        List<ActorData> targetList = new ArrayList<>();
        if (targetMemberList != null) {
            for (String tmp : targetMemberList) {
                ActorData actorData = new ActorData();
                actorData.setActorId(PaasManager.getEnc(tmp));
                targetList.add(actorData);
            }
        }
        return getConferenceManager().sendBucketMessage(message, targetList, targetGroupName);
    }

    @Override
    public String getCreatedTime() {
        if (PaasManager.isManagerAlive() && getConferenceManager().getConferenceInfo() != null) {
            return getConferenceManager().getConferenceInfo().getCreateTime();
        } else {
            return "";
        }
    }

    @Override
    public String getServerTime() {
        if (PaasManager.isManagerAlive() && getConferenceManager().getConferenceInfo() != null) {
            return getConferenceManager().getConferenceInfo().getServerTime();
        } else {
            return "";
        }
    }

    /**
     * Gives an id only while CONNECTED or DISCONNECTING; during connecting, or when the manager is
     * down, it returns an empty string.
     */
    @Override
    public String getChannelId() {

        if (!PaasManager.isManagerAlive()) {
            return "";
        }

        if (getConnectedState() == ConnectState.CONNECTED || getConnectedState() == ConnectState.DISCONNECTING) {
            return PaasManager.getDec(getConferenceManager().getConferenceInfo().getChannelId());
        } else {
            return "";
        }
    }

    @Override
    public void startForegroundService(int iconResId, Notification notification, int id, Intent intent) {
        PaasManager.startServiceWithNotification(iconResId, notification, id, intent);
    }

    @Override
    public void stopForegroundService(boolean isStopService) {
        PaasManager.stopForegroundService(isStopService);
    }

    /**
     * Rejects the call with -20001 when the manager is down and -20016 when not connected; the
     * actor id is rewritten with getEnc on the caller's own SttData object, not a copy.
     */
    @Override
    public int sendSttFeedback(SttData sttData) { // feedback api
        if (!PaasManager.isManagerAlive()) {
            return -20001;
        } else if (getConnectedState() != ConnectState.CONNECTED) {
            return -20016;
        }

        sttData.setActorId(PaasManager.getEnc(sttData.getActorId()));

        return getConferenceManager().sendSttFeedbackData(sttData);
    }

    @Override
    public int getChannelListenerCount() {
        return mChannelUtil.mChannelListener.size();
    }

    @Override
    public int getConnectListenerCount() {
        return mChannelUtil.mConnectListener.size();
    }

    /**
     * The caller's actor id is converted with getEnc before the conference manager sees it.
     */
    @Override
    public int switchMediaPath(String actorId, final MediaType mediaType, final P2PMediaPathType mediaPathType) {
        logI(TAG + "switchMediaPath");

        if(!PaasManager.isManagerAlive()) {
            return -20001;
        }

        String decorationActorId = PaasManager.getEnc(actorId);

        return getConferenceManager().switchMediaPath(decorationActorId,mediaType,mediaPathType);
    }

    /**
     * The request is logged before any check, so even rejected calls appear in the log.
     */
    @Override
    public int sendServerLogInfo(final int majorLog,final String minorLog,final  String value) {
        logI(TAG + "sendServerLogInfo - logType : " + majorLog +", key : " + minorLog + ", value : " + value);

        if(!PaasManager.isManagerAlive()) {
            return -20001;
        }

        // only log types 0 to 9 are accepted
        if(majorLog < 0 || majorLog > 9) {
            return -20018;
        }

        return getConferenceManager().sendServerLogInfo(majorLog, minorLog, value);
    }

    public boolean isConnected() {
        return getConnectedState() == ConnectState.CONNECTED;
    }

    /**
     * Turns each amplitude reading into UI event 80006 carrying the value, so it reaches audio
     * listeners through handleUiEvent rather than directly.
     */
    public static class AudioListener implements WebRtcSdsListener {
        @Override
        public void onVoiceAmplitude(int amplitude) {
            PaasEvent.sendBroadcastUiEvent(80006, amplitude);
        }
    }
    /**
     * Holder idiom: INSTANCE is created when this class is first used, which happens through
     * getInstance or getChannelInstance.
     */
    public static class ChannelHolder {
        public static final Channel INSTANCE = new Channel();
    }

    /**
     * Returns null when the manager is down; otherwise the conference manager's result is returned
     * as is. decryptData follows the same rule.
     */
    @Override
    public byte[] encryptData(byte[] bytes, String userId, boolean deviceData) {
        if(!PaasManager.isManagerAlive()) {
            return null;
        }
        return getConferenceManager().requestEncryptData(bytes, userId, deviceData);
    }

    @Override
    public byte[] decryptData(byte[] bytes, String userId, boolean deviceData) {
        if(!PaasManager.isManagerAlive()) {
            return null;
        }
        return getConferenceManager().requestDecryptData(bytes, userId, deviceData);
    }
}
