/*
 * Turns numbered UI events for a conference channel into callbacks. handleUiEvent switches on the
 * event code, casts the message payload to the model that code carries and passes the result to
 * one of four places: the listeners held by PaasChannel, the AudioService listener, the
 * VideoService participant listener, or a notification runnable posted on the handler of the
 * ScreenShareChannel reached through eventRouter.dispatcher. The actors list caches participants,
 * and handleJoinResponse, handleActorJoin, handleActorLeave, the resolution event and refreshActor
 * keep it in step with the MemberInfo objects held by the session manager. Members whose device
 * type is ic-manager are also added to or removed from PaasManager's filter list. The single
 * shared instance comes from SingletonHolder, and release2 tears down the channel, media and
 * crypto state.
 */
package unnamed;

import com.lansabex.cpaas.interfaces.model.MemberInfo;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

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
import com.synono.doc.vcmsg.model.ReqVoip;
import com.synono.doc.vcmsg.model.ResScreenShare;
import com.synono.doc.vcmsg.model.ResVoip;
import com.synono.doc.vcmsg.model.SendBucketMessageReq;
import com.synono.doc.vcmsg.model.SendDrawDataReq;
import com.synono.doc.vcmsg.model.StringModel;
import com.synono.doc.vcmsg.model.SttFeedbackData;
import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.cpaas.common.util.Log;
import com.lansabex.sdk.ChannelService;

