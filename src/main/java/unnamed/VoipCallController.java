/*
 * Controls one conference connection: joining and leaving the channel, local and remote audio and
 * video, speaker mute and audio path, and the SDK's participant, talker and network events. A
 * single instance, built on first use, adds itself to the SDK's connect, conference, audio and
 * video listener lists, so all SDK callbacks land here and are passed on to the UI as numbered
 * events. connect2 copies lastParams into currentParams and sends the join request. onConnected,
 * onDisconnected, onRequestFailed and onConnectFailure then compare the two to finish the join,
 * leave, or reconnect to a newer channel. connectStatus goes from DISCONNECTED to CONNECTING in
 * connect2, to CONNECTED in onConnected, and to DISCONNECTING in disconnect. cleanUpConference2
 * resets the shared flags and puts it back to DISCONNECTED.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.TextureView;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.media.session.MediaButtonReceiver;

import com.synono.doc.vcmsg.model.JoinReq;
import com.synono.doc.vcmsg.model.MediaData;
import com.synono.doc.vcmsg.model.ReqVoip;
import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.cpaas.common.util.Log;
import com.lansabex.meeting.WCService;
import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.common.controller.MBizLogicAdaptor;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.sdk.ChannelService;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One instance handles callbacks for all the interfaces it implements. Several handlers log a name
 * other than their method name, so tell them apart by body rather than by log text.
 */
public class VoipCallController implements ScreenShareListener, ChannelEventListener, VideoListener, AudioListener, VoipNotifyCallback, AudioController {

    /**
     * Set by onMeetingStarted and cleared by onConnected and cleanUpConference2; while it is
     * false, onErrorReceived skips its per-state handling and only sends the final UI event.
     */
    public boolean meetingStarted = false;
    /**
     * setMuteOn acts only in CONNECTED, connect2 only starts from DISCONNECTED, and disconnect
     * only tears down from CONNECTED, so each transition must be set before those calls.
     */
    public AudioController.ConnectStatus connectStatus = AudioController.ConnectStatus.CONNECT_STATUS_DISCONNECTED;
    /**
     * Holds the last mute value setMuteOn applied with result 0; changeAudioPath and turnOnAudio
     * read it to skip a toggle that would change nothing.
     */
    public boolean isMuted = false;
    /**
     * Last rotation pushed to the video service; the orientation listener and connect2 compare
     * against it so a rotation is only re-sent when it differs.
     */
    public int displayRotation = 0;
    public OrientationEventListener orientationListener;
    /**
     * Parameters of the join in progress or in effect; connect2 fills it from lastParams, and the
     * disconnect callbacks reconnect when it names a different channel than lastParams.
     */
    public IJoinParam currentParams = null;
    /**
     * The join target most recently requested; connect2 reads it without a null check, so it must
     * be set before connect2 runs.
     */
    public IJoinParam lastParams = null;
    /**
     * Started by onShareStopped and replaced once it is no longer alive, so at most one checker
     * thread is kept per instance.
     */
    public CpuCheckerThread overloadMonitor = null;
    /**
     * Id of the participant shown as talking, "" when none; handlers send UI event 2017 when it
     * changes, and cleanUpConference2 clears it.
     */
    public String activeSpeakerId = "";
    /**
     * Read by turnOnAudio to decide whether to run the first-audio-connect unmute; cleared by
     * cleanUpConference2.
     */
    public boolean voipAudioActive;
    /**
     * elapsedRealtime of the first successful onConnected since the last cleanup; 0 means not yet
     * connected.
     */
    public long connectedAt;
    /**
     * Set elsewhere when the CPU is overloaded; turnOnCamera and turnOffCamera each clear it after
     * refusing or stopping video once for that reason.
     */
    public boolean cpuOverloaded = false;
    /**
     * Set when my audio is forced off by another party or by mute-all, and cleared by
     * requestTurnOnMyAudio2 and cleanUpConference2.
     */
    public boolean hasPendingRequest = false;
    public boolean hasPendingConnect = false;
    public boolean hasPendingDisconnect = false;
    /**
     * True after a mute-all retry limited to "ac" members; onReceivedMuteResult only sends event
     * 2083 while it is false.
     */
    public boolean allMuted = false;
    public WindowManager windowManager;
    /**
     * Created on every onConnected and released by cleanUpConference2, but only when it is still
     * active.
     */
    public MediaSessionCompat mediaSession;
    public MediaButtonReceiver mediaButtonReceiver;
    /**
     * Main-looper handler used to defer connect2, disconnect and the meeting join until the
     * current callback has returned; it is also handed to the CPU checker thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs once, through InstanceHolder.
     */
    public VoipCallController() {
        // Register for connect, channel, audio and video events of the channel SDK.
        PaasChannel eventHub = ChannelManager.SingletonHolder.INSTANCE.channelState;
        // The list reference is read before it may be replaced. When it was null, a new list is
        // created and this instance is added. Otherwise indexOf keeps the instance from being
        // added twice. The same pattern repeats for the other three lists.
        CopyOnWriteArrayList<ChannelEventListener> connectListeners = eventHub.channelListeners;
        if (connectListeners == null) {
            eventHub.channelListeners = new CopyOnWriteArrayList<>();
        }
        if (connectListeners == null || connectListeners.indexOf(this) < 0) {
            eventHub.channelListeners.add(this);
            AppLog.info("[PaasChannel]addConnectListener count : " + eventHub.channelListeners.size());
        }

        PaasChannel channelEventHub = ChannelManager.SingletonHolder.INSTANCE.channelState;
        // Same create-or-add-once pattern, for the conference listener list.
        CopyOnWriteArrayList<ScreenShareListener> channelListeners = channelEventHub.conferenceListeners;
        if (channelListeners == null) {
            channelEventHub.conferenceListeners = new CopyOnWriteArrayList<>();
        }
        if (channelListeners == null || channelListeners.indexOf(this) < 0) {
            channelEventHub.conferenceListeners.add(this);
            AppLog.info("[PaasChannel]addChannelListener count : " + channelEventHub.conferenceListeners.size());
        }

        AudioService voiceController = ChannelManager.SingletonHolder.INSTANCE.voiceController;
        // Same pattern for the audio service's listeners, so audio callbacks reach this instance.
        CopyOnWriteArrayList<AudioListener> audioListeners = voiceController.listeners;
        if (audioListeners == null) {
            voiceController.listeners = new CopyOnWriteArrayList<>();
        }
        if (audioListeners == null || audioListeners.indexOf(this) < 0) {
            voiceController.listeners.add(this);
            AppLog.info("[PaasChannel][AudioService]addListener count : " + voiceController.listeners.size());
        }

        // Same pattern for the video service's listeners.
        VideoService videoController = ChannelManager.SingletonHolder.INSTANCE.videoController;
        CopyOnWriteArrayList<VideoListener> videoListeners = videoController.listeners;
        if (videoListeners == null) {
            videoController.listeners = new CopyOnWriteArrayList<>();
        }
        if (videoListeners == null || videoListeners.indexOf(this) < 0) {
            videoController.listeners.add(this);
            AppLog.info("[PaasChannel][VideoService]addListener count : " + videoController.listeners.size());
        }

        // The window manager may be null; each later rotation read is guarded by a null check on
        // this field.
        WindowManager systemService = (WindowManager) AppContext2.context.getSystemService("window");
        this.windowManager = systemService;
        if (systemService != null) {
            this.displayRotation = systemService.getDefaultDisplay().getRotation();
        }
        // Enabled in connect2 and disabled in cleanUpConference2, so rotation changes only reach
        // the video service while a join is active.
        this.orientationListener = new OrientationEventListener(AppContext2.context) {
            @Override
            public void onOrientationChanged(int orientation) {
                VoipCallController controller = VoipCallController.this;
                WindowManager windowManager = controller.windowManager;
                if (windowManager != null) {
                    int rotation = windowManager.getDefaultDisplay().getRotation();
                    // The sensor fires for small tilts that do not change display rotation.
                    // Comparing with the cached value means the video service and UI only hear of
                    // real changes, for example from 0 to 1.
                    if (controller.displayRotation != rotation) {
                        controller.displayRotation = rotation;
                        ChannelManager.SingletonHolder.INSTANCE.videoController.setDisplayRotation(rotation);
                        UiEventBus.sendEvent(70021);
                    }
                }
            }
        };
        // Routes notify callbacks from the business logic adaptor to this instance as well.
        MBizLogicAdaptor.getInstance().setVoipNotifyCallback(this);
    }

