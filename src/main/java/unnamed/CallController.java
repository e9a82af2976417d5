/*
 * Coordinates the local side of a VoIP conference by turning media switches for the own member and
 * for remote members into request objects and returning each sendRequest result, with 0 taken as
 * success. The own member (myMember) must be set before most calls. On success, member state and
 * the camera, speaker and microphone flags in deviceStatus are updated, and each flag change is
 * reported as a server log through sendDeviceInfo. Remote media changes set flags on the target
 * MemberInfo and then resend the whole participant list. Audio routing goes through
 * audioPathManager, driven by lastCallState, confStarted and audioPaused, while onMessage forwards
 * server events to UiEventBus2.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.ChangeActorMediaStatusReq;
import com.synono.doc.vcmsg.model.ChangeAudioStatusReq;
import com.synono.doc.vcmsg.model.ChangeRecvingAudioStatusReq;
import com.synono.doc.vcmsg.model.ChangeSpeakerStatusReq;
import com.synono.doc.vcmsg.model.ChangeVideoStatusReq;
import com.synono.doc.vcmsg.model.LogStrPair;
import com.synono.doc.vcmsg.model.MsgBody;
import com.synono.doc.vcmsg.model.MuteData;
import com.synono.doc.vcmsg.model.ServerLog;
import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.cpaas.common.util.Log;
import com.lansabex.cpaas.interfaces.model.MemberInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CallController implements SharedCallbacks, MessageListener, VoipNotifyCallback {
    public SharedCallbacks.Callback callback = null;
    /**
     * Runs on the main looper; only messages with what 720 are forwarded to UiEventBus2, and every
     * message then gets the default Handler handling.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 720) {
                UiEventBus2.notifyEvent(msg.what);
            }

            super.handleMessage(msg);
        }
    };
    public String callMode = "normal";
    /**
     * When true, the receive-audio pause or resume normally sent on call-state changes is skipped,
     * and remote audio may be enabled even in call state 2.
     */
    public boolean audioPaused = false;
    /**
     * Own conference member; most methods return -10000 when it is null, and successful requests
     * write the new media state back into it.
     */
    public MemberInfo myMember = null;
    /**
     * Last value given to setNativeCallState2; states 0 and 2 are the ones acted on, and 0 also
     * allows speakerphone in refreshDefaultAudioPath2.
     */
    public int lastCallState = 0;
    public String activeSpeakerId = "";
    /**
     * Cleared on hang-up; while false, setNativeCallState2 only stores the state and
     * setSpeakerPhone2 sends no size notification.
     */
    public boolean confStarted = false;
    public int maxParticipantCount;
    /**
     * Last camera, speaker and microphone states reported to the server; writers compare before
     * setting so sendDeviceInfo runs only on a real change.
     */
    public final CallStatusFlags deviceStatus = new CallStatusFlags();
    public final AudioPathController audioPathManager = new AudioPathController();
    public CameraRegistry cameraManager;

    /**
     * Registers this object for VoIP notifications, then rebuilds the camera table keyed by camera
     * index, so with two cameras the map holds ids 0 and 1 with their facing and orientation.
     */
    public CallController() {
        this.cameraManager = new CameraRegistry();
        BizLogicAdaptor.getInstance().setVoipNotifyCallback(this);
        CameraRegistry registry = this.cameraManager;
        registry.cameraInfoMap.clear();

        for(int cameraId = 0; cameraId < Camera.getNumberOfCameras(); ++cameraId) {
            CameraInfo info = new CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            Log.i("[CallController] CamInfo id : " + cameraId + ", facing : " + info.facing + ", orientation : " + info.orientation);
            registry.cameraInfoMap.put(cameraId, info);
        }
    }

    public static void logDebug(String message) {
        Log.d("[CallController] " + message);
    }

    public static void logError(String message) {
        Log.e("[CallController] " + message);
    }

    public static void logInfo(String message) {
        Log.i("[CallController] " + message);
    }

    /**
     * Copies the member's id, its three addresses, session id, device type and media data into a
     * new ActorData; a null member is logged and yields null.
     */
    public static ActorData toActorData(MemberInfo member) {
        if (member == null) {
            logError("[CallController] member is null!!!");
            return null;
        } else {
            ActorData actorData = new ActorData();
            actorData.setActorId(member.getActorId());
            actorData.setExternalPublicAddr(member.getExternalPublicAddr());
            actorData.setInternalPublicAddr(member.getInternalPublicAddr());
            actorData.setPrivateAddr(member.getPrivateAddr());
            actorData.setSessionId(member.getSessionId());
            actorData.setMediaInfo(member.toMediaData());
            actorData.setDeviceType(member.getDeviceType());
            return actorData;
        }
    }

    /**
     * Encodes a flag as "Y" or "N" under the given key for server logs.
     */
    public static LogStrPair makeLogPair(String key, boolean value) {
        LogStrPair pair = new LogStrPair();
        pair.setLogKey(key);
        pair.setLogValue(value ? "Y" : "N");
        return pair;
    }

    /**
     * Builds a video status request with on/off, off reason, the video controller's resolution
     * converted to a code, the current camera id, layout id and remote-notify flag. Only a result
     * of 0 writes status, layout and off reason into myMember, so a failed request leaves the
     * member unchanged. myMember is not checked here, so callers must set it; a missing camera
     * registry or context holder throws a NullPointerException.
     */
    public final int switchVideo2(boolean isOn, long layoutId, int offReason, boolean isNotifyRemote) {
        logInfo("switchVideo() isOn : " + isOn);
        CameraRegistry registry = this.cameraManager;
        MemberInfo me = this.myMember;
        if (registry == null) {
            throw null;
        } else {
            ChangeVideoStatusReq req = new ChangeVideoStatusReq();
            req.setStatus(isOn ? 1 : 0);
            PaasManager paasManager = (PaasManager) AppContext.contextHolder;
            if (paasManager == null) {
                throw null;
            } else {
                int resolution = ChannelManager.SingletonHolder.INSTANCE.videoController.resolution;
                req.setOffReason(offReason);
                ConferenceManager2 clientInfo = (ConferenceManager2) AppContext.sessionManager;
                req.setResolution(clientInfo.convertResolutionToCode(resolution));
                req.setCameraId(registry.currentCameraId);
                req.setLayoutId(layoutId);
                req.setNotifyRemote(isNotifyRemote);
                VideoStatusRequest request = new VideoStatusRequest(req, this);
                int result = request.sendRequest();
                if (result == 0) {
                    me.setVideoStatus(isOn ? 1 : 0);
                    me.setLayoutId(layoutId);
                    me.setVideoOffReason(offReason);
                }

                return result;
            }
        }
    }

    /**
     * Event 755 is treated as a speaker response: its speakerOn value updates deviceStatus.speaker
     * and is reported only if it differs, then msgType is notified as for any other event. Event
     * 705 instead posts its body as MuteData with sendEventObj and returns, so no plain
     * notifyEvent follows.
     */
    @Override
    public void onMessage(VcMessage message, int msgType, MsgBody body) {
        logInfo("handleResMessage() msgType : " + msgType);
        int eventType = message.eventType;
        boolean speakerOn;
        SpeakerStatusResponse response;
        if (eventType == 755) {
            response = (SpeakerStatusResponse) message;
            speakerOn = response.speakerOn;
            AudioPathController audioPath = this.audioPathManager;
            if (audioPath == null) {
                throw null;
            }

            CallStatusFlags flags = this.deviceStatus;
            if (flags.speaker != speakerOn) {
                flags.speaker = speakerOn;
                this.sendDeviceInfo();
            }
        } else if (eventType == 705) {
            UiEventBus2.sendEventObj(msgType, (MuteData) body);
            return;
        }

        UiEventBus2.notifyEvent(msgType);
    }

    /**
     * Reads the current route value held by audioPathManager; values 2 and 3 are routes
     * setSpeakerPhone2 refuses to change.
     */
    public int getAudioPath() {
        return this.audioPathManager.audioPath.value;
    }

    /**
     * Looks up the CameraInfo of the current camera id; an id missing from the table returns
     * -10000 instead of a facing value.
     */
    public int getCameraFacing2() {
        CameraRegistry registry = this.cameraManager;
        CameraInfo info = registry.cameraInfoMap.get(registry.currentCameraId);
        if (info == null) {
            Log.e("[CallController] getCameraFacing() caminfo is null!!! Should check!!!");
            return -10000;
        } else {
            return info.facing;
        }
    }

    /**
     * Same lookup as getCameraFacing2, but an id missing from the table yields 0 rather than
     * -10000.
     */
    public int getCameraOrientation2() {
        CameraRegistry registry = this.cameraManager;
        if (registry == null) {
            throw null;
        } else {
            Log.i("[CallController] getCameraOrientation() id : " + registry.currentCameraId);
            CameraInfo info = registry.cameraInfoMap.get(registry.currentCameraId);
            if (info == null) {
                Log.e("[CallController] getCameraOrientation() caminfo is null!!! Should check!!!");
                return 0;
            } else {
                return info.orientation;
            }
        }
    }

    public final ActorData createActorData(String actorId) {
        ActorData actorData = new ActorData();
        actorData.setActorId(actorId);
        return actorData;
    }

    /**
     * Collects every group member except the own actor whose status is 1 and whose device type is
     * non-empty. For example, with the group [me, A(status 1, type set), B(status 0)] the result
     * is [A]. Needs myMember to be non-null.
     */
    public final List<ActorData> buildMemberList() {
        ConferenceManager2 clientInfo = (ConferenceManager2) AppContext.sessionManager;
        List<MemberInfo> members = clientInfo.getGroupList2();
        ArrayList<ActorData> result = new ArrayList<>();

        Iterator<MemberInfo> iterator = members.iterator();
        while (iterator.hasNext()) {
            MemberInfo member = iterator.next();
            if (!this.myMember.getActorId().equals(member.getActorId())) {
                if (member.getStatus() == 1 && !TextUtils.isEmpty(member.getDeviceType())) {
                    result.add(toActorData(member));
                }
            }
        }

        return result;
    }

    /**
     * Does nothing unless audio path handling is enabled. Bluetooth SCO is started or stopped
     * first, then speakerphone is turned on only when the default path is 0 and the last call
     * state is 0, otherwise off, and audio mode is set last.
     */
    public void refreshDefaultAudioPath2() {
        logInfo("refreshDefaultAudioPath()");
        AudioPathController audioPath = this.audioPathManager;
        if (audioPath.enabled) {
            if (audioPath.useBluetoothSco) {
                audioPath.startBluetoothSco2();
            } else {
                audioPath.stopBluetoothSco2();
            }

            if (this.audioPathManager.defaultAudioPath == 0 && this.lastCallState == 0) {
                this.setSpeakerPhone2(true);
            } else {
                this.setSpeakerPhone2(false);
            }

            this.audioPathManager.setAudioMode2(true);
        }
    }

    /**
     * Marks the conference as ended and leaves audio mode. SCO and the speaker are reset only when
     * the CallController held in AppContext.channelManager has call state 0; the headset profile
     * proxy (profile 1 is BluetoothProfile.HEADSET) is then closed on the default adapter, with
     * any exception logged instead of thrown.
     */
    public void requestHangUpCall2() {
        logInfo("requestHangUpCall()");
        this.confStarted = false;
        this.audioPathManager.setAudioMode2(false);
        AudioPathController audioPath = this.audioPathManager;
        audioPath.logInfo("destroy()");
        CallController controller = (CallController) AppContext.channelManager;
        if (controller.lastCallState == 0) {
            if (audioPath.useBluetoothSco && audioPath.enabled) {
                audioPath.stopBluetoothSco2();
            }

            audioPath.setAudioManagerSpeakerOn2(false);
        }

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            try {
                adapter.closeProfileProxy(1, audioPath.headset);
            } catch (Exception e) {
                Log.e(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Sends a speaker on/off request; -10000 means no own member. On result 0 the speaker flag is
     * updated and reported only if it changed, as for event 755 in onMessage.
     */
    public int setSpeaker(boolean isOn) {
        logInfo("requestPlaySound() isOn : " + isOn);
        if (this.myMember == null) {
            logError("ERROR!!! My information is NULL!!!");
            return -10000;
        } else {
            ChangeSpeakerStatusReq req = new ChangeSpeakerStatusReq();
            req.setIsOn(isOn);
            SpeakerStatusResponse request = new SpeakerStatusResponse(req, this);
            int result = request.sendRequest();
            if (result == 0) {
                AudioPathController audioPath = this.audioPathManager;
                if (audioPath == null) {
                    throw null;
                }

                CallStatusFlags flags = this.deviceStatus;
                if (flags.speaker != isOn) {
                    flags.speaker = isOn;
                    this.sendDeviceInfo();
                }
            }

            return result;
        }
    }

    /**
     * Route values 2 and 3 block any change and are only logged. Otherwise the current path is
     * refreshed with reason "setSpeakerOn", and while the conference is running the listener,
     * which must be a ChannelManager, gets the new path through onSizeChanged.
     */
    public void setSpeakerPhone2(boolean isOn) {
        logInfo("setSpeakerPhone() isOn : " + isOn + ", mAudioPath : " + this.getAudioPath());
        if (this.getAudioPath() != 3 && this.getAudioPath() != 2) {
            AudioPathController audioPath = this.audioPathManager;
            if (audioPath == null) {
                throw null;
            } else {
                String reason = "setSpeakerOn";
                audioPath.refreshCurrentAudioPath2(reason);
                SharedCallbacks.Callback listener = this.callback;
                if (listener != null && this.confStarted) {
                    int currentPath = this.getAudioPath();
                    ChannelManager channelManager = (ChannelManager) listener;
                    channelManager.channelState.conferenceListener.onSizeChanged(currentPath);
                }
            }
        } else {
            logError("Can`t change audiopath!!");
        }
    }

    /**
     * Reports the three device flags as a type-8 server log in the order CAM, MIC, SPK; for
     * example camera on, mic off and speaker on gives CAM=Y, MIC=N, SPK=Y.
     */
    public int sendDeviceInfo() {
        boolean camera = this.deviceStatus.camera;
        boolean speaker = this.deviceStatus.speaker;
        boolean microphone = this.deviceStatus.microphone;
        logInfo(String.format("serverlog : sendDeviceInfo - cam:%b, spk:%b, mic:%b", new Object[]{camera, speaker, microphone}));
        ServerLog serverLog = new ServerLog();
        ArrayList<LogStrPair> pairs = new ArrayList<>();
        pairs.add(makeLogPair("CAM", camera));
        pairs.add(makeLogPair("MIC", microphone));
        pairs.add(makeLogPair("SPK", speaker));
        serverLog.setLogStr(pairs);
        serverLog.setLogType(8);
        ServerLogMessage request = new ServerLogMessage(serverLog, this);
        return request.sendRequest();
    }

    /**
     * Asks for receiving of remote audio to be paused or resumed; unlike the other requests it is
     * built without this controller as a listener.
     */
    public final int sendPauseReceivingAudio2(boolean isPause) {
        logInfo("sendPauseReceivingAudio() isPause : " + isPause);
        ChangeRecvingAudioStatusReq req = new ChangeRecvingAudioStatusReq();
        req.setISPause(isPause);
        ChangeRecvingAudioStatusMessage request = new ChangeRecvingAudioStatusMessage(req);
        return request.sendRequest();
    }

    /**
     * The state is stored before the confStarted check, so it is kept even when the conference has
     * not started. With a running conference, state 0 enters audio mode and resumes receiving
     * audio, state 2 leaves audio mode and pauses it, the pause message being skipped when
     * audioPaused is set; other states change neither, and the current path is refreshed in every
     * case.
     */
    public void setNativeCallState2(int callState) {
        logInfo("setNativeCallState() state : " + callState + ", lastCallState : " + this.lastCallState);
        this.lastCallState = callState;
        if (!this.confStarted) {
            logError("Conf is not started");
        } else {
            if (callState == 0) {
                this.audioPathManager.setAudioMode2(true);
                if (!this.audioPaused) {
                    this.sendPauseReceivingAudio2(false);
                }
            } else if (callState == 2) {
                this.audioPathManager.setAudioMode2(false);
                if (!this.audioPaused) {
                    this.sendPauseReceivingAudio2(true);
                }
            }

            this.audioPathManager.refreshCurrentAudioPath2("일반 통화모드 변경");
        }
    }

    /**
     * Switches on local audio only if it is off and video only if its status is 0. Returns the
     * last attempted switch's result, so when audio fails but video then succeeds the return is 0;
     * with nothing to switch it is also 0.
     */
    public int startLocalMedia2(boolean isAudio, boolean isVideo, long layoutId, boolean isNotifyRemote) {
        logInfo("startLocalMedia() isAudio : " + isAudio + ", isVideo : " + isVideo + ", surfaceId : " + layoutId + ", isNotifyRemote : " + isNotifyRemote);
        if (myMember == null) {
            logError("My info is null!!!");
            return -10000;
        }

        int ret = 0;
        if (isAudio && !myMember.isAudioOn()) {
            ret = switchAudio2(true, false);
            if (ret == 0) {
                CallStatusFlags flags = this.deviceStatus;
                if (!flags.microphone) {
                    flags.microphone = true;
                    this.sendDeviceInfo();
                }
            }
        }

        if (isVideo && this.myMember.getVideoStatus() == 0) {
            ret = switchVideo2(true, layoutId, 0, isNotifyRemote);
            if (ret == 0) {
                CallStatusFlags flags = this.deviceStatus;
                if (!flags.camera) {
                    flags.camera = true;
                    this.sendDeviceInfo();
                }
            }
        }

        return ret;
    }

    /**
     * Enables audio sharing on the member found by actor id, then resends the full participant
     * list; -10000 means no such member and -20024 a member without device type.
     */
    public int startRemoteAudioShare3(String actorId) {
        logDebug("startRemoteAudioShare() actorId : " + actorId);
        ConferenceManager2 clientInfo = (ConferenceManager2) AppContext.sessionManager;
        MemberInfo member = clientInfo.findMemberByUserId(actorId);
        if (member == null) {
            logError(" is not member!!!");
            return -10000;
        } else if (TextUtils.isEmpty(member.getDeviceType())) {
            return -20024;
        } else {
            member.setAudioShareOn(true);
            return requestSetVoipParticipant(buildMemberList());
        }
    }

    /**
     * Validates before touching state: video needs a non-zero surface id, and the member must
     * exist (-10000) and have a device type (-20024). Audio reception is enabled unless the call
     * state is 2 with audio not paused; for example with lastCallState 2 and audioPaused false
     * only the video part is applied. The whole participant list is then resent.
     */
    public int startRemoteMedia3(String actorId, boolean isAudio, boolean isVideo, long surfaceId) {
        logDebug("startRemoteMedia() actorId : " + actorId + ", isAudio : " + isAudio + ", isVideo : " + isVideo + ", surfaceId : " + surfaceId);
        if (isVideo && surfaceId == 0L) {
            logError("Invalid surfaceID!!!!!!! " + surfaceId);
            return -10000;
        } else {
            ConferenceManager2 clientInfo = (ConferenceManager2) AppContext.sessionManager;
            MemberInfo member = clientInfo.findMemberByUserId(actorId);
            if (member == null) {
                logError(" is not member!!!");
                return -10000;
            } else if (TextUtils.isEmpty(member.getDeviceType())) {
                return -20024;
            } else {
                if (isVideo) {
                    member.setRecvVideo(true);
                    member.setLayoutId(surfaceId);
                }

                if (isAudio && (this.audioPaused || this.lastCallState != 2)) {
                    member.setRecvAudio(true);
                }

                return this.requestSetVoipParticipant(this.buildMemberList());
            }
        }
    }

    /**
     * Mirror of startLocalMedia2 that turns audio and video off and clears the matching device
     * flags, returning -10000 without an own member.
     */
    public int stopLocalMedia2(boolean isAudio, boolean isVideo, int videoOffReason, boolean isNotifyRemote) {
        logInfo("stopLocalMedia() isAudio : " + isAudio + ", isVideo : " + isVideo + ", videoOffReason : " + videoOffReason + ", isNotifyRemote : " + isNotifyRemote);
        if (this.myMember == null) {
            logError("My info is null!!!");
            return -10000;
        } else {
            int ret = 0;
            if (isAudio && this.myMember.isAudioOn()) {
                ret = this.switchAudio2(false, false);
                if (ret == 0) {
                    CallStatusFlags flags = this.deviceStatus;
                    if (flags.microphone) {
                        flags.microphone = false;
                        this.sendDeviceInfo();
                    }
                }
            }

            // Video is switched off when it is on, when the new reason is 3, or when the stored
            // reason is 3 and the new one is 0; for example, video already off with reason 3 and a
            // call with reason 0 sends the off request again and stores reason 0.
            if (isVideo && (this.myMember.getVideoStatus() == 1 || videoOffReason == 3 || this.myMember.getVideoOffReason() == 3 && videoOffReason == 0)) {
                ret = this.switchVideo2(false, 0L, videoOffReason, isNotifyRemote);
                if (ret == 0) {
                    CallStatusFlags flags = this.deviceStatus;
                    if (flags.camera) {
                        flags.camera = false;
                        this.sendDeviceInfo();
                    }
                }
            }

            return ret;
        }
    }

    /**
     * Counterpart of startRemoteAudioShare3 that clears the share flag, with the same -10000 and
     * -20024 results.
     */
    public int stopRemoteAudioShare2(String actorId) {
        logDebug("stopRemoteAudioShare() actorId : " + actorId);
        ConferenceManager2 clientInfo = (ConferenceManager2) AppContext.sessionManager;
        MemberInfo member = clientInfo.findMemberByUserId(actorId);
        if (member == null) {
            logError(" is not member!!!");
            return -10000;
        } else if (TextUtils.isEmpty(member.getDeviceType())) {
            return -20024;
        } else {
            member.setAudioShareOn(false);
            return this.requestSetVoipParticipant(this.buildMemberList());
        }
    }

    /**
     * Turns off reception for the chosen media; for video a status of 2 is lowered to 1 and the
     * layout id reset to 0 before the list is resent.
     */
    public int stopRemoteMedia3(String actorId, boolean isAudio, boolean isVideo) {
        logDebug("stopRemoteMedia() actorId : " + actorId + ", isAudio : " + isAudio + ", isVideo : " + isVideo);
        ConferenceManager2 clientInfo = (ConferenceManager2) AppContext.sessionManager;
        MemberInfo member = clientInfo.findMemberByUserId(actorId);
        if (member == null) {
            logError(" is not member!!!");
            return -10000;
        } else if (TextUtils.isEmpty(member.getDeviceType())) {
            return -20024;
        } else {
            if (isVideo) {
                member.setRecvVideo(false);
                if (member.getVideoStatus() == 2) {
                    member.setVideoStatus(1);
                }

                member.setLayoutId(0L);
            }

            if (isAudio) {
                member.setRecvAudio(false);
            }

            return this.requestSetVoipParticipant(this.buildMemberList());
        }
    }

    /**
     * Writes the new audio state into myMember before sending, so it stays changed even when the
     * request returns non-zero; the request is marked local, and isSkip sets the forced flag.
     */
    public final int switchAudio2(boolean isOn, boolean isSkip) {
        logInfo("switchAudio() isOn : " + isOn);
        ChangeAudioStatusReq req = new ChangeAudioStatusReq();
        this.myMember.setAudioOn(isOn);
        req.setIsLocal(1);
        req.setIsForced(isSkip ? 1 : 0);
        req.setStatus(isOn ? 1 : 0);
        return (new ChangeAudioStatusRequest(req, this)).sendRequest();
    }

    /**
     * Sends the given actor list in one media status request; callers pass the full list from
     * buildMemberList rather than only the changed member.
     */
    public final int requestSetVoipParticipant(List<ActorData> actorList) {
        logInfo("requestSetVoipParticipant");
        ChangeActorMediaStatusReq req = new ChangeActorMediaStatusReq();
        req.setActorList(actorList);
        ChangeActorMediaStatusMessage request = new ChangeActorMediaStatusMessage(req, this);
        return request.sendRequest();
    }
}