import org.webrtc.WebRtcListener;
import org.webrtc.WebRtcManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChannelManager implements ChannelState, UiEventBus2.UiEventListener, SharedCallbacks.Callback, WebRtcListener {
    /**
     * Compared by value with TextUtils.equals against device types. Join and leave handling skip
     * stt-manager actors; ic-manager members are tracked in PaasManager's filter list next to the
     * actors cache.
     */
    public static final CharSequence DEVICE_IC_MANAGER = "ic-manager";
    public static final CharSequence DEVICE_STT_MANAGER = "stt-manager";
    /**
     * Cached participants. The join paths check for an existing entry with the same actor id
     * before adding, so each id normally appears once. findActor, refreshActor and the resolution
     * event all search this list linearly.
     */
    public List<ParticipantInfo> actors = new ArrayList();
    /**
     * Checked only in handleJoinResponse; when true, a successful join starts ChannelService
     * through PaasManager.context.
     */
    public boolean startChannelService = true;
    /**
     * Sent as the video-preference flag of the ReqVoip request that handleJoinResponse issues
     * after joining.
     */
    public boolean videoQualityMode = false;
    /**
     * Reset to 0 by release2.
     */
    public int errorCount = 0;
    public int featureCode;
    public AudioService voiceController = new AudioService();
    public VideoService videoController = new VideoService();
    /**
     * Its dispatcher is the ScreenShareChannel whose handler runs every screen-share and
     * remote-control notification built in this class.
     */
    public ScreenShareController2 eventRouter = new ScreenShareController2();
    /**
     * Holds the channel and conference listeners, the main handler, and the connecting/registering
     * flags that the event handlers read and release2 clears.
     */
    public PaasChannel channelState = new PaasChannel();

    public ChannelManager() {
        // Each construction overwrites WebRtcManager.mListener, so it points at the most recently
        // built manager.
        WebRtcManager.mListener = this;
    }

    /**
     * Uses the holder-class idiom: the JVM initializes SingletonHolder, and so builds the instance
     * and registers it with WebRtcManager, only on the first call.
     */
    public static ChannelState getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final ChannelManager INSTANCE = new ChannelManager();
    }

    /**
     * Returns the local member's actor id after AppContext.decryptString. Returns an empty string
     * when the context is not ready or there is no local member yet.
     */
    public static String getMyActorId() {
        return AppContext2.isReady() && ((ConferenceManager2) AppContext.sessionManager).localMember != null ? AppContext.decryptString(((ConferenceManager2) AppContext.sessionManager).localMember.getActorId()) : "";
    }

    /**
     * Same as getMyActorId but keeps the id as stored on the member, without
     * AppContext.decryptString. Member lookups compare against this raw form.
     */
    public static String getMyRawActorId() {
        return AppContext2.isReady() && ((ConferenceManager2) AppContext.sessionManager).localMember != null ? ((ConferenceManager2) AppContext.sessionManager).localMember.getActorId() : "";
    }

    /**
     * The value is static on PaasChannel, and handleJoinResponse copies it into CallController on
     * each successful join.
     */
    public int getMaxParticipantCount() {
        return PaasChannel.maxParticipantCount;
    }

    /**
     * The channel id is exposed only while the state is CONNECTED or DISCONNECTING, decrypted from
     * the conference info. In every other state, and when the context is not ready, the result is
     * an empty string.
     */
    public String getChannelId() {
        if (!AppContext2.isReady()) {
            return "";
        }
        return (getState() == ChannelState.ChannelStateValue.CONNECTED || getState() == ChannelState.ChannelStateValue.DISCONNECTING) ? AppContext.decryptString(((ConferenceManager2) AppContext.sessionManager).getConferenceInfo().channelId) : "";
    }

    public ChannelState.ChannelStateValue getState() {
        return this.channelState.getState();
    }

    /**
     * Returns the first cached participant whose actor id matches. Returns null for a null or
     * empty id, or when nothing matches.
     */
    public ParticipantInfo findActor(String actorId) {
        if (TextUtils.isEmpty(actorId)) {
            return null;
        }
        for (ParticipantInfo drawDataResult : this.actors) {
            if (TextUtils.equals(drawDataResult.getActorId(), actorId)) {
                return drawDataResult;
            }
        }
        return null;
    }

    /**
     * Builds one ActorInfo per entry from the decrypted actor id and the two device names, then
     * hands the whole list to the conference listener in a single call, even when the list is
     * empty.
     */
    public final void handleActorDisconnectAlarm(NotifyActorDisconnectAlarm notifyActorDisconnectAlarm) {
        ArrayList actorInfos = new ArrayList();
        for (IcActorData icActorData : notifyActorDisconnectAlarm.getActorList()) {
            actorInfos.add(new ActorInfo(AppContext.decryptString(icActorData.getActorId()), icActorData.getKorDeviceName(), icActorData.getEngDeviceName()));
        }
        this.channelState.conferenceListener.onDrawDataReceived(actorInfos);
    }

    /**
     * Each branch casts msg.obj to the type its code carries, so a payload of another type throws
     * ClassCastException, which the catch block logs and rethrows. Codes not listed reach the
     * default branch and do nothing.
     */
    @Override
    public void handleUiEvent(int what, Message msg) {
        // every failure is logged and then rethrown to the caller
        try {
            // Code 80006 is the only code left out of the info log.
            if (what != 80006) {
                AppLog.info("[PaasChannel]handleUiEvent - code : " + what);
            }
            switch (what) {
                // Reads the error code from the message bundle and passes it on unchanged. Code
                // 902 uses the same callback but remaps two values first.
                case -1:
                    this.channelState.conferenceListener.onPageNumberChanged(msg.getData().getInt("errorCode"));
                    return;
                case 100:
                    handleJoinResponse();
                    return;
                case 101:
                    this.channelState.channelListener.onDisconnected(null);
                    return;
                case 103:
                    handleActorJoin((NotifyJoin) msg.obj);
                    return;
                case 104:
                    handleActorLeave((NotifyLeave) msg.obj);
                    return;
                case 106: {
                    NotifyReceiveBucketMessage notifyReceiveBucketMessage = (NotifyReceiveBucketMessage) msg.obj;
                    this.channelState.conferenceListener.onUserJoined(notifyReceiveBucketMessage.getSenderId(), notifyReceiveBucketMessage.getMessage());
                    return;
                }
                case 107: {
                    NotifyRemoveActor notifyRemoveActor = (NotifyRemoveActor) msg.obj;
                    this.channelState.conferenceListener.onRequestFailed(notifyRemoveActor.getReason(), notifyRemoveActor.getBucketMessage());
                    return;
                }
                // Maps the bundle error code to a network error: -10504 becomes -20031, -10505
                // becomes -20036, and any other value becomes -20003. While connecting it is
                // reported as a connect failure, otherwise as a network error. For example, -10505
                // arriving during connect gives onConnectFailure(-20036). In both cases the
                // channel is then reinitialized.
                case 116: {
                    int errorCode = msg.getData().getInt("errorCode");
                    int networkError = -20003;
                    if (errorCode == -10504) {
                        networkError = -20031;
                    } else if (errorCode == -10505) {
                        networkError = -20036;
                    }
                    if (this.channelState.connecting) {
                        this.channelState.channelListener.onConnectFailure(networkError);
                    } else {
                        this.channelState.conferenceListener.onNetworkError(networkError);
                    }
                    BizLogicAdaptor.getInstance().initializeChannel();
                    return;
                }
                // Same routing as code 116, but with the fixed value -20020 and no remapping.
                case 119:
                    if (this.channelState.connecting) {
                        this.channelState.channelListener.onConnectFailure(-20020);
                    } else {
                        this.channelState.conferenceListener.onNetworkError(-20020);
                    }
                    BizLogicAdaptor.getInstance().initializeChannel();
                    return;
                // Reports a connect failure only. Unlike 116 and 119, it does not reinitialize the
                // channel.
                case 140:
                    AppLog.info("proxy unauthorized!");
                    this.channelState.channelListener.onConnectFailure(-20003);
                    return;
                case 150:
                    handleActorDisconnectAlarm((NotifyActorDisconnectAlarm) msg.obj);
                    return;
                case 151:
                    this.channelState.conferenceListener.onStarted();
                    return;
                case 152: {
                    // The payload here is a plain String passed straight to the listener.
                    String handOverData = (String) msg.obj;
                    AppLog.info("[PaasChannel]handlePushHandOver");
                    this.channelState.conferenceListener.onMessageReceived(handOverData);
                    return;
                }
                // These four codes share one handler, which tells them apart by value.
                case 501:
                case 505:
                case 507:
                case 509:
                    handleMediaEvent(what);
                    return;
                case 602: {
                    // The parsed strokes are posted to the dispatcher's handler, so the draw-data
                    // listener runs on that handler's thread rather than the caller's.
                    List<StrokeData> parseDrawDataList = ScreenShareController2.parseDrawDataList((SendDrawDataReq) msg.obj);
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    channel.handler.post(new NotifyParticipantDrawData(channel, parseDrawDataList));
                    return;
                }
                case 700: {
                    PaasChannel paasChannel = this.channelState;
                    // Posts a PaasChannelTask to PaasChannel's main handler instead of running it
                    // on the calling thread.
                    paasChannel.mainHandler.post(new PaasChannelTask(paasChannel));
                    return;
                }
                case 702:
                    // Payloads that are not MuteData are dropped without any callback.
                    if (msg.obj != null && msg.obj instanceof MuteData) {
                        handleSwitchAudio((MuteData) msg.obj);
                    }
                    return;
                case 704:
                    this.voiceController.handleAudioStatus(msg);
                    return;
                case 705:
                    this.videoController.handleVideoStatus(msg);
                    return;
                case 707:
                    handleForcedAudioSwitch((ResVoip) msg.obj);
                    return;
                case 709: {
                    // The speaker id comes from CallController's activeSpeakerId field, not from
                    // the message.
                    String confId = ((CallController) AppContext.channelManager).activeSpeakerId;
                    this.voiceController.listener.onLoudestParticipantChanged(confId);
                    return;
                }
                case 711: {
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    channel.handler.post(new NotifyMouseCursorInfo(channel));
                    return;
                }
                case 720:
                    this.channelState.conferenceListener.onShareStopped();
                    return;
                case 723: {
                    // The width and height of the screen-share response are passed to the posted
                    // NotifyResolutionChanged.
                    ResScreenShare resScreenShare = (ResScreenShare) msg.obj;
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    int width = resScreenShare.getWidth();
                    int height = resScreenShare.getHeight();
                    channel.handler.post(new NotifyResolutionChanged(channel, width, height));
                    return;
                }
                case 725:
                // Both codes only resynchronize the screen state through the router.
                case 727:
                    this.eventRouter.syncScreenState();
                    return;
                case 728: {
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    channel.handler.post(new NotifyScreenSharePaused(channel));
                    return;
                }
                case 729: {
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    channel.handler.post(new NotifyParticipantScreenSharePause(channel));
                    return;
                }
                case 730: {
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    channel.handler.post(new NotifyScreenShareResumed(channel));
                    return;
                }
                case 731: {
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    channel.handler.post(new NotifyParticipantScreenShareResume(channel));
                    return;
                }
                case 733: {
                    // The auto-play flag is read from the singleton instance's voice controller,
                    // not from this object. The enabled notification is posted with the current
                    // screenShareId whether or not remote audio was started.
                    if (SingletonHolder.INSTANCE.voiceController.autoPlayOnJoin) {
                        ((CallController) AppContext.channelManager).startRemoteAudioShare3(((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId);
                    }
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    String screenShareId = ((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId;
                    channel.handler.post(new NotifyAudioShareEnabled(channel, screenShareId));
                    return;
                }
                case 735: {
                    // Mirrors code 733: when auto-play is set, remote audio for the current share
                    // is stopped, and the disabled notification is posted in either case.
                    if (SingletonHolder.INSTANCE.voiceController.autoPlayOnJoin) {
                        ((CallController) AppContext.channelManager).stopRemoteAudioShare2(((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId);
                    }
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    String screenShareId = ((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId;
                    channel.handler.post(new NotifyAudioShareDisabled(channel, screenShareId));
                    return;
                }
                case 740: {
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    channel.handler.post(new NotifyScreenShareStalled(channel));
                    return;
                }
                case 741: {
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    channel.handler.post(new NotifyScreenShareUnstalled(channel));
                    return;
                }
                case 757:
                    handleSnapshotCreated((ResVoip) msg.obj);
                    return;
                case 773: {
                    // Local audio is disabled only when the context is ready, a local member
                    // exists and its audio is on. Every other case only logs
                    // and returns.
                    if (AppContext2.isReady()) {
                        MemberInfo callParticipant = ((ConferenceManager2) AppContext.sessionManager).localMember;
                        if (callParticipant == null || !callParticipant.isAudioOn()) {
                            AppLog.info("[PaasChannel]howling detected : local audio is already disabled");
                            return;
                        } else {
                            this.voiceController.listener.onHowlingDetected();
                            return;
                        }
                    } else {
                        return;
                    }
                }
                case 781: {
                    // Updates the resolution of the first cached participant with this actor id.
                    // The video listener is notified even when no cached participant matches.
                    NotifyChangeResolution notifyChangeResolution = (NotifyChangeResolution) msg.obj;
                    String actorId = notifyChangeResolution.getActorId();
                    int resolution = notifyChangeResolution.getResolution();
                    for (ParticipantInfo drawDataResult : this.actors) {
                        if (TextUtils.equals(drawDataResult.actorId, actorId)) {
                            drawDataResult.resolution = resolution;
                            break;
                        }
                    }
                    this.videoController.participantListener.onParticipantResolutionChanged(actorId, resolution);
                    return;
                }
                case 782:
                    this.voiceController.handleActiveTalkers(msg);
                    return;
                case 783: {
                    NotifyChangeMediaPath notifyChangeMediaPath = (NotifyChangeMediaPath) msg.obj;
                    // Only a session type of exactly 2 is passed as true; every other value is
                    // passed as false.
                    this.videoController.participantListener.onParticipantVideoPathChanged(notifyChangeMediaPath.getActorId(), notifyChangeMediaPath.getSessionType() == 2);
                    return;
                }
                case 784: {
                    NotifyChangeMediaPath notifyChangeMediaPath = (NotifyChangeMediaPath) msg.obj;
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    String actorId = notifyChangeMediaPath.getActorId();
                    // Uses the same session-type rule as code 783, but reports to the screen-share
                    // channel.
                    channel.handler.post(new NotifyScreenSharePathChanged(channel, actorId, notifyChangeMediaPath.getSessionType() == 2));
                    return;
                }
                case 785:
                case 786:
                    // Code 785 reports -20100 and code 786 reports -20101 through the page-count
                    // callback.
                    if (what == 785) {
                        this.channelState.conferenceListener.onPageCountChanged(-20100);
                        return;
                    } else if (what != 786) {
                        return;
                    } else {
                        this.channelState.conferenceListener.onPageCountChanged(-20101);
                        return;
                    }
                case 787: {
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    channel.handler.post(new NotifyChangeScreenShareRequestSent(channel));
                    return;
                }
                case 788: {
                    // Only the requesting user id is taken from the ResVoip payload.
                    ResVoip resVoip = (ResVoip) msg.obj;
                    ScreenShareChannel channel = this.eventRouter.dispatcher;
                    String reqUserId = resVoip.getReqUserId();
                    channel.handler.post(new NotifyChangeScreenShareRequested(channel, reqUserId));
                    return;
                }
                case 902: {
                    // Remaps two error codes and passes any others through unchanged. For example,
                    // -10611 becomes -20025, -10610 becomes -20026, and -10700 stays -10700.
                    int errorCode = msg.getData().getInt("errorCode");
                    if (errorCode == -10611) {
                        this.channelState.conferenceListener.onPageNumberChanged(-20025);
                        return;
                    } else if (errorCode == -10610) {
                        this.channelState.conferenceListener.onPageNumberChanged(-20026);
                        return;
                    } else {
                        this.channelState.conferenceListener.onPageNumberChanged(errorCode);
                        return;
                    }
                }
                case 905:
                    handleSttFeedback((SttFeedbackData) msg.obj);
                    return;
                case 10006:
                    this.videoController.participantListener.onLocalVideoStalled();
                    return;
                case 10007:
                    this.videoController.participantListener.onRemoteVideoStalled((String) msg.obj);
                    return;
                case 10008:
                    this.videoController.participantListener.onRemoteVideoUnstalled((String) msg.obj);
                    return;
                case 10108: {
                    // An arg1 of 0 means registration succeeded. Any other value is passed to
                    // onRegisterFailure as the failure code.
                    int result = msg.arg1;
                    AppLog.info("[PaasChannel]handleRegister() - " + result);
                    if (result == 0) {
                        this.channelState.channelListener.onRegistered();
                        return;
                    }
                    this.channelState.channelListener.onRegisterFailure(result);
                    return;
                }
                case 70018: {
                    // An arg1 of 3 selects the AR variant of this start event. Both variants carry
                    // the current screenShareId.
                    if (msg.arg1 == 3) {
                        ScreenShareChannel channel = this.eventRouter.dispatcher;
                        String screenShareId = ((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId;
                        channel.handler.post(new NotifyARShareStarted(channel, screenShareId));
                        return;
                    } else {
                        ScreenShareChannel channel = this.eventRouter.dispatcher;
                        String screenShareId = ((ScreenShareManager) AppContext.serviceManager).shareInfo.screenShareId;
                        channel.handler.post(new NotifyScreenShareStarted(channel, screenShareId));
                        return;
                    }
                }
                case 70019: {
                    // A non-AR start failure closes the dispatcher instead of posting a
                    // notification.
                    if (msg.arg1 == 3) {
                        ScreenShareChannel channel = this.eventRouter.dispatcher;
                        channel.handler.post(new NotifyARShareStartFailed(channel));
                        return;
                    } else {
                        this.eventRouter.dispatcher.close();
                        return;
                    }
                }
                case 70020: {
                    // An arg1 of 3 again picks the AR notification over the screen-share one.
                    if (msg.arg1 == 3) {
                        ScreenShareChannel channel = this.eventRouter.dispatcher;
                        channel.handler.post(new NotifyARShareStopped(channel));
                        return;
                    } else {
                        ScreenShareChannel channel = this.eventRouter.dispatcher;
                        channel.handler.post(new NotifyScreenShareStopped(channel));
                        return;
                    }
                }
                case 70021:
                    // Page and draw-mode values come straight from arg1.
                    this.channelState.conferenceListener.onPageChanged(msg.arg1);
                    return;
                case 70022:
                    this.channelState.conferenceListener.onDrawModeChanged(msg.arg1);
                    return;
                case 70023:
                    this.channelState.conferenceListener.onPageNumberChanged(-20201);
                    return;
                case 70089:
                    // Codes 70089 and 70090 pass different constants to updateDrawCounts. Code
                    // 70090 also notifies the annotation listener that the draw request failed.
                    this.eventRouter.updateDrawCounts(7);
                    return;
                case 70090:
                    this.eventRouter.updateDrawCounts(99);
                    AnnotationManager.getInstance().listener.onDrawRequestFailed();
                    return;
                case 80001:
                    this.voiceController.listener.onBTHeadsetEndCall();
                    return;
                case 80006:
                    // arg1 is forwarded as the media event value. This code is also the one
                    // excluded from logging above.
                    this.voiceController.listener.onMediaEvent(msg.arg1);
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            Log.writeLog(e);
            throw e;
        }
    }

    /**
     * When the unmute-all field is 1 or 0, a single forced-enable callback is sent (true for 1)
     * and the method returns. Any other value takes the forced-disable path: each listed actor is
     * resolved against the session members. The local member has its audio stopped; other members
     * are marked audio-off and their cached entry is refreshed. Unknown members are only logged.
     * Every listed id, including unknown ones, goes into the final callback, which receives an
     * empty list when the participant list is null or empty.
     */
    public final void handleForcedAudioSwitch(ResVoip resVoip) {
        if (resVoip.getIsUnMuteAll() == 1 || resVoip.getIsUnMuteAll() == 0) {
            this.voiceController.listener.onParticipantAudioForcedEnabled(resVoip.getReqUserId(), resVoip.getIsUnMuteAll() == 1, resVoip.getBucketMessage());
            return;
        }
        ArrayList<String> actorIds = new ArrayList<>();
        if (resVoip.getVoipparticipantlist() != null && resVoip.getVoipparticipantlist().size() > 0) {
            for (ActorData actorData : resVoip.getVoipparticipantlist()) {
                AppLog.info("[PaasChannel]handlePushActorForcedSwitchAudio - " + actorData.getActorId());
                actorIds.add(actorData.getActorId());
                ManagerTags managerTags = AppContext.sessionManager;
                String actorId = actorData.getActorId();
                MemberInfo findMemberByUserId = ((ConferenceManager2) managerTags).findMemberByUserId(actorId);
                if (findMemberByUserId == null) {
                    AppLog.info("[PaasChannel]handlePushActorForcedSwitchAudio - not exist - " + actorData.getActorId());
                } else if (TextUtils.equals(getMyRawActorId(), findMemberByUserId.getActorId())) {
                    AppLog.info("[PaasChannel]handlePushActorForcedSwitchAudio - my id - " + actorData.getActorId());
                    this.voiceController.stopLocalAudio2();
                } else {
                    // For other members the audio is marked off and the cached actor is
                    // refreshed from the member.
                    findMemberByUserId.setAudioOn(false);
                    refreshActor(findMemberByUserId);
                }
            }
        }
        this.voiceController.listener.onParticipantAudioForcedDisabled(resVoip.getReqUserId(), actorIds);
    }

    public final void handleSttFeedback(SttFeedbackData sttFeedbackData) {
        // Maps the feedback into TextFields: title is the decrypted actor id, summary the
        // language, detail the text and subtitle the time.
        ScreenShareListener screenShareListener = this.channelState.conferenceListener;
        TextFields textFields = new TextFields();
        textFields.title = AppContext.decryptString(sttFeedbackData.getActorId());
        textFields.summary = sttFeedbackData.getLanguage();
        textFields.detail = sttFeedbackData.getText();
        textFields.subtitle = sttFeedbackData.getTime();
        sttFeedbackData.getUtteranceSeq();
        sttFeedbackData.getIsFinal();
        screenShareListener.onParticipantUpdated(textFields);
    }

    /**
     * Returns without any callback when the context is not ready, the notification has no actor
     * data, the session manager has no member with that id, or the actor's device type is
     * stt-manager. Otherwise an existing cache entry is updated in place, or a new ParticipantInfo
     * is appended (with ic-manager members added to the filter list). The listener then receives
     * that entry.
     */
    public final void handleActorJoin(NotifyJoin notifyJoin) {
        AppLog.info("[PaasChannel]handlePushJoinChannel");
        if (!AppContext2.isReady()) {
            return;
        }
        ActorData actorData = notifyJoin.getActorData();
        MemberInfo findMemberByUserId = actorData != null ? ((ConferenceManager2) AppContext.sessionManager).findMemberByUserId(actorData.getActorId()) : null;
        if (findMemberByUserId == null) {
            return;
        }
        // This check uses the device type on the notification's ActorData, while the ic-manager
        // check below uses the member's device type.
        if (TextUtils.equals(actorData.getDeviceType(), DEVICE_STT_MANAGER)) {
            return;
        }
        boolean found = false;
        ParticipantInfo drawDataResult = null;
        Iterator<ParticipantInfo> it = this.actors.iterator();
        while (true) {
            if (it.hasNext()) {
                ParticipantInfo next = it.next();
                // The cache is matched by the member's stored actor id, not by the id in the
                // notification.
                if (TextUtils.equals(next.actorId, findMemberByUserId.getActorId())) {
                    found = true;
                    next.update(findMemberByUserId);
                    drawDataResult = next;
                    break;
                }
            } else {
                break;
            }
        }
        if (!found) {
            if (TextUtils.equals(findMemberByUserId.getDeviceType(), DEVICE_IC_MANAGER)) {
                PaasManager.getFilterList().add(findMemberByUserId.getActorId());
            }
            ParticipantInfo newActor = new ParticipantInfo(findMemberByUserId);
            this.actors.add(newActor);
            drawDataResult = newActor;
        }
        this.channelState.conferenceListener.onDrawDataAdded(drawDataResult);
    }

    /**
     * Removes the first cached participant with the leaving actor's id and reports it to the
     * listener together with the leave reason and bucket message. It does nothing when the id is
     * empty, the device is stt-manager or no entry matches.
     */
    public final void handleActorLeave(NotifyLeave notifyLeave) {
        AppLog.info("[PaasChannel]handlePushLeaveChannel");
        if (!AppContext2.isReady() || notifyLeave.getActorData() == null || TextUtils.isEmpty(notifyLeave.getActorData().getActorId())) {
            return;
        }
        ActorData actorData = notifyLeave.getActorData();
        if (TextUtils.equals(actorData.getDeviceType(), DEVICE_STT_MANAGER)) {
            return;
        }
        for (ParticipantInfo drawDataResult : this.actors) {
            if (TextUtils.equals(drawDataResult.actorId, actorData.getActorId())) {
                if (TextUtils.equals(drawDataResult.deviceType, DEVICE_IC_MANAGER)) {
                    // Keeps the filter list in step with the cache by dropping ic-manager ids when
                    // those members leave.
                    PaasManager.getFilterList().remove(drawDataResult.actorId);
                }
                this.actors.remove(drawDataResult);
                this.channelState.conferenceListener.onDrawDataResult(drawDataResult, notifyLeave.getReason(), notifyLeave.getBucketMessage());
                // Returning right after the removal stops the for-each loop before its iterator
                // advances over the modified list.
                return;
            }
        }
    }

    /**
     * Code 501 posts remote-control enabled with the current controller id, and 505 posts
     * disabled. Both 507 and 509 post paused with the controller id and hold flag read from the
     * share state. Any other value posts nothing.
     */
    public final void handleMediaEvent(int event) {
        ScreenShareState shareInfo = ((ScreenShareManager) AppContext.serviceManager).shareInfo;
        if (event == 501) {
            ScreenShareChannel channel = this.eventRouter.dispatcher;
            channel.handler.post(new NotifyRemoteControlEnabled(channel, shareInfo.remoteControllerId));
        } else if (event == 505) {
            ScreenShareChannel channel = this.eventRouter.dispatcher;
            channel.handler.post(new NotifyRemoteControlDisabled(channel));
        } else if (event == 507 || event == 509) {
            ScreenShareChannel channel = this.eventRouter.dispatcher;
            String remoteControllerId = shareInfo.remoteControllerId;
            boolean isRemoteControlHold = shareInfo.remoteControlHold;
            channel.handler.post(new NotifyRemoteControlPaused(channel, remoteControllerId, isRemoteControlHold));
        }
    }

    public final void handleSnapshotCreated(ResVoip resVoip) {
        // When there is no data, the listener still gets a callback, with an empty array and size
        // 0, so every snapshot event produces exactly one callback.
        if (resVoip == null || resVoip.getSnapshotData() == null) {
            AppLog.info("handlePushSnapshotCreated() - data is empty!");
            this.videoController.participantListener.onSnapshotCreated(new byte[0], 0);
            return;
        }
        byte[] byteArray = resVoip.getSnapshotData().toByteArray();
        AppLog.info("handlePushSnapshotCreated() - size : " + byteArray.length + ", snapshot size : " + resVoip.getSnapshotSize());
        this.videoController.participantListener.onSnapshotCreated(byteArray, resVoip.getSnapshotSize());
    }

    /**
     * Without conference info, it reports connect failure -20003, then destroys and reinitializes
     * the channel. Otherwise it sends device info, requests the video preference, optionally
     * starts ChannelService and caches the members. It calls onConnected last, so listeners see
     * the filled actors list and the updated max participant count.
     */
    public final void handleJoinResponse() {
        ManagerTags managerTags = AppContext.sessionManager;
        ChannelInfo conferenceInfo = managerTags != null ? ((ConferenceManager2) managerTags).getConferenceInfo() : null;
        if (conferenceInfo == null) {
            AppLog.info("[PaasChannel]conferenceInfo is null");
            this.channelState.channelListener.onConnectFailure(-20003);
            BizLogicAdaptor.getInstance().destroyChannel();
            BizLogicAdaptor.getInstance().initializeChannel();
            return;
        }
        AppLog.info("[PaasChannel]response join - errcode : 0");
        ((CallController) AppContext.channelManager).sendDeviceInfo();
        boolean videoPreferred = this.videoQualityMode;
        CallController.logInfo("setVideoQualityMode() called : " + videoPreferred);
        ReqVoip reqVoip = new ReqVoip();
        reqVoip.setIsVideoPref(videoPreferred);
        new VoipRequestTask(reqVoip, null).sendRequest();
        if (this.startChannelService) {
            Intent intent = new Intent(PaasManager.context, ChannelService.class);
            PaasManager.context.startService(intent);
        }
        // found is set again for every member: true when the inner scan matches, false when the
        // scan runs out.
        boolean found = false;
        for (MemberInfo callParticipant : ((ConferenceManager2) AppContext.sessionManager).getGroupList2()) {
            StringBuilder sb = new StringBuilder();
            sb.append("[PaasChannel]channel join : participant id : ");
            sb.append(callParticipant.getActorId());
            AppLog.debug(sb.toString());
            // Only members with status 1 are cached here; members with any other status are only
            // logged.
            if (callParticipant.getStatus() == 1) {
                Iterator<ParticipantInfo> it = this.actors.iterator();
                while (true) {
                    if (it.hasNext()) {
                        if (TextUtils.equals(it.next().actorId, callParticipant.getActorId())) {
                            found = true;
                            break;
                        }
                    } else {
                        found = false;
                        break;
                    }
                }
                if (!found) {
                    if (TextUtils.equals(callParticipant.getDeviceType(), DEVICE_IC_MANAGER)) {
                        // As in handleActorJoin, ic-manager members also go into PaasManager's
                        // filter list when first cached.
                        PaasManager.getFilterList().add(callParticipant.getActorId());
                    }
                    ParticipantInfo drawDataResult = new ParticipantInfo(callParticipant);
                    this.actors.add(drawDataResult);
                }
            }
        }
        ((CallController) AppContext.channelManager).maxParticipantCount = PaasChannel.maxParticipantCount;
        this.channelState.channelListener.onConnected(null);
    }

    public final void handleSwitchAudio(MuteData muteData) {
        AppLog.info("handleSwitchAudio - " + muteData.getIsUnMute());
        ArrayList successList = new ArrayList();
        ArrayList failList = new ArrayList();
        if (muteData.getSuccessTypeList() != null) {
            for (StringModel stringModel : muteData.getSuccessTypeList()) {
                successList.add(stringModel.getString());
            }
        }
        if (muteData.getFailTypeList() != null) {
            for (StringModel stringModel : muteData.getFailTypeList()) {
                failList.add(stringModel.getString());
            }
        }
        if (muteData.getIsUnMute()) {
            this.voiceController.listener.onReceivedUnmuteResult(successList, failList, muteData.getIsAll());
        } else {
            this.voiceController.listener.onReceivedMuteResult(successList, failList, muteData.getIsAll());
        }
    }

    /**
     * Unregisters from UiEventBus2 first, then asks to leave only when the state is CONNECTED. It
     * then clears the filter list and resets video fields, the local audio forced flag, the static
     * crypto state and the channel flags, destroying the channel in BizLogicAdaptor along the way.
     */
    public void release2() {
        UiEventBus2.unregister(this);
        AppLog.info("[PaasChannel]----------------------------------------------------");
        AppLog.info("[PaasChannel]  release()");
        AppLog.info("[PaasChannel]----------------------------------------------------");
        if (AppContext.sessionManager != null && getState() == ChannelState.ChannelStateValue.CONNECTED) {
            ((ConferenceManager2) AppContext.sessionManager).requestLeaveChannel2(false);
        }
        PaasManager.getFilterList().clear();
        VideoService videoService = this.videoController;
        // Puts the video service back to its initial values: no surface or preview, rotation 0,
        // resolution 180, and camera init required again.
        videoService.surfaceId = 0L;
        videoService.previewView = null;
        videoService.rotation = 0;
        videoService.needsCameraInit = true;
        videoService.resolution = 180;
        videoService.localVideoStarted = false;
        this.voiceController.localAudioForced = false;
        // Clears the static CryptoManager key and ciphers, so later encryption starts without them.
        CryptoManager.getInstance();
        CryptoManager.sessionKey = null;
        CryptoManager.cipher = null;
        CryptoManager.decipher = null;
        BizLogicAdaptor.getInstance().destroyChannel();
        this.channelState.disconnecting = false;
        this.channelState.connecting = false;
        this.channelState.registering = false;
        this.channelState.registered = false;
        this.errorCount = 0;
    }

    /**
     * Returns -20001 when the context is not ready and -20002 when the message is empty; otherwise
     * it returns the result of the bucket-message request. Receiver ids are encrypted with
     * PaasManager.encrypt before the message check runs. When receiverIds is null or empty, no
     * receiver list is set on the request. The description is set only when it is non-empty.
     */
    public int sendBucketMessage2(String message, List<String> receiverIds, String description) {
        AppLog.info("[PaasChannel]sendBucketMessage()");
        if (!AppContext2.isReady()) {
            return -20001;
        }
        ArrayList<ActorData> receivers = new ArrayList<>();
        if (receiverIds != null) {
            for (String receiverId : receiverIds) {
                ActorData actorData = new ActorData();
                actorData.setActorId(PaasManager.encrypt(receiverId));
                receivers.add(actorData);
            }
        }
        ConferenceManager2 conferenceManager = (ConferenceManager2) AppContext.sessionManager;
        int result;
        if (TextUtils.isEmpty(message)) {
            result = -20002;
        } else {
            SendBucketMessageReq req = new SendBucketMessageReq();
            if (!receivers.isEmpty()) {
                req.setReceiverIdList(receivers);
            }
            req.setMessage(message);
            if (!TextUtils.isEmpty(description)) {
                req.setDescription(description);
            }
            result = new SendBucketMessage(req, conferenceManager).sendRequest();
        }
        return result;
    }

    /**
     * Updates the first cached participant whose actor id matches the member's. If none matches it
     * does nothing, and unlike the join paths it never adds an entry.
     */
    public void refreshActor(MemberInfo callParticipant) {
        Iterator<ParticipantInfo> it = this.actors.iterator();
        while (true) {
            if (it.hasNext()) {
                ParticipantInfo next = it.next();
                if (TextUtils.equals(next.actorId, callParticipant.getActorId())) {
                    next.update(callParticipant);
                    return;
                }
            } else {
                return;
            }
        }
    }
}