    /**
     * Returns the lazily created singleton; the holder class is initialized on first access, which
     * the JVM does exactly once.
     */
    public static AudioController getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * audioPath 0 selects Bluetooth, 1 leaves Bluetooth, and 2 mutes the speaker. On API 30 and
     * above the call only logs, because routing is left to the self-managed phone service.
     */
    public void changeAudioPath(int audioPath) {
        if (((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
            logInfo("changeAudioPath() - use self managed service!");
        } else {
            switch (audioPath) {
                case 0:
                    // Path 3 is the Bluetooth path as read back from getAudioPath. Refreshing
                    // when already on it would re-route for no change.
                    if (3 != this.getAudioPath()) {
                        this.logInfo("audioPathSelect() - connect BT");
                        ChannelManager.SingletonHolder.INSTANCE.voiceController.setAllowBluetoothDevice(true);
                        AppLog.info("refreshAudioPath()");
                        ((CallController) AppContext.channelManager).audioPathManager.refreshCurrentAudioPath2("refreshAudioPath");
                    }

                    if (this.isMuted) {
                        this.logInfo("audioPathSelect() - mute off");
                        this.setMuteOn(false, false);
                    }
                    break;
                // Bluetooth is only disallowed and re-routed when the current path reads 3, so
                // choosing path 1 from the speaker does no routing work and only unmutes.
                case 1:
                    if (3 == this.getAudioPath()) {
                        this.logInfo("audioPathSelect() - disconnect BT");
                        ChannelManager.SingletonHolder.INSTANCE.voiceController.setAllowBluetoothDevice(false);
                        AppLog.info("refreshAudioPath()");
                        ((CallController) AppContext.channelManager).audioPathManager.refreshCurrentAudioPath2("refreshAudioPath");
                    }

                    if (this.isMuted) {
                        this.logInfo("audioPathSelect() - mute off");
                        this.setMuteOn(false, false);
                    }
                    break;
                // keepOnExternalPath is true here, so below API 30 the mute holds even on paths 1
                // to 3, where setMuteOn would otherwise force unmute.
                case 2:
                    if (!this.isMuted) {
                        this.logInfo("audioPathSelect() - mute on");
                        this.setMuteOn(true, true);
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Resets the per-join state and stops the foreground service. On API 30 and above it also
     * resets the phone manager's call state to 0 and ends the self-managed call. It is safe to
     * call repeatedly, since each release step checks for null first.
     */
    public final void cleanUpConference2() {
        this.logInfo("cleanUpConference()");
        this.connectStatus = AudioController.ConnectStatus.CONNECT_STATUS_DISCONNECTED;
        this.connectedAt = 0L;
        this.activeSpeakerId = "";
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }

        // An inactive session is not released or cleared here; the next createMediaSession
        // replaces the reference.
        if (this.mediaSession != null && this.mediaSession.isActive()) {
            this.mediaSession.release();
            this.mediaSession = null;
        }

        // The field is nulled after unregistering so a second cleanup does not unregister the same
        // receiver twice.
        if (this.mediaButtonReceiver != null) {
            AppContext2.context.unregisterReceiver(this.mediaButtonReceiver);
            this.mediaButtonReceiver = null;
        }

        this.hasPendingRequest = false;
        this.voipAudioActive = false;
        this.cpuOverloaded = false;
        this.allMuted = false;
        this.meetingStarted = false;
        // Turns PaaS logging off again; connect2 turns it on at the start of each join.
        Logger3.enablePaaSLogAsync(false).subscribe();
        UiEventBus.sendEvent(2082);
        UiEventBus.sendEvent(70060);
        this.stopWcService();
        if (((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
            PhoneCallManager phoneCallManager = (PhoneCallManager) AppContext2.getPhoneCallController();
            phoneCallManager.callState = 0;
            if (phoneCallManager.isApi30OrAbove()) {
                phoneCallManager.endCall();
            }
        }
    }

    /**
     * Stops local video with the given off-reason code and always refreshes the UI, even when
     * stopLocalVideo2 skips the stop.
     */
    public final void stopMyVideo(int reason) {
        Logger3.logWarning("q10stopMyVideo :: Turn off my video :: REASON :: " + reason);
        this.stopLocalVideo2(reason);
        UiEventBus.sendEvent(70017);
    }

    /**
     * Returns -10000 unless the conference status is 1, -1 when my member info is missing, and
     * otherwise the result of setVideoResolution for my own actor.
     */
    public int requestChangeResolution2(int resolution) {
        this.logInfo("requestChangeResolution() resolution : " + resolution);
        if (AppContext2.getConferenceManager().getConferenceInfo().getStatus() != 1) {
            this.logError("Invalid Conf mode : " + AppContext2.getConferenceManager().getConferenceInfo().getStatus());
            return -10000;
        } else {
            MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
            if (myInfo == null) {
                this.logInfo("MyInfo is null!!");
                return -1;
            } else {
                return this.setVideoResolution(myInfo.getActorId(), resolution);
            }
        }
    }

    /**
     * Below API 30 the path comes from the call controller, or -20001 before the managers are
     * ready. On API 30 and above an active call reports 0, and otherwise the phone manager's
     * stored call state is returned as the path.
     */
    public int getAudioPath() {
        if (!((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
            return !AppContext.areManagersReady() ? -20001 : ((CallController) AppContext.channelManager).getAudioPath();
        } else {
            this.logInfo("getAudioPath() - now calling : " + isCallActive());
            return (this.isCallActive() ? 0 : ((PhoneCallManager) AppContext2.getPhoneCallController()).callState);
        }
    }

    /**
     * Stopping an already stopped service is harmless, so cleanup can call this without checking.
     */
    public void stopWcService() {
        Intent intent = new Intent(AppContext2.context, WCService.class);
        AppContext2.context.stopService(intent);
    }

    /**
     * For my own actor, the resolution goes straight to the video service. For a remote actor, it
     * is turned into a media layer code and sent as a layer request. Errors: -20001 when managers
     * are not ready, -20017 for an unknown actor, and -10000 when no request is sent.
     */
    public int setVideoResolution(String actorId, int resolution) {
        if (TextUtils.equals(actorId, ChannelManager.getMyActorId())) {
            this.logInfo("setVideoResolution :: my resolution : " + resolution);
            return ChannelManager.SingletonHolder.INSTANCE.videoController.setVideoResolution(resolution);
        }
        this.logInfo("setVideoResolution :: remote resolution : " + actorId + " / " + resolution);
        AppLog.info("[PaasChannel][VideoService]setRemoteVideoResolution()");
        int result;
        // The codes set before the final return pass through to the caller unchanged.
        if (!AppContext.areManagersReady()) {
            result = -20001;
        } else {
            ParticipantInfo participant = ChannelManager.SingletonHolder.INSTANCE.findActor(actorId);
            if (participant == null) {
                result = -20017;
            } else {
                // The requested resolution is stored on the participant before the layer checks,
                // so it sticks even when no request follows.
                int layer = ((ConferenceManager2) AppContext.sessionManager).convertResolutionToCode(resolution);
                participant.resolution = resolution;
                CallController voipManager = (CallController) AppContext.channelManager;
                String participantActorId = participant.actorId;
                CallController.logDebug("requestChangeVideoLayer() actorId : " + participantActorId + ", layer : " + layer);
                com.lansabex.cpaas.interfaces.model.MemberInfo member = ((ConferenceManager2) AppContext.sessionManager).findMemberByUserId(participantActorId);
                // No member, the same layer, or a layer outside 0 to 9 each only log, and the
                // method ends with -10000.
                if (member == null) {
                    CallController.logError("member is null!!!!!");
                } else if (layer == member.getMediaLayer()) {
                    CallController.logInfo("same layer");
                } else if (layer >= 0 && layer <= 9) {
                    // When the member is me, the layer is capped at 5; for example, a requested
                    // layer 7 is stored and sent as 5. The request carries my layout, audio, video
                    // status and off reason, built from myMember.
                    if (voipManager.myMember.getActorId().equals(member.getActorId())) {
                        if (layer > 5) {
                            voipManager.myMember.setMediaLayer(5);
                        } else {
                            voipManager.myMember.setMediaLayer(layer);
                        }
                        com.lansabex.cpaas.interfaces.model.MemberInfo myMember = voipManager.myMember;
                        if (myMember == null) {
                            Log.e("[CallController] ERROR!!! My information is NULL!!!");
                            return -1;
                        }
                        Log.i("[CallController] reqeustUpdateLocalLayout layer : " + myMember.getMediaLayer());
                        MediaData data = new MediaData();
                        data.setMediaLayer(myMember.getMediaLayer());
                        data.setLayoutId(myMember.getLayoutId());
                        data.setAudioStatus(myMember.isAudioOn() ? 1 : 0);
                        data.setVideoStatus(myMember.getVideoStatus());
                        data.setVideoOffReason(myMember.getVideoOffReason());
                        // My own layer change goes out as a media update message and returns its
                        // send result.
                        return new MediaMessage(data, voipManager).sendRequest();
                    }
                    // A remote layer change updates the member, then resends the whole participant
                    // list built by the call controller.
                    member.setMediaLayer(layer);
                    return voipManager.requestSetVoipParticipant(voipManager.buildMemberList());
                } else {
                    CallController.logError("Can`t support layer!!! : " + layer);
                }
                result = -10000;
            }
        }
        return result;
    }

    public void stopLocalAudio() {
        this.logInfo("stopLocalAudio()");
        if (ChannelManager.SingletonHolder.INSTANCE.findActor(ChannelManager.getMyActorId()) == null) {
            this.logError("stopLocalAudio me is null!!!");
        } else {
            if (ChannelManager.SingletonHolder.INSTANCE.voiceController.localAudioForced) {
                this.requestTurnOffMyAudio2(false);
            }
        }
    }

    /**
     * forced=true also clears the conference manager's forced-on flag, so a later unmute request
     * is not taken as already forced on; nothing happens when my info is missing.
     */
    public final void requestTurnOffMyAudio2(boolean forced) {
        this.logInfo("requestTurnOffMyAudio() : " + forced);
        if (this.hasMyInfo()) {
            if (forced) {
                AppContext2.getConferenceManager().setIsAudioForcedOn(false);
            }

            ChannelManager.SingletonHolder.INSTANCE.voiceController.stopLocalAudio2();
        }
    }

    /**
     * Only runs while CONNECTED. Unmuting is refused while a phone call is active, but muting is
     * still allowed. result stays 0 unless the managers are not ready, and only then are isMuted
     * and the UI updated.
     */
    public void setMuteOn(boolean isMuteOn, boolean keepOnExternalPath) {
        this.logError("[AUDIO_PATH] setMuteOn :: isMuteOn :: " + isMuteOn);
        if (this.connectStatus != AudioController.ConnectStatus.CONNECT_STATUS_CONNECTED) {
            this.logError("[AUDIO_PATH] setMuteOn :: status error :: " + this.connectStatus);
        } else if (isMuteOn || !this.isCallActive()) {
            int audioPath = this.getAudioPath();
            int result = 0;
            // On paths 1, 2 or 3 a mute turns into an unmute, unless keepOnExternalPath is set
            // below API 30. For example, setMuteOn(true, false) on path 3 ends with the speaker
            // left on and isMuted false.
            if ((audioPath == 1 || audioPath == 2 || audioPath == 3) && (!keepOnExternalPath || ((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove())) {
                isMuteOn = false;
            }
            AppLog.info("[PaasChannel][AudioService]speakerMute() - " + isMuteOn);
            if (!AppContext.areManagersReady()) {
                result = -20001;
            } else {
                AudioPathController audioConfig = ((CallController) AppContext.channelManager).audioPathManager;
                // wantOn is only ever set here, never reset, so an unmute request stays recorded
                // for the path manager.
                audioConfig.mute = isMuteOn;
                if (!isMuteOn) {
                    audioConfig.wantOn = true;
                }
                CallController voipManager = (CallController) AppContext.channelManager;
                AudioPathController currentConfig = voipManager.audioPathManager;
                // With the auto-managed path enabled, the path manager applies mute itself on
                // refresh; otherwise the speaker is switched directly, with on as the opposite of
                // mute.
                if (currentConfig.enabled) {
                    currentConfig.refreshCurrentAudioPath2("refreshAudioPath");
                } else {
                    voipManager.setSpeaker(!isMuteOn);
                }
            }
            this.logInfo(" speaker mute result " + result);
            if (result == 0) {
                this.isMuted = isMuteOn;
                UiEventBus.sendEvent(70017);
                UiEventBus.sendEvent(80035);
            }
        } else {
            this.logInfo("[AUDIO_PATH] setMuteOn :: calling state :: " + getCallState());
        }

    }

    /**
     * Returns the sum of the by-type request result and the VoIP request result, so 0 means both
     * succeeded or were not needed. With voipOnly=false it also turns on my own audio and asks all
     * "normal" members to unmute.
     */
    public int unmuteAllRemoteMic(boolean voipOnly) {
        ArrayList<String> types = new ArrayList<>();
        // "ac" members are included only when the conference type string contains "A".
        if (AppContext2.getConferenceManager().getConferenceInfo().getConferenceType().contains("A")) {
            types.add("ac");
        }

        // Stays -20001 if the managers are not ready when the by-type request would be sent.
        int allResult = -20001;
        int typesResult = 0;
        int voipResult;
        if (!voipOnly) {
            types.add("normal");
            this.turnOnAudio();
            voipResult = 0;
        } else {
            ArrayList<String> voipList = new ArrayList<>();
            // In VoIP-only mode, only members whose audio is disabled are targeted, by actor id.
            for (MemberInfo info : (ArrayList<MemberInfo>) (ArrayList) MemberListHelper.getInstance().getWyzMembers()) {
                if (!info.isAudioEnabled()) {
                    voipList.add(info.getActorId());
                    this.logDebug("unmuteAll(voip): " + info.getUserId() + " / " + info.getActorId());
                }
            }

            // An empty target list means there is nothing to send, and the VoIP part counts as
            // success.
            if (!voipList.isEmpty()) {
                ArrayList<String> voipTypes = new ArrayList<>();
                voipTypes.add("normal");
                AudioService voiceController = ChannelManager.SingletonHolder.INSTANCE.voiceController;
                AppLog.info("[PaasChannel][AudioService]muteRemoteAudio");
                if (!AppContext.areManagersReady()) {
                    voipResult = -20001;
                } else {
                    ArrayList<String> sdkActorIds = new ArrayList<>();
                    // Actor ids are encrypted before going to the SDK, as in every other SDK call
                    // here.
                    for (String actorId : voipList) {
                        sdkActorIds.add(PaasManager.encrypt(actorId));
                    }
                    if (TextUtils.isEmpty("UNMUTE_ALL")) {
                        voipResult = voiceController.requestStartRemoteAudio(sdkActorIds, voipTypes, "");
                    } else {
                        voipResult = voiceController.requestStartRemoteAudio(sdkActorIds, voipTypes, "UNMUTE_ALL");
                    }
                }
                this.logInfo("unmuteAllParticipantRemoteMic() - result voip " + voipResult);
            } else {
                voipResult = 0;
            }
        }

        // Example: voipOnly=true in a conference type without "A" leaves types empty, so
        // typesResult stays 0 and the return is just voipResult.
        if (!types.isEmpty()) {
            AudioService voiceController = ChannelManager.SingletonHolder.INSTANCE.voiceController;
            AppLog.info("[PaasChannel][AudioService]unmuteAllRemoteAudio");
            if (AppContext.areManagersReady()) {
                // A null id list asks for every member of the listed types rather than named
                // actors.
                allResult = voiceController.requestStartRemoteAudio(null, types, "");
            }
            this.logInfo("unmuteAllParticipantRemoteMic() - result " + allResult);
            typesResult = allResult;
        }

        return typesResult + voipResult;
    }

    /**
     * Refuses to turn audio on in DC client mode or during an active phone call, and turns it off
     * instead. Otherwise it starts my audio if not already forced on, notifies the UI, and may
     * unmute the speaker.
     */
    public void turnOnAudio() {
        this.logInfo("turnOnAudio()");
        if (AppContext2.getConferenceManager().isDcClient()) {
            Logger3.logWarning("q10turnOnAudio :: Turn off my audio :: in DcClientMode!");
            this.turnOffAudio();
        } else if (this.isCallActive()) {
            Logger3.logWarning("q10turnOnAudio :: Turn off my audio :: mCallState :: " + this.getCallState());
            this.turnOffAudio();
        } else {
            if (ChannelManager.SingletonHolder.INSTANCE.findActor(ChannelManager.getMyActorId()) == null) {
                this.logError("turnOnAudio() me is null!!!");
            } else {
                // localAudioForced doubles as "already on", which keeps a second turnOnAudio from
                // restarting local media.
                if (!ChannelManager.SingletonHolder.INSTANCE.voiceController.localAudioForced) {
                    this.requestTurnOnMyAudio2();
                }

                UiEventBus.sendEvent(70017);
                UiEventBus.sendEvent(2074);
                // For a non-VoIP client the speaker is unmuted only the first time audio connects
                // after PinState was reset. Later calls just keep voipAudioConnected true.
                if (!AppContext2.getConferenceManager().isVoipClient() && !this.voipAudioActive) {
                    this.logInfo("turnOnAudio() - isVoipAudioConnected() : " + PinState.Holder.instance.voipAudioConnected);
                    if (!PinState.Holder.instance.voipAudioConnected && this.isMuted) {
                        this.setMuteOn(false, false);
                    }

                    PinState.Holder.instance.voipAudioConnected = true;
                }
            }
        }
    }

    /**
     * Stops my local audio only if it was on, but always sends the audio-off UI events.
     */
    public void turnOffAudio() {
        this.logInfo("q10turnOffAudio()");
        this.stopLocalAudio();
        UiEventBus.sendEvent(70017);
        UiEventBus.sendEvent(2075);
    }

    /**
     * Clears the pending forced-off marker first. Local audio is marked forced on only when the
     * audio-only local media start returns 0.
     */
    private void requestTurnOnMyAudio2() {
        this.logInfo("requestTurnOnMyAudio()");
        if (this.hasMyInfo()) {
            this.hasPendingRequest = false;
            AudioService voiceController = ChannelManager.SingletonHolder.INSTANCE.voiceController;
            AppLog.info("[PaasChannel][AudioService]startLocalAudio()");
            if (AppContext.areManagersReady() && ((CallController) AppContext.channelManager).startLocalMedia2(true, false, 0L, true) == 0) {
                voiceController.setLocalAudioForced(true);
            }
        }
    }

    /**
     * Checks run in a fixed order: managers ready, DC mode, active call, audio-only mode, my info,
     * CPU overload, then security policy. Each failure logs and some show a toast. Only when every
     * check passes is the camera enabled and local video started.
     */
    public void turnOnCamera() {
        if (!AppContext2.isReady()) {
            ViewHelpers.logWarnWithString("q10", "turnOnCamera :: Fail to turnOnCamera :: isManagerAvailable is NULL!");
        } else if (AppContext2.getConferenceManager().isDcClient()) {
            ViewHelpers.logWarnWithString("q10", "turnOnCamera :: Fail to turnOnCamera :: isDcClientMode!");
        } else if (this.isCallActive()) {
            ViewHelpers.logWarnWithString("q10", "turnOnCamera :: Fail to turnOnCamera :: mCallState is NOT 'CALL_STATE_IDLE'!");
            Toast.makeText(AppContext2.context, R.string.st_you_cannot_turn_on_the_camera_while_connecting_a_call, Toast.LENGTH_SHORT).show();
        } else if (ConferenceState.getInstance().videoMode == 0) {
            ViewHelpers.logWarnWithString("q10", "turnOnCamera :: Fail to turnOnCamera :: VIDEO_OFF_REASON_AUDIO_ONLY!");
            Toast.makeText(AppContext2.context, R.string.st_you_cannot_turn_on_the_camera_while_audio_only_mode, Toast.LENGTH_SHORT).show();
        } else {
            MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
            if (myInfo == null) {
                ViewHelpers.logWarnWithString("q10", "turnOnCamera :: Fail to turnOnCamera :: My info is NULL!");
            } else if (this.cpuOverloaded) {
                ViewHelpers.logWarnWithString("q10", "turnOnCamera :: Fail to turnOnCamera :: VIDEO_OFF_REASON_CPU!");
                this.cpuOverloaded = false;
            } else if (AppContext2.getConferenceManager().isSecurityServiceOn()) {
                ViewHelpers.logWarnWithString("q10", "turnOnCamera :: Fail to turnOnCamera :: mIsMDMActivated");
                Toast.makeText(AppContext2.context, R.string.st_you_cannot_use_a_camera_due_to_the_security_policy_of_the_company, Toast.LENGTH_SHORT).show();
            } else {
                // Camera use is switched on in the conference manager before starting, so a
                // disabled camera setting does not block the start.
                if (!AppContext2.getConferenceManager().isEnableCamera()) {
                    AppContext2.getConferenceManager().setEnableCamera(true);
                }

                // A stalled marker on my info is cleared here because a fresh capture is about to
                // start.
                if (myInfo.isVideoStalled()) {
                    Logger3.logWarning("q10turnOnCamera :: turnOnCamera :: VIDEO_STATE_STALLED!");
                    myInfo.setVideoStalled(false);
                }

                this.logInfo("startLocalVideo()");
                VideoService videoController = ChannelManager.SingletonHolder.INSTANCE.videoController;
                // Nothing is done if local video is already running, so a repeated call is
                // harmless.
                if (!videoController.localVideoStarted) {
                    AppLog.info("[PaasChannel][VideoService]startLocalVideo()");
                    if (AppContext.areManagersReady() && ChannelManager.SingletonHolder.INSTANCE.getState() == ChannelState.ChannelStateValue.CONNECTED) {
                        TextureView previewView = videoController.previewView;
                        // Starting needs a ready preview TextureView, and either auto-play on join
                        // or a participant count of 0.
                        if (previewView != null && previewView.isAvailable()
                                && (ChannelManager.SingletonHolder.INSTANCE.voiceController.autoPlayOnJoin || ChannelManager.SingletonHolder.INSTANCE.getMaxParticipantCount() == 0)) {
                            // The capturer is initialized once per join, because connect2 resets
                            // capturerInitialized. A failed init request returns early and leaves
                            // the flag false so the next call retries.
                            if (!((ConferenceManager2) AppContext.sessionManager).capturerInitialized) {
                                CallController voipManager = (CallController) AppContext.channelManager;
                                CallController.logInfo("requestInitCapturer");
                                if (new EmptyResponseHandler().sendRequest() < 0) {
                                    return;
                                }
                                ((ConferenceManager2) AppContext.sessionManager).capturerInitialized = true;
                            }
                            // The flag is cleared before the managers-ready check, so camera
                            // selection is tried at most once even if the managers are not ready.
                            if (videoController.needsCameraInit) {
                                videoController.needsCameraInit = false;
                                if (AppContext.areManagersReady()) {
                                    AppLog.info("[PaasChannel][VideoService]initCameraId");
                                    int cameraId = -1;
                                    LinkedHashMap<Integer, Integer> cameraByFacing = new LinkedHashMap<>();
                                    Camera.CameraInfo info = new Camera.CameraInfo();
                                    int lastFacing = 0;
                                    for (int index = 0; index < Camera.getNumberOfCameras(); index++) {
                                        Camera.getCameraInfo(index, info);
                                        AppLog.info("[PaasChannel][VideoService]CamInfo facing : " + info.facing + ", orientation : " + info.orientation);
                                        // The map keeps the last index seen for each facing value,
                                        // so two back cameras at indices 0 and 1 map to {0: 1}.
                                        cameraByFacing.put(info.facing, index);
                                        lastFacing = info.facing;
                                    }
                                    // Prefer the front camera, else the only camera there is.
                                    if (cameraByFacing.containsKey(1)) {
                                        cameraId = cameraByFacing.get(1);
                                    } else if (cameraByFacing.size() == 1) {
                                        cameraId = cameraByFacing.get(lastFacing);
                                    }
                                    AppLog.info("[PaasChannel][VideoService]initCameraId - set camera ID to " + cameraId);
                                    ((CallController) AppContext.channelManager).cameraManager.currentCameraId = cameraId;
                                }
                            }
                            long surfaceId = videoController.surfaceId;
                            // Local video starts on the preview's surface id. Only on result 0 is
                            // it marked started, and the current rotation applied again.
                            if (((CallController) AppContext.channelManager).startLocalMedia2(false, true, surfaceId, true) == 0) {
                                videoController.localVideoStarted = true;
                                videoController.setDisplayRotation(videoController.rotation);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the off-reason code for stopMyVideo: 3 for audio-only mode, 1 for CPU overload (the
     * flag is cleared), 2 for stalled video, and 0 otherwise. It does nothing when the channel is
     * not connected.
     */
    public void turnOffCamera() {
        if (!this.isConnected()) {
            ViewHelpers.logWarnWithString("q10", "turnOffCamera :: Fail to turnOffCamera :: not in meeting!");
        } else if (ConferenceState.getInstance().videoMode == 0) {
            Logger3.logWarning("q10normal::toggleCamera :: Turn off my video :: VIDEO_OFF_REASON_AUDIO_ONLY!");
            this.stopMyVideo(3);
        } else {
            MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
            if (myInfo == null) {
                ViewHelpers.logWarnWithString("q10", "normal::toggleCamera :: Turn off my video :: My info is NULL!");
            } else if (this.cpuOverloaded) {
                Logger3.logWarning("q10normal::toggleCamera :: Turn off my video :: VIDEO_OFF_REASON_CPU!");
                this.stopMyVideo(1);
                this.cpuOverloaded = false;
            } else if (myInfo.isVideoStalled()) {
                Logger3.logWarning("q10normal::toggleCamera :: Turn off my video :: VIDEO_STATE_STALLED!");
                this.stopMyVideo(2);
            } else if (this.isCallActive()) {
                Logger3.logWarning("q10normal::toggleCamera :: Fail to turn on my video :: mCallState is NOT 'CALL_STATE_IDLE'!");
                this.stopMyVideo(0);
            } else if (AppContext2.getConferenceManager().isSecurityServiceOn()) {
                Logger3.logWarning("q10normal::toggleCamera :: Fail to turn on my video :: mIsMDMActivated");
                this.stopMyVideo(0);
            } else {
                this.stopMyVideo(0);
            }
        }
    }

    /**
     * Returns false only when the security policy blocks the camera. After a switch request is
     * sent, true is returned even if the request failed.
     */
    public boolean switchCamera() {
        if (AppContext2.getConferenceManager().isSecurityServiceOn()) {
            Toast.makeText(AppContext2.context, R.string.st_you_cannot_use_a_camera_due_to_the_security_policy_of_the_company, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            VideoService videoController = ChannelManager.SingletonHolder.INSTANCE.videoController;
            int rotation = this.displayRotation;
            AppLog.info("[PaasChannel][VideoService]switchCameraSide" + rotation);
            CallController voipManager = (CallController) AppContext.channelManager;
            CameraRegistry localMedia = voipManager.cameraManager;
            Log.i("[CallController] requestSwitchCamera()");
            // On success the stored camera id toggles between 1 and 0; any id other than 0,
            // including -1, becomes 0.
            if (new CallMessageHandler().sendRequest() == 0) {
                if (localMedia.currentCameraId == 0) {
                    localMedia.currentCameraId = 1;
                } else {
                    localMedia.currentCameraId = 0;
                }
            }
            // The rotation is applied again after the switch so the new camera's frames match the
            // screen.
            videoController.setDisplayRotation(rotation);
            return true;
        }
    }

    /**
     * Logs and returns false when the conference manager has no entry for me; the audio request
     * methods use it as their guard.
     */
    public final boolean hasMyInfo() {
        if (AppContext2.getConferenceManager().getMyInfo() == null) {
            this.logError("myInfo is null");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns 0 when the disconnect starts or when there was nothing to disconnect, and an SDK
     * error code otherwise. A started disconnect leaves connectStatus at DISCONNECTING until the
     * SDK reports back through onDisconnected.
     */
    public int disconnect() {
        AudioController.ConnectStatus disconnected = AudioController.ConnectStatus.CONNECT_STATUS_DISCONNECTED;
        // Stops phone state listening (flag 0 means none) before anything else, so call-state
        // events stop arriving even when no teardown follows.
        PinState.Holder.instance.reset();
        PaasChannel eventHub = ChannelManager.SingletonHolder.INSTANCE.channelState;
        TelephonyManager telephonyManager = (TelephonyManager) AppContext.getAppContext().getSystemService("phone");
        int result = 0;
        if (telephonyManager != null) {
            telephonyManager.listen(eventHub.phoneStateListener, 0);
        }
        // Both the SDK channel state and this controller's status must say connected; otherwise
        // the else path below just cleans up locally.
        if (this.isConnected() && this.connectStatus == AudioController.ConnectStatus.CONNECT_STATUS_CONNECTED) {
            this.connectStatus = AudioController.ConnectStatus.CONNECT_STATUS_DISCONNECTING;
            ChannelManager channelManager = ChannelManager.SingletonHolder.INSTANCE;
            ChannelState.ChannelStateValue connected = ChannelState.ChannelStateValue.CONNECTED;
            // The checks run in order: a disconnect already under way (-20013), managers not ready
            // (-20001), then an SDK state other than connected or disconnecting (-20015).
            if (channelManager.channelState.disconnecting) {
                AppLog.info("[PaasChannel]disconnect() error : Duplicate request");
                result = -20013;
            } else if (!AppContext.areManagersReady()) {
                AppLog.info("[PaasChannel]disconnect() error : Manager not initialized");
                result = -20001;
            } else if (channelManager.getState() != connected && channelManager.getState() != ChannelState.ChannelStateValue.DISCONNECTING) {
                AppLog.info("[PaasChannel]disconnect() error : Not connected");
                result = -20015;
            } else {
                // The disconnecting flag is set first so a second disconnect call during teardown
                // fails with -20013.
                channelManager.channelState.disconnecting = true;
                channelManager.videoController.stopLocalVideo(true, 0);
                AppLog.info("[PaasChannel][VideoService]stopAllRemoteVideo");
                if (AppContext.areManagersReady() && ChannelManager.SingletonHolder.INSTANCE.getState() == connected) {
                    CallController voipManager = (CallController) AppContext.channelManager;
                    CallController.logInfo("startAllRemoteAudio()");
                    // Each remote member stops receiving video, has status 2 turned into 1, and
                    // has its layout cleared, so the participant list sent next reflects no video
                    // flow. My own entry is skipped.
                    for (com.lansabex.cpaas.interfaces.model.MemberInfo member : ((ConferenceManager2) AppContext.sessionManager).getGroupList2()) {
                        if (voipManager.myMember.getActorId().equals(member.getActorId())) {
                            continue;
                        }
                        member.setRecvVideo(false);
                        if (member.getVideoStatus() == 2) {
                            member.setVideoStatus(1);
                        }
                        member.setLayoutId(0L);
                    }
                    voipManager.requestSetVoipParticipant(voipManager.buildMemberList());
                }
                // Remote audio stops and the channel leave is sent after the participant update,
                // so the update goes out while still connected.
                channelManager.voiceController.stopAllRemoteAudio2();
                ((ConferenceManager2) AppContext.sessionManager).requestLeaveChannel2(true);
                AppLog.info("[PaasChannel]disconnect()");
            }
            // Any non-zero result puts connectStatus back to DISCONNECTED, because no SDK
            // disconnect callback will follow.
            if (result == -20001) {
                this.logError("disconnect() + CL_ERROR_MANAGER_NOT_INITIALIZED");
                this.connectStatus = disconnected;
            } else if (result == -20015) {
                this.logError("disconnect() + CL_ERROR_ALREADY_DISCONNECTED");
                this.connectStatus = disconnected;
            } else if (result != 0) {
                this.logError("disconnect() + error code : " + result);
                this.connectStatus = disconnected;
            } else {
                this.logError("disconnect()");
            }
            return result;
        }
        // Not connected, or status not CONNECTED: local state is reset and both params dropped, so
        // no reconnect happens.
        this.logError("disconnect() staus error:" + this.connectStatus + " , already do disconnecting process");
        this.cleanUpConference2();
        this.lastParams = null;
        this.currentParams = null;
        return 0;
    }

    /**
     * Logs both type lists and refreshes the UI with event 3008 when the "normal" type succeeded.
     */
    @Override
    public void onReceivedUnmuteResult(List<String> successTypes, List<String> failTypes, boolean isAll) {
        this.logInfo("onReceivedUnmuteResult() - isAll " + isAll);

        Iterator successIterator = successTypes.iterator();
        while (successIterator.hasNext()) {
            this.logInfo("onReceivedUnmuteResult() - successType " + (String) successIterator.next());
        }

        Iterator failIterator = failTypes.iterator();
        while (failIterator.hasNext()) {
            this.logInfo("onReceivedUnmuteResult() - failType " + (String) failIterator.next());
        }

        if (successTypes.contains("normal")) {
            UiEventBus.sendEvent(3008);
        }
    }

    @Override
    public void onReceivedMuteResult(List<String> successTypes, List<String> failTypes, boolean isAll) {
        this.logInfo("onReceivedMuteResult() - isAll " + isAll);

        Iterator successIterator = successTypes.iterator();
        while (successIterator.hasNext()) {
            this.logInfo("onReceivedMuteResult() - successType " + (String) successIterator.next());
        }

        Iterator failIterator = failTypes.iterator();
        while (failIterator.hasNext()) {
            this.logInfo("onReceivedMuteResult() - failType " + (String) failIterator.next());
        }

        if (successTypes.contains("normal")) {
            UiEventBus.sendEvent(3008);
        }

        // When a mute-all could not reach "ac" members, event 2083 is sent. This happens only if
        // the request covered all members, a retry has not already been made, and "ac" members
        // exist.
        if (isAll && failTypes.contains("ac") && !this.allMuted && !((ArrayList) MemberListHelper.getInstance().getAcMembers()).isEmpty()) {
            UiEventBus.sendEvent(2083);
        }
    }

    /**
     * Reached from the SDK or directly from connect2 when the join request cannot be sent. Error
     * -20031 maps to UI event 3007 and every other code to 2024.
     */
    @Override
    public void onConnectFailure(int errorCode) {
        this.logError("onConnectFailure(errorCode) : " + errorCode);
        this.connectStatus = AudioController.ConnectStatus.CONNECT_STATUS_DISCONNECTED;
        if (errorCode == -20031) {
            UiEventBus.sendIntEvent(3007, errorCode);
        } else {
            UiEventBus.sendIntEvent(2024, errorCode);
        }

        // Params are dropped before cleanup so no later callback can take this failure as a switch
        // to another channel.
        this.lastParams = null;
        this.currentParams = null;
        this.cleanUpConference2();
    }

    /**
     * Marks my own video as stalled using the same state pair as a remote stall (true, 2). The UI
     * event carries my user id, or null when my info is gone.
     */
    @Override
    public void onLocalVideoStalled() {
        this.logInfo("onLocalVideoStalled() : ");
        AppContext2.getConferenceManager().updateMemberVideoState(ChannelManager.getMyActorId(), true, 2);
        UiEventBus.sendObjectEvent(2068, AppContext2.getConferenceManager().getMyInfo() != null ? AppContext2.getConferenceManager().getMyInfo().getUserId() : null);
    }

    @Override
    public void onBTHeadsetEndCall() {
        this.logError("onBTHeadsetEndCall()");
    }

    @Override
    public void onRegistered() {
        this.logInfo("onRegistered");
    }

    /**
     * Maps the ICB member list to a code for event 2056: more than one member gives 4; a single
     * member gives 3 for user mode 2 and 2 for user mode 1. Any other case sends nothing.
     */
    @Override
    public void onStarted() {
        this.logInfo("onConferenceDisconnectAlarm()");
        List<MemberInfo> icbMembers = AppContext2.getConferenceManager().getICBMember();
        if (icbMembers.size() > 1) {
            UiEventBus.sendIntEvent(2056, 4);
        } else if (icbMembers.size() == 1 && icbMembers.get(0).getUserMode() == 2) {
            UiEventBus.sendIntEvent(2056, 3);
        } else if (icbMembers.size() == 1 && icbMembers.get(0).getUserMode() == 1) {
            UiEventBus.sendIntEvent(2056, 2);
        }
    }

    /**
     * Sends code 1 on the same event 2056 that onStarted uses.
     */
    @Override
    public void onDrawDataReceived(ArrayList<ActorInfo> alarms) {
        this.logInfo("onActorDisconnectAlarm()");
        UiEventBus.sendIntEvent(2056, 1);
    }

    /**
     * Starts a join from lastParams, which must be non-null. If the status is not DISCONNECTED,
     * the method cleans up and drops both params instead of joining. SDK-side rejections are
     * reported through UI event 2024.
     */
    public final void connect2() {
        AudioController.ConnectStatus disconnected = AudioController.ConnectStatus.CONNECT_STATUS_DISCONNECTED;
        // currentParams is copied from lastParams first. The disconnect callbacks then find them
        // equal, which marks this join as the newest request.
        this.currentParams = this.lastParams;
        this.logDebug("connect() currentParam:" + this.currentParams.getConnectParams().channelId + "  lastParam : " + this.lastParams.getConnectParams().channelId);
        if (this.connectStatus != disconnected) {
            this.logError("connect() staus error");
            this.logInfo("connect() staus error:" + this.connectStatus + "  currentParam:" + this.currentParams.getConnectParams().channelId + "  lastParam : " + this.lastParams.getConnectParams().channelId);
            this.cleanUpConference2();
            this.lastParams = null;
            this.currentParams = null;
        } else {
            Logger3.enablePaaSLogAsync(true).subscribe();

            this.connectStatus = AudioController.ConnectStatus.CONNECT_STATUS_CONNECTING;

            if (this.windowManager != null) {
                this.displayRotation = this.windowManager.getDefaultDisplay().getRotation();
                ChannelManager.SingletonHolder.INSTANCE.videoController.setDisplayRotation(this.displayRotation);
            }

            // Rotation tracking starts here and stops in cleanUpConference2.
            this.orientationListener.enable();
            NotificationOptions param = this.currentParams.getConnectParams();
            int result = 0;
            // The requested audio path is reset to 0 on every connect, so the default path applied
            // further down is always 0.
            param.audioPath = 0;
            // On API 30 and above the self-managed call handles audio, so auto-mute on join is
            // turned off and auto-play on join is forced on.
            if (((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
                this.currentParams.getConnectParams().autoMuteOnJoin = false;
                this.currentParams.getConnectParams().autoPlayOnJoin = true;
            }

            ChannelManager.SingletonHolder.INSTANCE.voiceController.setAudioMode(false);

            PaasChannel eventHub = ChannelManager.SingletonHolder.INSTANCE.channelState;
            // The current phone call state is recorded, then call-state events are requested
            // (listen flag 32); disconnect cancels this listener again.
            TelephonyManager telephonyManager = (TelephonyManager) AppContext.getAppContext().getSystemService("phone");
            if (telephonyManager != null) {
                PaasChannel.callState = telephonyManager.getCallState();
                telephonyManager.listen(eventHub.phoneStateListener, 32);
            }

            ChannelManager channelManager = ChannelManager.SingletonHolder.INSTANCE;
            NotificationOptions connectParams = this.currentParams.getConnectParams();
            // Each check stops the join with its own code: a join already under way (-20013),
            // already connected (-20014), or an empty actor id (-20017).
            if (channelManager.channelState.connecting) {
                AppLog.info("[PaasChannel]connect() failed : Duplicate request");
                result = -20013;
            } else if (channelManager.getState() == ChannelState.ChannelStateValue.CONNECTED) {
                AppLog.info("[PaasChannel]connect() failed : Already joined");
                result = -20014;
            } else if (TextUtils.isEmpty(connectParams.actorId)) {
                result = -20017;
            } else {
                boolean permissionDenied = false;
                // Runtime permissions are only checked on API 23 and above; one denied permission
                // (result -1) is enough to fail with -20021.
                if (Build.VERSION.SDK_INT >= 23) {
                    for (String permission : PermissionUtil.REQUIRED_PERMISSIONS) {
                        if (ContextCompat.checkSelfPermission(AppContext.getAppContext(), permission) == -1) {
                            permissionDenied = true;
                            break;
                        }
                    }
                }
                if (permissionDenied) {
                    result = -20021;
                } else {
                    boolean keyValid;
                    // An empty key needs no check and counts as valid. A non-empty key must pass
                    // initCipher, and an exception there counts as invalid (-20029).
                    if (!TextUtils.isEmpty(connectParams.key)) {
                        keyValid = false;
                        try {
                            keyValid = AppContext.initCipher(connectParams.key);
                        } catch (Exception e) {
                            // a key that cannot be checked counts as invalid
                        }
                    } else {
                        keyValid = true;
                    }
                    if (!keyValid) {
                        AppLog.info("[PaasChannel]connect() failed : Key error");
                        result = -20029;
                    } else {
                        String sdkChannelId = PaasManager.encrypt(connectParams.channelId);
                        String sdkActorId = PaasManager.encrypt(connectParams.actorId.trim());
                        AppLog.info("[PaasChannel]----------------------------------------------------");
                        AppLog.info("[PaasChannel]  connect() - Channel ID : " + sdkChannelId);
                        AppLog.info("[PaasChannel]  connect() - Service ID : " + connectParams.serviceId);
                        AppLog.info("[PaasChannel]  connect() - Actor   ID : " + sdkActorId);
                        AppLog.info("[PaasChannel]  connect() - SDK Version : " + "0.6.3.2022042201_M");
                        AppLog.info("[PaasChannel]----------------------------------------------------");
                        channelManager.videoQualityMode = connectParams.videoPrefMode;
                        ChannelService.CHANNEL_PERMISSION = connectParams.permission;
                        channelManager.eventRouter.resetDrawCounts();
                        channelManager.startChannelService = connectParams.enableForegroundService;
                        // The SDK setup, including event registration, server lists, channel init
                        // and the auto-mute and auto-play settings, only runs while the channel
                        // state is not registered.
                        if (!channelManager.channelState.registered) {
                            AppLog.info("[PaasChannel]init()");
                            PaasChannel hub = channelManager.channelState;
                            hub.disconnecting = false;
                            hub.connecting = false;
                            // Unregistering first keeps the channel manager from being registered
                            // twice on the event bus.
                            UiEventBus2.unregister(channelManager);
                            UiEventBus2.register(channelManager, PaasChannel.knownResultCodes);
                            channelManager.actors.clear();
                            // The connection dump is written only at log level 3 or lower, and the
                            // pin is masked.
                            if (AppLog.level <= 3) {
                                StringBuilder builder = new StringBuilder("Connect : Service ID : ");
                                builder.append(connectParams.serviceId).append(", Channel ID : ").append(sdkChannelId).append(", Actor ID : ");
                                builder.append(sdkActorId);
                                builder.append("\nfrontManagerAuthKey : ");
                                builder.append(connectParams.rsaPublicKey);
                                builder.append("\nPin : ");
                                builder.append("****");
                                builder.append("\nprivateFrontManagerList : ");
                                for (FrontManagerInfo frontManager : connectParams.privateFrontManagerList) {
                                    builder.append(frontManager.getAddress());
                                }
                                builder.append("publicFrontManagerList : ");
                                for (FrontManagerInfo frontManager : connectParams.publicFrontManagerList) {
                                    builder.append(frontManager.getAddress());
                                }
                                AppLog.debug(builder.toString());
                            }
                            BizLogicAdaptor.getInstance().setServerList(connectParams.privateFrontManagerList, connectParams.publicFrontManagerList);
                            BizLogicAdaptor.getInstance().initializeChannel();
                            CallController voipManager = (CallController) AppContext.channelManager;
                            voipManager.audioPathManager.enabled = connectParams.autoMuteOnJoin;
                            channelManager.voiceController.autoPlayOnJoin = connectParams.autoPlayOnJoin;
                        }
                        channelManager.videoController.setVideoResolution(connectParams.maxResolution);
                        int audioPath = connectParams.audioPath;
                        AppLog.info("[PaasChannel][AudioService]setDefaultAudioPath - " + audioPath);
                        // Only paths 0 and 1 are accepted as the default; since the path was reset
                        // to 0 above, the default becomes 0.
                        if (audioPath == 0 || audioPath == 1) {
                            ((CallController) AppContext.channelManager).audioPathManager.defaultAudioPath = audioPath;
                        }
                        channelManager.featureCode = connectParams.featureCode;
                        AppLog.info("[PaasChannel]requestJoin");
                        // The connecting flag is set before the request is built, so a second
                        // connect2 during the send fails with -20013.
                        channelManager.channelState.connecting = true;
                        ConferenceManager2 session = (ConferenceManager2) AppContext.sessionManager;
                        session.logInfo("requestJoinChannel() called");
                        session.userId = sdkActorId;
                        JoinReq req = new JoinReq();
                        req.setChannelId(sdkChannelId);
                        req.setUserId(session.userId);
                        req.setServiceId(connectParams.serviceId);
                        req.setPin(connectParams.pin);
                        req.setDownloadPath("");
                        req.setDeviceType("android");
                        req.setEnableCamera(false);
                        req.setMaxResolution(connectParams.maxResolution);
                        req.setVideoOffReason(0);
                        req.setRsaPublicKey(connectParams.rsaPublicKey);
                        req.setOsName("Android");
                        req.setOsVersion(Integer.toString(Build.VERSION.SDK_INT));
                        req.setSdkVersion("0.6.3.2022042201_M");
                        req.setModelName(Build.MODEL);
                        req.setFeatureCode(connectParams.featureCode);
                        req.setDeviceUniqueId(Settings.Secure.getString(AppContext.getAppContext().getContentResolver(), "android_id"));
                        req.setConnectType(connectParams.connectType);
                        req.setP2pPolicyCode(connectParams.p2pPolicyCode);
                        req.setMediaPathAutoSwitchable(connectParams.mediaPathAutoSwitchable);
                        req.setDefaultMediaPathType(connectParams.defaultMediaPathType);
                        req.setUPnpEnable(connectParams.uPnpEnable);
                        req.setAesEncryptionMode(connectParams.aesEncryptionMode);
                        // Cleared so turnOnCamera initializes the capturer again for this join.
                        session.capturerInitialized = false;
                        // A failed send goes straight to the listener's onConnectFailure(-20003)
                        // while result stays 0, so the final status block below does not act on
                        // it.
                        if (new JoinRequestMessage(req, session).sendRequest() < 0) {
                            AppLog.info("[PaasChannel]requestJoinChannel return!!");
                            channelManager.channelState.channelListener.onConnectFailure(-20003);
                        }
                    }
                }
            }
            // "Already joined" is taken as success and sets CONNECTED. Any other non-zero result
            // sets DISCONNECTED and is sent to the UI.
            if (result == -20014) {
                this.connectStatus = AudioController.ConnectStatus.CONNECT_STATUS_CONNECTED;
            } else if (result != 0) {
                this.logError("connect() connect error! code:" + result);
                this.connectStatus = disconnected;
                UiEventBus.sendIntEvent(2024, result);
            }
        }

    }

    /**
     * Only logs, including a separate line when the actor id is mine; no state changes.
     */
    @Override
    public void onMessageReceived(String actorId) {
        this.logInfo("network event: onParticipantHandOver()");
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            this.logInfo("MyInfo is null!!");
        } else {
            if (TextUtils.equals(myInfo.getActorId(), actorId)) {
                this.logInfo("network event: HAND_OVER");
            }
        }
    }

    /**
     * On API 30 and above with no active call, audio goes through an outgoing self-managed call;
     * otherwise the audio service switches to in-call mode. Either way the meeting is then marked
     * started.
     */
    public void onMeetingStarted() {
        if (((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove() && !this.isCallActive()) {
            ((PhoneCallManager) AppContext2.getPhoneCallController()).startOutgoingCall();
        } else {
            ChannelManager.SingletonHolder.INSTANCE.voiceController.setAudioMode(true);
        }

        this.meetingStarted = true;
    }

    /**
     * Updates the member's recording flag and sends 412 when recording starts and 414 when it
     * stops. An unknown user id only logs.
     */
    public void setMemberRecording(boolean isRecording, String userId) {
        MemberInfo member = AppContext2.getConferenceManager().getMember(userId);
        if (member == null) {
            this.logError("member is null!!!");
        } else {
            member.setIsRecording(isRecording);
            UiEventBus.sendEvent(isRecording ? 412 : 414);
        }
    }

    @Override
    public void onParticipantAudioForcedEnabled(String requester, boolean all, String bucketMessage) {
        this.logInfo("onParticipantAudioForcedEnabled() requester: " + requester + " / all " + all + " / bucketMsg " + bucketMessage);
        // The "UNMUTE_ALL" bucket message, the tag unmuteAllRemoteMic sends, is treated like the
        // all flag.
        boolean unmuteAll = all || "UNMUTE_ALL".equals(bucketMessage);
        AppContext2.getConferenceManager().handleReceiveUnmuteRequest(requester, unmuteAll);
    }

    /**
     * Only my own id triggers action: the pending flag is set, my audio is forced off, and event
     * 3002 is sent. Other ids are only checked for membership. Event 3008 is sent once after the
     * loop.
     */
    @Override
    public void onParticipantAudioForcedDisabled(String requester, List<String> actorIds) {
        this.logInfo("onParticipantAudioForcedDisabled()");

        for (String actorId : actorIds) {
            this.logInfo("onParticipantAudioForcedDisabled() : " + actorId);
            if (TextUtils.equals(actorId, ChannelManager.getMyActorId())) {
                this.logInfo("My audio forced off");
                this.hasPendingRequest = true;
                this.requestTurnOffMyAudio2(true);
                UiEventBus.sendEvent(3002);
                continue;
            }
            // An unknown actor only logs and does not stop the loop.
            if (AppContext2.getConferenceManager().getMemberByActorId(actorId) == null) {
                this.logError("onParticipantAudioForcedDisabled() is not a member!!!! : " + actorId);
            }
        }

        UiEventBus.sendEvent(3008);
    }

    /**
     * Reacts to the state number passed in, but only once the meeting has started. Event 2043 is
     * sent on every call where the managers are ready.
     */
    @Override
    public void onErrorReceived(int state, String phoneNumber) {
        this.logInfo("onCallStateChanged() :: state : " + state + " / meeting started " + this.meetingStarted + " / isMeetingConnection " + ((PhoneCallManager) AppContext2.getPhoneCallController()).isCallPlaced);
        if (!AppContext2.isReady()) {
            this.logError("onCallStateChanged() Manager is null!!");
        } else {
            MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
            if (myInfo != null) {
                myInfo.isAudioEnabled();
            }

            if (this.meetingStarted) {
                switch (state) {
                    // State 0 resumes meeting audio: on API 30 and above by restarting the
                    // outgoing call and audio share, otherwise by restarting all remote audio.
                    case 0:
                        if (((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
                            ((PhoneCallManager) AppContext2.getPhoneCallController()).startOutgoingCall();
                            ((ScreenShareController) AppContext2.getScreenShareCallback()).startAudioShare();
                        } else {
                            this.stopAudioPlayback();
                        }
                        break;
                    // State 1 turns off my audio and all remote audio; on API 30 and above it also
                    // stops audio share and ends the self-managed call.
                    case 1:
                        this.turnOffAudio();
                        ChannelManager.SingletonHolder.INSTANCE.voiceController.stopAllRemoteAudio2();
                        if (((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
                            ((ScreenShareController) AppContext2.getScreenShareCallback()).stopAudioShare();
                            ((PhoneCallManager) AppContext2.getPhoneCallController()).endCall();
                        }
                        break;
                    // In state 2, when the meeting call itself is placed, remote audio and audio
                    // share start. Otherwise audio is turned off as in state 1, but the
                    // self-managed call is not ended.
                    case 2:
                        if (((PhoneCallManager) AppContext2.getPhoneCallController()).isCallPlaced) {
                            this.stopAudioPlayback();
                            ((ScreenShareController) AppContext2.getScreenShareCallback()).startAudioShare();
                        } else {
                            this.turnOffAudio();
                            ChannelManager.SingletonHolder.INSTANCE.voiceController.stopAllRemoteAudio2();
                            if (((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove()) {
                                ((ScreenShareController) AppContext2.getScreenShareCallback()).stopAudioShare();
                            }
                        }
                }

                // When no call is active, a UI refresh is sent one second later instead of right
                // away.
                if (!this.isCallActive()) {
                    UiEventBus.uiHandler.sendEmptyMessageDelayed(70017, 1000L);
                }
            }

            UiEventBus.sendEvent(2043);
        }
    }

    @Override
    public void onHowlingDetected() {
        this.logDebug("onHowlingDetected()");
        UiEventBus.sendEvent(3004);
    }

    /**
     * Any earlier receiver is unregistered first, so repeated connects never leave two receivers
     * registered.
     */
    private void registerMediaButtonReceiver() {
        this.logInfo("registerMediaButtonReceiver()");
        if (this.mediaButtonReceiver != null) {
            AppContext2.context.unregisterReceiver(this.mediaButtonReceiver);
            this.mediaButtonReceiver = null;
        }

        this.mediaButtonReceiver = new MediaButtonReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.MEDIA_BUTTON");
        // Priority 1001 puts this receiver ahead of default-priority receivers for media button
        // broadcasts.
        filter.setPriority(1001);
        AppContext2.context.registerReceiver(this.mediaButtonReceiver, filter);
    }

    /**
     * Must run after registerMediaButtonReceiver, because the component name is built from the
     * receiver instance it creates.
     */
    private void createMediaSession() {
        this.logInfo("createMediaSession()");
        this.registerMediaButtonReceiver();
        ComponentName mediaButtonReceiverName = new ComponentName(AppContext2.context, this.mediaButtonReceiver.getClass());
        this.mediaSession = new MediaSessionCompat(AppContext2.context, VoipCallController.class.getSimpleName(), mediaButtonReceiverName, null);
        // Flags 3 combine the media-button and transport-control handling flags of
        // MediaSessionCompat.
        this.mediaSession.setFlags(3);
        this.mediaSession.setCallback(new MediaSessionCallback(this.mediaSession));
        this.mediaSession.setActive(true);
    }

    /**
     * changeType 1 moves the talker from the attendee to the member only when the attendee is the
     * current talker; otherwise the method returns without an event. changeType 2 sets the talker
     * to the attendee, or "" when there is none. Every other type only sends the event.
     */
    public void handleMaAttendeeChanged(MemberInfo info, int changeType) {
        MemberInfo maAttendee = info.getMaAttendee();
        if (1 == changeType) {
            if (maAttendee == null || !TextUtils.equals(this.activeSpeakerId, maAttendee.getUserId())) {
                return;
            }
            this.activeSpeakerId = info.getUserId();
        }

        if (2 == changeType) {
            if (maAttendee != null) {
                this.activeSpeakerId = maAttendee.getUserId();
            } else {
                this.activeSpeakerId = "";
            }
        }

        UiEventBus.sendEvent(2017);
    }

    /**
     * The first id in the list is taken as the talker. A list starting with my id is ignored. A
     * null or empty list keeps the previous talker and sends no event.
     */
    @Override
    public void onActiveTalkerChanged(ArrayList<String> actorIdList) {
        this.logDebug("onActiveTalkerChanged()");

        String previousSpeakerId = this.activeSpeakerId;
        if (actorIdList != null && !actorIdList.isEmpty()) {
            if (TextUtils.equals(ChannelManager.getMyActorId(), actorIdList.get(0))) {
                this.logDebug("onActiveTalkerChanged() userId equals my id");
                return;
            }
            this.logDebug("onActiveTalkerChanged() size:" + actorIdList.size() + " first:" + actorIdList.get(0));
            this.activeSpeakerId = actorIdList.get(0);
        }
        // The event is sent only on an actual change; for example, the same first id twice in a
        // row sends one event.
        if (!TextUtils.equals(previousSpeakerId, this.activeSpeakerId)) {
            UiEventBus.sendEvent(2017);
        }
    }

    /**
     * Unknown members and "ac" members never change the talker. A user-mode-16 member is replaced
     * by its WC attendee when one exists, and the talker is stored as a user id.
     */
    @Override
    public void onLoudestParticipantChanged(String actorId) {
        this.logInfo("onLoudestParticipantChanged() : " + actorId);
        MemberInfo info = AppContext2.getConferenceManager().getMemberByActorId(actorId);
        if (info == null) {
            this.logError("onLoudestParticipantChanged() - member is NULL : actorId :" + actorId);
        } else if ("ac".equals(info.getActorType())) {
            this.logInfo("onLoudestParticipantChanged() - member is AC");
        } else {
            if (16 == info.getUserMode()) {
                this.logInfo("onLoudestParticipantChanged() - member is Mobile Audio participant. replace with WC if attend");
                MemberInfo wcMember = info.getWcAttendee();
                if (wcMember != null) {
                    this.logInfo("onLoudestParticipantChanged() - replace with WC : " + wcMember.getActorId());
                    info = wcMember;
                }
            }

            String previousSpeakerId = this.activeSpeakerId;
            this.activeSpeakerId = info.getUserId();
            if (!TextUtils.equals(previousSpeakerId, this.activeSpeakerId)) {
                UiEventBus.sendEvent(2017);
            }
        }

    }

    @Override
    public void onParticipantAudioDisabled(String actorId) {
        this.logInfo("onParticipantAudioDisabled() : " + actorId);
        UiEventBus.sendObjectEvent(2016, actorId);
    }

    /**
     * Unknown members and negative resolutions only log. The UI event is sent only outside DC
     * mode, for members whose max resolution is 90 or lower.
     */
    @Override
    public void onParticipantResolutionChanged(String actorId, int resolution) {
        MemberInfo memberInfo = AppContext2.getConferenceManager().getMemberByActorId(actorId);
        if (memberInfo == null) {
            this.logError("Member is null!!!");
        } else if (resolution < 0) {
            this.logError("Invalid resolution : " + resolution);
        } else if (!AppContext2.getConferenceManager().isDcClient() && memberInfo.getMaxResolution() <= 90) {
            UiEventBus.sendObjectEvent(2072, memberInfo.getUserId());
        }
    }

    @Override
    public void onParticipantVideoPathChanged(String actorId, boolean p2pConnected) {
        this.logDebug("onParticipantVideoPathChanged() userId : " + actorId + "  p2pConnected:" + p2pConnected);
    }

    /**
     * Marks the member's video stalled with the pair (true, 2) before looking the member up, so
     * the state is stored even when the UI event cannot be sent.
     */
    @Override
    public void onRemoteVideoStalled(String actorId) {
        this.logInfo("onRemoteVideoStalled() : " + actorId);
        AppContext2.getConferenceManager().updateMemberVideoState(actorId, true, 2);
        MemberInfo memberInfo = AppContext2.getConferenceManager().getMemberByActorId(actorId);
        if (memberInfo != null) {
            UiEventBus.sendObjectEvent(2068, memberInfo.getUserId());
        } else {
            this.logError("onRemoteVideoStalled() : Member is NULL!");
        }

    }

    /**
     * Undoes onRemoteVideoStalled with the pair (false, 0) and sends the matching 2069 event.
     */
    @Override
    public void onRemoteVideoUnstalled(String actorId) {
        this.logInfo("onRemoteVideoUnstalled() : " + actorId);
        AppContext2.getConferenceManager().updateMemberVideoState(actorId, false, 0);
        MemberInfo memberInfo = AppContext2.getConferenceManager().getMemberByActorId(actorId);
        if (memberInfo != null) {
            UiEventBus.sendObjectEvent(2069, memberInfo.getUserId());
        } else {
            this.logError("onRemoteVideoStalled() : Member is NULL!");
        }

    }

    /**
     * Returns 0 while the meeting call is placed, and otherwise the participant count, which
     * isCallActive compares with 0.
     */
    public int getCallState() {
        if (((PhoneCallManager) AppContext2.getPhoneCallController()).isCallPlaced) {
            return 0;
        }
        return ChannelManager.SingletonHolder.INSTANCE.getMaxParticipantCount();
    }

    /**
     * Returns true as soon as one member in the list is recording.
     */
    public boolean isAnyMemberRecording() {
        for (MemberInfo info : AppContext2.getConferenceManager().getMemberList()) {
            if (info.getIsRecording()) {
                return true;
            }
        }
        return false;
    }

    public boolean isConnected() {
        return ChannelManager.SingletonHolder.INSTANCE.getState() == ChannelState.ChannelStateValue.CONNECTED;
    }

    /**
     * Same rule as getCallState() != 0: false while the meeting call is placed, otherwise true
     * when the participant count is non-zero.
     */
    public boolean isCallActive() {
        boolean result;
        if (((PhoneCallManager) AppContext2.getPhoneCallController()).isCallPlaced) {
            result = false;
        } else {
            result = ChannelManager.SingletonHolder.INSTANCE.getMaxParticipantCount() != 0;
        }

        return result;
    }

    /**
     * Any network error ends the join: events are sent, local state is cleaned up and both params
     * dropped, so no reconnect follows.
     */
    @Override
    public void onNetworkError(int errorCode) {
        this.logError("network event: onNetworkError() errorCode : " + errorCode + "  mConnectStatus:" + this.connectStatus);
        // A failure during connecting also sends event 2024, as connect2 does for its own
        // failures.
        if (this.connectStatus == AudioController.ConnectStatus.CONNECT_STATUS_CONNECTING) {
            UiEventBus.sendEvent(2024);
        }
        // Error -20020 sets the conference status to -99 and sends 3006; every other code sends
        // 70001.
        if (errorCode == -20020) {
            this.logInfo("onNetworkError : -20020");
            AppContext2.getConferenceManager().changeConferenceStatus(-99);
            this.logInfo("confInfo status changed " + AppContext2.getConferenceManager().getConferenceInfo().getStatus());
            UiEventBus.sendEvent(3006);
        } else {
            UiEventBus.sendEvent(70001);
        }

        this.cleanUpConference2();
        this.lastParams = null;
        this.currentParams = null;
    }

    @Override
    public void onDrawModeChanged(int dpi) {
        this.logInfo("onScreenDpiChanged() :: dpi : " + dpi);
    }

    /**
     * Whenever the audio path becomes 1, 2 or 3, the speaker is unmuted, matching setMuteOn's own
     * refusal to mute on those paths.
     */
    @Override
    public void onSizeChanged(int audioPath) {
        this.logInfo("[AUDIO_PATH] onAudioPathChanged :: audioPath :: " + audioPath);
        if (audioPath == 1 || audioPath == 2 || audioPath == 3) {
            this.setMuteOn(false, false);
        }

        this.logInfo("[AUDIO_PATH] onAudioPathChanged :: isMute :: " + this.isMuted);
        UiEventBus.sendEvent(2022);
    }

    @Override
    public void onRegisterFailure(int errorCode) {
        this.logError("onRegisterFailure");
    }

    /**
     * Levels go to the UI only while my local audio is forced on.
     */
    @Override
    public void onMediaEvent(int level) {
        if (ChannelManager.SingletonHolder.INSTANCE.voiceController.localAudioForced) {
            UiEventBus.sendIntEvent(2035, level);
        }

    }

    /**
     * findActor must return a participant for the actor id; the log line dereferences it.
     */
    @Override
    public void onParticipantVideoEnabled(String actorId) {
        this.logInfo("onParticipantVideoEnabled() actor : " + actorId + " video enable:" + ChannelManager.SingletonHolder.INSTANCE.findActor(actorId).videoEnabled);
        AppContext2.getConferenceManager().updateMemberVideoState(actorId, false, 0);
        UiEventBus.sendObjectEvent(2013, actorId);
    }

    /**
     * Decodes only the first snapshotSize bytes. BitmapFactory returns null for data it cannot
     * decode, and then the bundle holds null under "snapshot".
     */
    @Override
    public void onSnapshotCreated(byte[] snapshot, int snapshotSize) {
        this.logInfo("onSnapshotCreated() snapshotSize:" + snapshotSize);
        Bitmap bitmap = BitmapFactory.decodeByteArray(snapshot, 0, snapshotSize);
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putParcelable("snapshot", bitmap);
        msg.what = 3003;
        msg.setData(bundle);
        UiEventBus.sendMessage(msg);
    }

    /**
     * Restarts every remote audio stream.
     */
    public void stopAudioPlayback() {
        ChannelManager.SingletonHolder.INSTANCE.voiceController.startAllRemoteAudio2();
    }

    /**
     * Starts the CPU checker only while my video is on. A live checker is reused, and a finished
     * one is replaced by a new thread.
     */
    @Override
    public void onShareStopped() {
        this.logInfo("onOverPerformance()");
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo != null && myInfo.isVideoEnabled()) {

            if (this.overloadMonitor == null) {
                this.overloadMonitor = new CpuCheckerThread(this.mainHandler);
                this.overloadMonitor.start();
            } else if (!this.overloadMonitor.isAlive()) {
                this.overloadMonitor = null;
                this.overloadMonitor = new CpuCheckerThread(this.mainHandler);
                this.overloadMonitor.start();
            }
        } else {
            this.logError("Local video is off!!");
        }

    }

    public final void logDebug(String msg) {
        ViewHelpers.logDebugWithString("q10", msg);
    }

    public final void logError(String msg) {
        ViewHelpers.logErrorWithString("q10", msg);
    }

    public final void logWarning(String msg) {
        ViewHelpers.logWarnWithString("q10", msg);
    }

    /**
     * Stores the leave reason on the member if known. For "ic-manager" devices it also updates the
     * conference manager and sends whether the actor type is "vc".
     */
    @Override
    public void onDrawDataResult(ParticipantInfo participant, int reason, String bucket) {
        this.logInfo("onParticipantDisconnected() _participant : " + participant.getActorId() + " reason:" + reason + "  bucket:" + bucket);
        MemberInfo member = AppContext2.getConferenceManager().getMemberByActorId(participant.getActorId());
        if (member != null) {
            member.setLeaveReason(reason);
        }

        if ("ic-manager".equals(participant.deviceType)) {
            AppContext2.getConferenceManager().updateIcManager(participant, false);
            UiEventBus.sendObjectEvent(2067, "vc".equals(participant.actorType));
        }
    }

    /**
     * Cleanup runs first and sets DISCONNECTED, which connect2 requires.
     */
    @Override
    public void onDisconnected(String channelId) {
        this.logDebug("onDisconnected()" + ChannelManager.SingletonHolder.INSTANCE.getState());
        this.cleanUpConference2();
        IJoinParam current = this.currentParams;
        // currentParams and lastParams differ only when a join to another channel was requested
        // during this connection; lastParams must then be non-null.
        if (current != null && !TextUtils.equals(current.getConnectParams().channelId, this.lastParams.getConnectParams().channelId)) {
            this.logDebug("onDisconnected() connect another conf:" + this.lastParams.getConnectParams().channelId);
            // Posted rather than called directly, so connect2 runs after this callback has
            // returned.
            this.mainHandler.post(() -> connect2());
        } else {
            this.logError("onDisconnected() success");
            this.lastParams = null;
            this.currentParams = null;
            AppContext2.getConferenceManager().handleLeaveMeeting();
        }
    }

    /**
     * Reasons 0 to 3 each send their own UI event. Reasons 2 and 3 also tell the conference
     * manager and relaunch the app UI when a screen share is running and no WebConferencePro
     * instance exists.
     */
    @Override
    public void onRequestFailed(int reason, String message) {
        this.logInfo("Disconnected by reason " + reason);
        this.logDebug("onForceDisconnected() :: reason : " + reason + " msg : " + message);
        this.cleanUpConference2();
        if (reason == 0) {
            UiEventBus.sendEvent(2027);
        } else if (reason == 1) {
            UiEventBus.sendEvent(2028);
        } else if (reason == 2) {
            UiEventBus.sendEvent(2029);
            AppContext2.getConferenceManager().onNotifyRemoveMeeting(message);
            if (((ScreenShareController) AppContext2.getScreenShareCallback()).isSharing() && WebConferencePro.getInstance() == null) {
                AppLauncher.getInstance().launch(AppContext2.context);
            }
        } else if (reason == 3) {
            AppContext2.getConferenceManager().onNotifyCloseMeeting();
            UiEventBus.sendEvent(2030);
            if (((ScreenShareController) AppContext2.getScreenShareCallback()).isSharing() && WebConferencePro.getInstance() == null) {
                AppLauncher.getInstance().launch(AppContext2.context);
            }
        }
        // Same reconnect check as onDisconnected; lastParams must be non-null whenever
        // currentParams is.
        IJoinParam current = this.currentParams;
        if (current != null && !TextUtils.equals(current.getConnectParams().channelId, this.lastParams.getConnectParams().channelId)) {
            this.logDebug("onForceDisconnected() - Reconnect to another: " + this.lastParams.getConnectParams().channelId);
            this.mainHandler.post(() -> connect2());
        } else {
            this.logDebug("onForceDisconnected() - Done");
            this.lastParams = null;
            this.currentParams = null;
        }
    }

    /**
     * Returns false when either media part fails. A part counts as started when it was not needed:
     * video not requested, video disabled, audio not requested, audio disabled, or an active call on
     * API 30 and above.
     */
    public boolean startRemoteMedia2(String userId, boolean isAudio, boolean isVideo, long surfaceId) {
        this.logDebug("startRemoteMedia() userId : " + userId + ", isAudio : " + isAudio + ", isVideo : " + isVideo + ", surfaceId : " + surfaceId);
        // DC client mode never receives remote media.
        if (AppContext2.getConferenceManager().isDcClient()) {
            this.logError("startRemoteMedia() fail to start in DcClientMode!!");
            return false;
        }
        // Video needs a real surface; 0 is rejected before any lookup.
        if (isVideo && surfaceId == 0L) {
            this.logError("Invalid surfaceID!!!!!!! " + surfaceId);
            return false;
        }
        MemberInfo member = AppContext2.getConferenceManager().getMember(userId);
        if (member == null) {
            this.logError("remoteMember is not member!!!");
            return false;
        }
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            this.logError("myInfo is not member!!!");
            return false;
        }
        // Video is received only from members whose video group code is at least mine; for
        // example, member 1 against my 2 returns false.
        if (isVideo && member.getVideoGroupCode() < myInfo.getVideoGroupCode()) {
            this.logError("Should not receive video : " + member.getVideoGroupCode() + " / " + myInfo.getVideoGroupCode());
            return false;
        }
        // 1 means video started or was not needed, 0 means the start failed.
        int videoStarted;
        if (isVideo && member.isVideoEnabled()) {
            VideoService videoController = ChannelManager.SingletonHolder.INSTANCE.videoController;
            String actorId = member.getActorId();
            int videoResult;
            if (!AppContext.areManagersReady()) {
                videoResult = -20001;
            } else if (ChannelManager.SingletonHolder.INSTANCE.getState() != ChannelState.ChannelStateValue.CONNECTED) {
                AppLog.info("[PaasChannel][VideoService]startRemoteVideo() fail - NOT CONNECTED");
                videoResult = -20016;
            } else if (TextUtils.isEmpty(actorId)) {
                AppLog.info("[PaasChannel][VideoService]startRemoteVideo() fail - EMPTY USER ID");
                videoResult = -20017;
            } else {
                ParticipantInfo participant = ChannelManager.SingletonHolder.INSTANCE.findActor(actorId);
                if (participant != null) {
                    AppLog.info("[PaasChannel][VideoService]startRemoteVideo() - " + participant.actorId + " : " + surfaceId);
                    videoResult = ((CallController) AppContext.channelManager).startRemoteMedia3(participant.actorId, false, true, surfaceId);
                    if (videoResult == 0) {
                        ((ConferenceManager2) AppContext.sessionManager).convertResolutionToCode(videoController.resolution);
                    }
                } else {
                    AppLog.info("[PaasChannel][VideoService]startRemoteVideo() fail - PARTICIPANT NOT FOUND : " + PaasManager.encrypt(actorId));
                    videoResult = -20017;
                }
            }
            // Only a return code of 0 from the start counts as started.
            videoStarted = videoResult != 0 ? 0 : 1;
        } else {
            videoStarted = 1;
        }
        // Since && binds before ?:, the audio part counts as failed only when audio was requested,
        // the member's audio is enabled, no call blocks it, and startRemoteAudio2 returns
        // non-zero.
        int audioStarted = isAudio && member.isAudioEnabled()
                && (!((PhoneCallManager) AppContext2.getPhoneCallController()).isApi30OrAbove() || !this.isCallActive())
                && ChannelManager.SingletonHolder.INSTANCE.voiceController.startRemoteAudio2(member.getActorId()) != 0 ? 0 : 1;
        return videoStarted != 0 && audioStarted != 0;
    }

    /**
     * Returns false when my info is missing, or when video is already off with the same reason. A
     * different reason while off still calls the stop so the new reason is sent.
     */
    public boolean stopLocalVideo2(int videoOffReason) {
        this.logInfo("stopLocalVideo()  videoOffReason : " + videoOffReason);
        MemberInfo myInfo = AppContext2.getConferenceManager().getMyInfo();
        if (myInfo == null) {
            this.logError("stopLocalVideo()  myInfo is null!!");
            return false;
        } else if (!ChannelManager.SingletonHolder.INSTANCE.videoController.localVideoStarted && myInfo.getVideoOffReason() == videoOffReason) {
            this.logInfo("stopLocalVideo()  SKIP");
            return false;
        } else {
            ChannelManager.SingletonHolder.INSTANCE.videoController.stopLocalVideo(true, videoOffReason);
            return true;
        }
    }

    /**
     * Handles bucket messages by exact text. Unknown messages are ignored.
     */
    @Override
    public void onUserJoined(String senderId, String message) {
        this.logInfo("onPushBucketMessage() - " + message);
        this.logDebug("onPushBucketMessage() :: senderId : " + senderId);
        switch (message) {
            case "REQUEST_SEND_LOG":
                break;
            case "REQUEST_STOP_SCREENSHARE":
                // A stop-share request only acts when a screen share is running.
                if (((ScreenShareController) AppContext2.getScreenShareCallback()).isSharing()) {
                    ((ScreenShareController) AppContext2.getScreenShareCallback()).stopMyScreenShare(false);
                }
                break;
            case "REQUEST_AVAILABLE_SCREENSHARE_PENTOOL":
                ((ScreenShareController) AppContext2.getScreenShareCallback()).pentoolAvailable = true;
                UiEventBus.sendEvent(80050);
                break;
            // Revoking the pen tool also ends any drawing in progress, with event 80052 before the
            // 80051 notice.
            case "REQUEST_UNAVAILABLE_SCREENSHARE_PENTOOL":
                ((ScreenShareController) AppContext2.getScreenShareCallback()).pentoolAvailable = false;
                if (AnnotationManager.getInstance().isDrawing) {
                    AnnotationManager.getInstance().stopDrawing();
                    UiEventBus.sendEvent(80052);
                }
                UiEventBus.sendEvent(80051);
                break;
            default:
                break;
        }

    }

    /**
     * Passes the actor id to the UI as event 2015.
     */
    @Override
    public void onParticipantAudioEnabled(String actorId) {
        this.logInfo("onParticipantAudioEnabled() : " + actorId);
        UiEventBus.sendObjectEvent(2015, actorId);
    }

    public void onNotifyError(int reason, int errorCode) {
    }

    /**
     * Both params are required; if either is missing, the connection is dropped through
     * disconnect. A media session is created on every successful connect.
     */
    @Override
    public void onConnected(String channelId) {
        if (this.currentParams != null && this.lastParams != null) {
            this.logDebug("onConnected() currentParam:" + this.currentParams.getConnectParams().channelId + "  lastParam : " + this.lastParams.getConnectParams().channelId);
            this.createMediaSession();
            // Matching channels mean this is the requested join; a mismatch means another join was
            // requested while this one was connecting.
            if (TextUtils.equals(this.currentParams.getConnectParams().channelId, this.lastParams.getConnectParams().channelId)) {
                this.logInfo("onConnected() - Success");
                // CONNECTED is set before the mute call below, because setMuteOn does nothing in
                // any other status.
                this.connectStatus = AudioController.ConnectStatus.CONNECT_STATUS_CONNECTED;
                if (DeviceUtil.isAecDevice()) {
                    AppLog.info("setEchoCancelStatus() - true");
                    CallController.logInfo("requestSetEchoCancelStatus - true");
                    ReqVoip voip = new ReqVoip();
                    voip.setIsEchoCancelEnable(true);
                    new VoipCallMessage(voip).sendRequest();
                }

                this.meetingStarted = false;
                PinState.Holder.instance.reset();

                // Meeting type 16 joins with the speaker unmuted; every other type joins muted.
                if (ConferenceState.getInstance().meetingType == 16) {
                    this.setMuteOn(false, false);
                } else {
                    this.setMuteOn(true, false);
                }

                // Only the first connect since cleanup records the time, so a later onConnected
                // for the same join keeps the original value.
                if (this.connectedAt == 0L) {
                    this.connectedAt = SystemClock.elapsedRealtime();
                }

                // The adaptor init and meeting join are posted so they run after this SDK callback
                // returns.
                this.mainHandler.post(() -> {
                    MBizLogicAdaptor.getInstance().init();
                    AppContext2.getConferenceManager().requestJoinMeeting(this.currentParams);
                });
            } else {
                this.logInfo("onConnected() - New incoming call while connecting, Reconnect");
                // CONNECTED is set so disconnect passes its status check. The posted disconnect
                // then leads to onDisconnected, which reconnects to lastParams.
                this.connectStatus = AudioController.ConnectStatus.CONNECT_STATUS_CONNECTED;
                this.mainHandler.post(() -> disconnect());
            }
            return;
        }
        // Missing params cannot be joined, so the channel is left.
        this.logError("onConnected() currentParam: params are NULL!!");
        this.disconnect();
    }

    /**
     * For "ic-manager" devices only, updates the conference manager and sends whether the actor
     * type is "vc".
     */
    @Override
    public void onDrawDataAdded(ParticipantInfo participant) {
        this.logInfo("onParticipantConnected() _participant : " + participant.getActorId());
        if ("ic-manager".equals(participant.deviceType)) {
            AppContext2.getConferenceManager().updateIcManager(participant, true);
            UiEventBus.sendObjectEvent(2066, "vc".equals(participant.actorType));
        }
    }

    /**
     * Delivers a speech-to-text line. Fields follow the log: title is the actor id, summary the
     * language, detail the text, subtitle the time.
     */
    @Override
    public void onParticipantUpdated(TextFields info) {
        this.logInfo("onPushFeedbackMessage()");
        // The sender is created lazily on first use and then kept for reuse.
        if (SttMessageSender.instance == null) {
            SttMessageSender.instance = new SttMessageSender();
        }
        SttMessageSender stt = SttMessageSender.instance;
        // STT lines are shown only when the conference supports STT, the user turned it on, and a
        // language is chosen.
        boolean isAvailableUseStt = AppContext2.getConferenceManager().isSttAvailableConf() && AppContext2.getConferenceManager().isUserTurnOnSttSetting() && !TextUtils.isEmpty(AppContext2.getConferenceManager().getUserSttSettingLanguage());
        ViewHelpers.logDebugWithString("f31", " onPushFeedbackMessage isAvailableUseStt : " + isAvailableUseStt + " , actorId:" + info.title + " , language : " + info.summary + " , text : " + info.detail + " , time : " + info.subtitle);
        if (!isAvailableUseStt) {
            ViewHelpers.logInfoWithString("f31", " onPushFeedbackMessage :: Stt option does not opened :: " + AppContext2.getConferenceManager().isSttAvailableConf() + " , " + AppContext2.getConferenceManager().isUserTurnOnSttSetting() + " , " + !TextUtils.isEmpty(AppContext2.getConferenceManager().getUserSttSettingLanguage()));
        } else if (TextUtils.isEmpty(info.detail)) {
            stt.logMessage(" onPushFeedbackMessage :: stt text is empty!!");
        } else if (TextUtils.isEmpty(info.title)) {
            stt.logMessage("onPushFeedbackMessage :: stt actor_id is empty!!");
        } else if (TextUtils.equals(AppContext2.getConferenceManager().getUserSttSettingLanguage(), info.summary)) {
            int sttShowOption = AppPreferences.getInstance().getSttShowOption();
            if (ConferenceMessages.SttShowMode.STT_SHOW_IN_VIDEO.value == sttShowOption) {
                stt.sendSttMessageToVideoView(info.title, info.detail);
            } else if (ConferenceMessages.SttShowMode.STT_SHOW_IN_CHAT.value == sttShowOption) {
                ((ChatController) AppContext2.getChatController()).sendSttMessage(info.title, info.summary, info.detail, info.subtitle);
            } else if (ConferenceMessages.SttShowMode.STT_SHOW_ALL.value == sttShowOption) {
                stt.sendSttMessageToVideoView(info.title, info.detail);
                ((ChatController) AppContext2.getChatController()).sendSttMessage(info.title, info.summary, info.detail, info.subtitle);
            }
        }
    }

    /**
     * Passes the orientation to the UI as event 2005.
     */
    @Override
    public void onPageChanged(int orientation) {
        this.logInfo("onScreenOrientationChanged() :: orientation : " + orientation);
        UiEventBus.sendIntEvent(2005, orientation);
    }

    public final void logInfo(String msg) {
        ViewHelpers.logInfoWithString("q10", msg);
    }

    /**
     * Stores the member's video state with the given reason first. Outside DC mode, reasons 1 (CPU
     * overload) and 2 (network) show a toast. Event 2014 is always sent.
     */
    @Override
    public void onParticipantVideoDisabled(String actorId, int reason) {
        this.logInfo("onParticipantVideoDisabled() actor : " + actorId + "  reason:" + reason);
        AppContext2.getConferenceManager().updateMemberVideoState(actorId, false, reason);
        if (!AppContext2.getConferenceManager().isDcClient()) {
            if (reason == 1) {
                Toast.makeText(AppContext2.context, R.string.st_video_reception_has_stopped_due_to_participant_cpu_overload, Toast.LENGTH_SHORT).show();
            } else if (reason == 2) {
                Toast.makeText(AppContext2.context, R.string.st_video_reception_has_stopped_due_to_degradation_of_participant_network_performance, Toast.LENGTH_SHORT).show();
            }
        }

        UiEventBus.sendObjectEvent(2014, actorId);
    }

    /**
     * Error -20301 sends its own UI event; every other code goes out as 3005 with the code.
     */
    @Override
    public void onPageNumberChanged(int errorCode) {
        this.logError("onLocalError(errorCode) : " + errorCode);
        if (-20301 == errorCode) {
            UiEventBus.sendEvent(80029);
        } else {
            UiEventBus.sendIntEvent(3005, errorCode);
        }

    }

    @Override
    public void onPageCountChanged(int resultCode) {
        this.logInfo("onP2PConnectionEvent resultCode:" + resultCode);
    }

    public void muteAllRemoteMic(boolean onlyAc, boolean isAcRetry) {
        this.logInfo("muteAllParticipantRemoteMic() - onlyAc " + onlyAc + " / isAcRetry " + isAcRetry);
        ArrayList<String> excludedActorIds = new ArrayList<>();
        ArrayList<String> types = new ArrayList<>();
        // "ac" is included only when the conference type string contains "A".
        if (AppContext2.getConferenceManager().getConferenceInfo().getConferenceType().contains("A")) {
            types.add("ac");
        }

        // "normal" is added unless this is an "ac" retry without onlyAc, so such a retry sends
        // only "ac".
        if (onlyAc || !isAcRetry) {
            types.add("normal");
        }

        boolean muteMine = true;
        for (MemberInfo info : AppContext2.getConferenceManager().getMemberList()) {
            // On a retry, only members of user type "A" are considered.
            if (isAcRetry && !"A".equals(info.getUserType())) {
                continue;
            }
            // Members who are neither presenter nor IC manager and still have audio are targets;
            // they are skipped so they do not land in the exclusion list.
            if (!info.isPresenter() && !info.isICManager() && info.isAudioEnabled()) {
                this.logDebug("muteAll(target): " + info.getUserId() + " / " + info.getActorId());
                continue;
            }
            // muteMine turns false only when my own entry reaches the exclusion list.
            if (TextUtils.equals(info.getActorId(), ChannelManager.getMyActorId())) {
                muteMine = false;
            }
            excludedActorIds.add(info.getActorId());
            this.logDebug("muteAll(exclude): " + info.getUserId() + " / " + info.getActorId());
        }

        if (muteMine) {
            this.hasPendingRequest = true;
            this.requestTurnOffMyAudio2(true);
            UiEventBus.sendEvent(3002);
        }

        // Records whether this was the retry, so onReceivedMuteResult does not trigger another
        // one.
        this.allMuted = isAcRetry;
        AudioService voiceController = ChannelManager.SingletonHolder.INSTANCE.voiceController;
        ArrayList<String> targetActorIds = new ArrayList<>();
        AppLog.info("[PaasChannel][AudioService]muteRemoteAudio");
        int result;
        if (!AppContext.areManagersReady()) {
            result = -20001;
        } else {
            ArrayList<String> sdkTargets = new ArrayList<>();
            for (String actorId : targetActorIds) {
                sdkTargets.add(PaasManager.encrypt(actorId));
            }
            // Excluded ids are encrypted like every other actor id sent to the SDK.
            ArrayList<String> sdkExcluded = new ArrayList<>();
            for (String actorId : excludedActorIds) {
                sdkExcluded.add(PaasManager.encrypt(actorId));
            }
            result = voiceController.requestStopRemoteAudio(sdkTargets, sdkExcluded, types);
        }
        this.logInfo("muteAllParticipantRemoteMic() - result " + result);
    }

    /**
     * Holder class whose static field creates the instance on first getInstance call.
     */
    public static class InstanceHolder {
        public static final AudioController instance = new VoipCallController();
    }
}
