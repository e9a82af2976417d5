/*
 * Relays conference audio events to registered AudioListeners and turns audio commands into
 * CallController requests. The listener field receives events and posts each to the main looper
 * through mainHandler. It converts actor ids with AppContext.decryptString and fans the event out
 * to listeners. handleActiveTalkers and handleAudioStatus turn incoming Message payloads into
 * those events. The command methods check AppContext2.isReady, look participants up through the
 * ChannelManager singleton or the ConferenceManager2 session manager, and delegate to the
 * CallController cast from AppContext.channelManager. They return its result, or -20001 when not
 * ready and -20017 when the participant is unknown.
 */
package unnamed;

import com.lansabex.cpaas.interfaces.model.MemberInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.ChangeAudioStatusReq;
import com.synono.doc.vcmsg.model.NotifyChangeActiveTalkers;
import com.synono.doc.vcmsg.model.NotifyChangeAudioStatus;
import com.synono.doc.vcmsg.model.StringModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioService {
    /**
     * When true, handleAudioStatus also starts or stops a participant's remote media whenever that
     * participant's audio status changes.
     */
    public boolean autoPlayOnJoin = false;

    /**
     * Holds the last value given to setAudioMode, even when the mode was not applied because the
     * channel was not connected.
     */
    public boolean conferenceAudioMode = true;
    /**
     * Written only through setLocalAudioForced, which also mirrors it onto the local
     * ParticipantInfo while connected.
     */
    public boolean localAudioForced;

    /**
     * A copy-on-write list, so a listener can be added or removed while a dispatch loop is
     * iterating. It is null before registration and after release, so every dispatch checks it
     * first.
     */
    public CopyOnWriteArrayList<AudioListener> listeners;

    /**
     * The single entry point for audio events. Each callback hops to the main thread before
     * anything reaches the listeners, except for some logging done on the calling thread.
     */
    public AudioListener listener = new AudioListener() {
        @Override
        public void onParticipantAudioDisabled(final String userId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.debug("[PaasChannel][AudioService]onParticipantAudioDisabled() - " + userId);

                    // The check runs inside the posted runnable because release can null the list
                    // between posting and running.
                    if (listeners == null) return;
                    // Listeners get the value from AppContext.decryptString, not the raw id received.
                    final String userData = AppContext.decryptString(userId);
                    for (AudioListener l : listeners) l.onParticipantAudioDisabled(userData);
                }
            });
        }

        @Override
        public void onParticipantAudioEnabled(final String userId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.debug("[PaasChannel][AudioService]onParticipantAudioEnabled() - " + userId);

                    if (listeners == null) return;
                    final String userData = AppContext.decryptString(userId);
                    for (AudioListener l : listeners) l.onParticipantAudioEnabled(userData);
                }
            });
        }

        @Override
        public void onActiveTalkerChanged(final ArrayList<String> participantList) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Ids reaching here from handleActiveTalkers are already decrypted, so this
                    // list is forwarded without another decryptString pass.
                    AppLog.debug("[PaasChannel][AudioService]onActiveTalkerChanged() - " + participantList.toString());

                    if (listeners == null) return;
                    for (AudioListener l : listeners) l.onActiveTalkerChanged(participantList);
                }
            });
        }

        @Override
        public void onLoudestParticipantChanged(final String userId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AppLog.debug("[PaasChannel][AudioService]onLoudestParticipantChanged() - " + userId);

                    if (listeners == null) return;
                    final String userData = AppContext.decryptString(userId);
                    for (AudioListener l : listeners) l.onLoudestParticipantChanged(userData);
                }
            });
        }

        @Override
        public void onParticipantAudioForcedEnabled(final String userId, final boolean applyDefaultProfile, final String bucketData) {
            // This event is logged on the calling thread before posting, unlike the enabled and
            // disabled events, which log inside the runnable.
            AppLog.debug("[PaasChannel][AudioService]" + String.format("onParticipantAudioForcedEnabled() - %s, %b", userId, applyDefaultProfile));

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listeners == null) return;
                    final String userData = AppContext.decryptString(userId);
                    for (AudioListener l : listeners)
                        l.onParticipantAudioForcedEnabled(userData, applyDefaultProfile, bucketData);
                }
            });
        }



        @Override
        public void onParticipantAudioForcedDisabled(final String userId, final List<String> targetList) {
            AppLog.debug("[PaasChannel][AudioService]onParticipantAudioForcedDisabled() - " + userId + ", " + targetList.toString());

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listeners == null) return;
                    ArrayList<String> t = new ArrayList<String>();
                    for (String uid : targetList) {
                        // The check compares raw ids, before decryption. If the local user is
                        // among the targets, the local forced flag is cleared.
                        if (TextUtils.equals(ChannelManager.getMyRawActorId(), uid)) {
                            setLocalAudioForced(false);
                        }

                        // t keeps the decrypted targets in the same order as targetList.
                        t.add(AppContext.decryptString(uid));
                    }

                    String userData = AppContext.decryptString(userId);
                    for (AudioListener l : listeners)
                        l.onParticipantAudioForcedDisabled(userData, t);
                }
            });
        }

        @Override
        public void onReceivedMuteResult(final List<String> targetList, final List<String> resultList, final boolean failOption) {
            AppLog.info("onReceivedMuteResult()");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listeners == null) return;

                    // Mute results pass through with their ids left as received, not decrypted.
                    for (AudioListener l : listeners) l.onReceivedMuteResult(targetList, resultList, failOption);
                }
            });
        }

        @Override
        public void onReceivedUnmuteResult(final List<String> targetList, final List<String> resultList, final boolean failOption) {
            AppLog.info("onReceivedUnmuteResult()");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listeners == null) return;

                    for (AudioListener l : listeners) l.onReceivedUnmuteResult(targetList, resultList, failOption);
                }
            });
        }

        @Override
        public void onHowlingDetected() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Howling is only logged; listeners are not told.
                    AppLog.debug("[PaasChannel][AudioService]onHowlingDetected()");
                }
            });
        }

        @Override
        public void onBTHeadsetEndCall() {
            AppLog.debug("[PaasChannel][AudioService]onBTHeadsetEndCall()");

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listeners == null) return;

                    for (AudioListener l : listeners) {
                        l.onBTHeadsetEndCall();
                    }
                }
            });
        }


        @Override
        public void onMediaEvent(final int eventId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listeners == null) return;
                    for (AudioListener l : listeners) l.onMediaEvent(eventId);
                }
            });
        }
    };

    /**
     * Bound to the main looper when the object is built, so all listener calls run one at a time
     * on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Drops the listeners when the session is torn down (logout, a new sign-in); the list is set
     * to null, as the dispatchers expect, and VoipCallController makes it again when it registers.
     */
    public void release() {
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
    }

    /**
     * The field is always updated. The ParticipantInfo copy changes only when the channel is
     * CONNECTED and the local actor is found.
     */
    public final void setLocalAudioForced(boolean s) {
        localAudioForced = s;

        if (ChannelManager.SingletonHolder.INSTANCE.getState() == ChannelState.ChannelStateValue.CONNECTED) {
            ParticipantInfo me = ChannelManager.SingletonHolder.INSTANCE.findActor(ChannelManager.getMyActorId());
            if (me != null) me.localAudioForced = s;
        }
    }

    public void setAudioMode(boolean on) {
        conferenceAudioMode = on;

        if (ChannelManager.SingletonHolder.INSTANCE.getState() == ChannelState.ChannelStateValue.CONNECTED) {
            CallController callController = (CallController) AppContext.channelManager;
            // The flag is stored on the path controller before the enabled check, so it is kept
            // even when the path controller is disabled and the mode is left alone.
            callController.audioPathManager.changeAudioMode = on;
            AudioPathController audioController = callController.audioPathManager;
            if (audioController.enabled) {
                audioController.logInfo("EVENT_SET_AUDIO_MODE");
                // The mode in effect before the change is saved first, so the previous value is
                // recorded.
                audioController.prevAudioMode = audioController.audioManager.getMode();
                audioController.logInfo("conf on, audioMode : " + audioController.audioManager.getMode());
                if (audioController.changeAudioMode) {
                    audioController.logInfo("AudioManager - set Audio mode : MODE_IN_COMMUNICATION");
                    // 3 is AudioManager.MODE_IN_COMMUNICATION, as the log states; the other branch
                    // sets 0, MODE_NORMAL.
                    audioController.audioManager.setMode(3);
                } else {
                    audioController.audioManager.setMode(0);
                }
            }
        }
    }

    public void handleActiveTalkers(Message message) {
        // message.obj must be a NotifyChangeActiveTalkers or null; anything else makes the cast
        // throw.
        NotifyChangeActiveTalkers res = (NotifyChangeActiveTalkers) message.obj;
        ArrayList<String> participantList = new ArrayList<String>();

        if (res != null && res.getActiveTalkers() != null) {
            for (ActorData actor : res.getActiveTalkers()) {
                // Talkers with an empty actor id are dropped and the rest decrypted. For example,
                // ids [A, "", B] give a list of two decrypted ids.
                if (!TextUtils.isEmpty(actor.getActorId())) participantList.add(AppContext.decryptString(actor.getActorId()));
            }

            // No event is sent when nothing remains. The same holds when the payload or its talker
            // list is null.
            if (participantList.size() == 0) {
                return;
            }

            listener.onActiveTalkerChanged(participantList);
        }
    }

    public void handleAudioStatus(Message message) {
        NotifyChangeAudioStatus res = (NotifyChangeAudioStatus) message.obj;

        ManagerTags confManager = AppContext.sessionManager;
        // Lookup uses the raw actor id from the payload. Actors not in the session are ignored.
        MemberInfo participant = ((ConferenceManager2) confManager).findMemberByUserId(res.getActorId());

        if (participant == null) {
            return;
        }

        // Only status 1 means audio on; any other value is treated as off.
        participant.setAudioOn(res.getStatus() == 1);
        // The member flag is set before refreshActor, so the channel's copy sees the new state.
        ChannelManager.SingletonHolder.INSTANCE.refreshActor(participant);

        if (participant.isAudioOn()) {
            if (autoPlayOnJoin) {
                ((CallController) AppContext.channelManager).startRemoteMedia3(participant.getActorId(), true, false, 0L);
            }

            // The raw id is passed on; the listener decrypts it before the listeners see it.
            listener.onParticipantAudioEnabled(res.getActorId());
        } else {
            if (autoPlayOnJoin) {
                ((CallController) AppContext.channelManager).stopRemoteMedia3(participant.getActorId(), true, false);
            }

            listener.onParticipantAudioDisabled(res.getActorId());
        }
    }

    /**
     * Returns -20001 when not ready, -20017 when userId is not in the channel, and otherwise the
     * result of startRemoteMedia3 for that actor.
     */
    public int startRemoteAudio2(String userId) {
        if (!AppContext2.isReady()) {
            return -20001; // not ready
        }

        ParticipantInfo participant = ChannelManager.SingletonHolder.INSTANCE.findActor(userId);
        if (participant == null) {
            // The id is logged only after PaasManager.encrypt, not as given.
            AppLog.debug("[PaasChannel][AudioService]startRemoteAudio - USER_NOT_FOUND : " + PaasManager.encrypt(userId));
            return -20017; // user not found
        } else {
            AppLog.debug("[PaasChannel][AudioService]startRemoteAudio() - " + participant.actorId);
        }

        return ((CallController) AppContext.channelManager).startRemoteMedia3(participant.actorId, true, false, 0L);
    }

    /**
     * Marks every other member as receiving audio, then sends a single requestSetVoipParticipant
     * built from buildMemberList. The flags change only local state until that request goes out.
     */
    public int startAllRemoteAudio2() {
        AppLog.debug("[PaasChannel][AudioService]startAllRemoteAudio");
        if (!AppContext2.isReady()) {
            return -20001; // not ready
        }

        CallController callController = (CallController) AppContext.channelManager;
        CallController.logInfo("startAllRemoteAudio()");

        List<MemberInfo> participants = ((ConferenceManager2) AppContext.sessionManager).getGroupList2();
        for (MemberInfo participant : participants) {
            // The local member is skipped by actor id, so its own receive flag is untouched.
            if (callController.myMember.getActorId().equals(participant.getActorId())) { // exclude me
                continue;
            }

            participant.setRecvAudio(true);
        }

        return callController.requestSetVoipParticipant(callController.buildMemberList());
    }

    /**
     * Mirrors startRemoteAudio2 with the same error codes, but calls stopRemoteMedia3.
     */
    public int stopRemoteAudio2(String userId) {
        if (!AppContext2.isReady()) {
            return -20001; // not ready
        }
        ParticipantInfo participant = ChannelManager.SingletonHolder.INSTANCE.findActor(userId);
        if (participant == null) {
            AppLog.debug("[PaasChannel][AudioService]stopRemoteAudio -  USER_NOT_FOUND : " + PaasManager.encrypt(userId));
            return -20017; // user not found
        } else {
            AppLog.debug("[PaasChannel][AudioService]stopRemoteAudio() - " + participant.actorId);
        }

        return ((CallController) AppContext.channelManager).stopRemoteMedia3(participant.actorId, true, false);
    }

    /**
     * Mirrors startAllRemoteAudio2 but clears the receive flag on every member except the local
     * one before one request.
     */
    public int stopAllRemoteAudio2() {
        AppLog.debug("[PaasChannel][AudioService]stopAllRemoteAudio()");
        if (!AppContext2.isReady()) {
            return -20001; // not ready
        }

        CallController callController = (CallController) AppContext.channelManager;
        CallController.logInfo("stopAllRemoteAudio()");

        List<MemberInfo> participants = ((ConferenceManager2) AppContext.sessionManager).getGroupList2();
        for (MemberInfo participant : participants) {
            if (callController.myMember.getActorId().equals(participant.getActorId())) { // exclude me
                continue;
            }

            participant.setRecvAudio(false);
        }

        return callController.requestSetVoipParticipant(callController.buildMemberList());
    }

    public int stopLocalAudio2() {
        AppLog.debug("[PaasChannel][AudioService]stopLocalAudio()");
        if (!AppContext2.isReady()) {
            return -20001; // not ready
        }

        // The forced flag is cleared only when stopLocalMedia2 returns 0; on failure it keeps its
        // value.
        int ret = ((CallController) AppContext.channelManager).stopLocalMedia2(true, false, 0, true);
        if (ret == 0) {
            setLocalAudioForced(false);
        }

        return ret;
    }

    public void setAllowBluetoothDevice(boolean allow) {
        AppLog.debug("setAllowBTDevice() - " + allow);

        CallController callController = (CallController) AppContext.channelManager;
        CallController.logInfo("setAllowBTDevice() - " + allow);
        // Only stores the flag on the audio path controller. There is no ready check, and no route
        // change happens here.
        callController.audioPathManager.useBluetoothSco = allow;
    }

    /**
     * Same lookup and error codes as startRemoteAudio2, then delegates to startRemoteAudioShare3.
     */
    public int startRemoteAudioShare2(String userId) {
        if (!AppContext2.isReady()) {
            return -20001; // not ready
        }

        ParticipantInfo participant = ChannelManager.SingletonHolder.INSTANCE.findActor(userId);
        if (participant == null) {
            AppLog.debug("[PaasChannel][AudioService]startRemoteAudioShare -  USER_NOT_FOUND : " + PaasManager.encrypt(userId));
            return -20017; // user not found
        } else {
            AppLog.debug("[PaasChannel][AudioService]startRemoteAudioShare() - " + participant.actorId);
        }

        return ((CallController) AppContext.channelManager).startRemoteAudioShare3(participant.actorId);
    }

    /**
     * Same lookup and error codes, then delegates to stopRemoteAudioShare2. The log text reuses
     * the start wording.
     */
    public int stopRemoteAudioShare(String userId) {
        if (!AppContext2.isReady()) {
            return -20001; // not ready
        }

        ParticipantInfo participant = ChannelManager.SingletonHolder.INSTANCE.findActor(userId);
        if (participant == null) {
            AppLog.debug("[PaasChannel][AudioService]stopRemoteAudioShare -  USER_NOT_FOUND : " + PaasManager.encrypt(userId));
            return -20017; // user not found
        } else {
            AppLog.debug("[PaasChannel][AudioService]startRemoteAudioShare() - " + participant.actorId);
        }

        return ((CallController) AppContext.channelManager).stopRemoteAudioShare2(participant.actorId);
    }


    /**
     * Builds a forced start request. Targets are encrypted with PaasManager.encrypt, and a null
     * targetList becomes empty. Audio types are filtered to "ac" and "normal"; a null or empty
     * list becomes ["normal"]. For example, ["ac","video"] gives ["ac"], while ["video"] gives an
     * empty list, so no type list is set.
     */
    public int requestStartRemoteAudio(List<String> targetList, List<String> audioTypeList, String applyBucketData) {
        ArrayList<String> _target = new ArrayList<String>();
        {
            if (targetList != null) {
                for (String userId : targetList) {
                    _target.add(PaasManager.encrypt(userId));
                }
            }
        }

        ArrayList<String> _audioType = new ArrayList<String>();
        {
            if (audioTypeList != null && audioTypeList.size() > 0) {
                for (String t : audioTypeList) {
                    if ("ac".equals(t) || "normal".equals(t)) _audioType.add(t);
                }
            } else {
                _audioType.add("normal");
            }
        }

        CallController callController = (CallController) AppContext.channelManager;
        CallController.logInfo("requestForcedStartRemoteAudio()");

        ChangeAudioStatusReq cmd = new ChangeAudioStatusReq();
        // Status 1 matches the value handleAudioStatus treats as audio on. The request is for
        // remote participants (isLocal 0) and forced (isForced 1).
        cmd.setStatus(1);
        cmd.setIsLocal(0);
        cmd.setIsForced(1);

        if (_target.size() > 0) {
            ArrayList<ActorData> tmp1 = new ArrayList<ActorData>();
            ArrayList<ActorData> tmp2 = new ArrayList<ActorData>();
            for (String target : _target) {
                tmp1.add(callController.createActorData(target));
                tmp2.add(callController.createActorData(target));
            }

            cmd.setTargetList(tmp1);
        } else {
            // With no targets, buildMemberList is called but its result is not used, so the
            // request carries no target list.
            callController.buildMemberList();
        }

        if (_audioType.size() > 0) {
            ArrayList<StringModel> tmp = new ArrayList<StringModel>();
            for (String type : _audioType) {
                StringModel o = new StringModel();
                o.setString(type);

                tmp.add(o);
            }

            cmd.setTargetTypeList(tmp);
        }

        // The bucket data is sent as given and may be null.
        cmd.setBucketMessage(applyBucketData);
        ChangeAudioStatusRequest request = new ChangeAudioStatusRequest(cmd, callController);
        // Returns the send result. Unlike the stop path, no local member state is changed here.
        return request.sendRequest();
    }

    /**
     * Builds a forced stop request. A null keepList keeps only the local raw actor id, while an
     * empty keepList keeps no one. targetList must not be null, since its size is read.
     */
    public int requestStopRemoteAudio( List<String> targetList, List<String> keepList, List<String> audioTypeList) {
        ArrayList<String> _keep = new ArrayList<String>();
        {
            if (keepList == null) {
                _keep.add(ChannelManager.getMyRawActorId());
            } else {
                _keep.addAll(keepList);
            }
        }

        ArrayList<String> _audioType = new ArrayList<String>();
        {
            if (audioTypeList != null && audioTypeList.size() > 0) {
                for (String t : audioTypeList) {
                    if ("ac".equals(t) || "normal".equals(t)) _audioType.add(t);
                }
            }
        }

        CallController callController = (CallController) AppContext.channelManager;
        CallController.logInfo("requestForcedStopRemoteAudio()");

        ChangeAudioStatusReq cmd = new ChangeAudioStatusReq();
        cmd.setStatus(0);
        cmd.setIsLocal(0);
        cmd.setIsForced(1);

        List<ActorData> members = new ArrayList<ActorData>();
        // With explicit targets, both the request's target list and the local members to update
        // come from them. Otherwise every member is included except the kept ids, and those ids
        // are sent as the exclusion list.
        if (targetList.size() > 0) {
            ArrayList<ActorData> tmp = new ArrayList<ActorData>();
            for (String target : targetList) {
                tmp.add(callController.createActorData(target));
                members.add(callController.createActorData(target));
            }

            cmd.setTargetList(tmp);
        } else {
            members = callController.buildMemberList();

            if (_keep.size() > 0) {
                ArrayList<ActorData> tmp = new ArrayList<ActorData>();
                for (String keep : _keep) {

                    tmp.add(callController.createActorData(keep));
                    {
                        // The backward scan removes only the first match per kept id. For example,
                        // members [A,B,C] with keep [B] give members [A,C] and exclusion list [B].
                        for (int i = members.size() - 1; i >= 0; i--) {
                            ActorData m = members.get(i);
                            if (TextUtils.equals(m.getActorId(), keep)) {
                                members.remove(i);
                                break;
                            }
                        }
                    }
                }

                cmd.setExclusionList(tmp);
            }
        }

        // fullStatusChange is true when no valid type was given, or when a given type equals
        // callController.callMode. For example, with callMode "normal", types ["ac"] give false
        // and only the request is sent, while null types give true with type list [callMode].
        boolean fullStatusChange = false;
        {
            ArrayList<StringModel> tmp = new ArrayList<StringModel>();

            if (_audioType.size() > 0) {
                for (String type : _audioType) {
                    if (callController.callMode.equals(type)) fullStatusChange = true;

                    StringModel o = new StringModel();
                    o.setString(type);
                    tmp.add(o);
                }
            } else {
                fullStatusChange = true; // ALL

                StringModel o = new StringModel();
                o.setString(callController.callMode);
                tmp.add(o);
            }

            cmd.setTargetTypeList(tmp);
        }

        ChangeAudioStatusRequest request = new ChangeAudioStatusRequest(cmd, callController);
        // The request is sent before local state changes. The fullStatusChange updates below run
        // whatever ret is.
        int ret = request.sendRequest();

        if (fullStatusChange) {
            boolean voiceChanged = false;
            boolean broadcastChanged = false;

            for (ActorData actor : members) {
                MemberInfo participant = ((ConferenceManager2) AppContext.sessionManager).findMemberByUserId(actor.getActorId());
                if (participant == null) {
                    continue;
                }

                // Members whose device type is "ic-manager" are left unchanged.
                if ("ic-manager".equals(participant.getDeviceType())) {
                    continue;
                }

                // The local member triggers one switchAudio2 call. Other members have their audio
                // and receive flags cleared, then a single requestSetVoipParticipant is sent with
                // a rebuilt member list.
                if (TextUtils.equals(callController.myMember.getActorId(), participant.getActorId())) {
                    broadcastChanged = true;
                } else {
                    voiceChanged = true;
                    participant.setAudioOn(false);
                    participant.setRecvAudio(false);
                }
            }

            if (broadcastChanged) {
                callController.switchAudio2(false, true);
            }

            if (voiceChanged) {
                callController.requestSetVoipParticipant(callController.buildMemberList());
            }
        }

        // Channel copies are refreshed only when the send returned 0. Explicit targets are looked
        // up by id. Otherwise the set is every member except the local one that has status 1 and a
        // non-empty device type, minus keepList entries. The map keyed by actor id removes
        // duplicates.
        if (ret == 0) {
            Map<String, MemberInfo> targetMembers = new HashMap<String, MemberInfo>();

            if (targetList.size() > 0) {
                for (String target : targetList) {
                    MemberInfo participant = ((ConferenceManager2) AppContext.sessionManager).findMemberByUserId(target);
                    if (participant != null) targetMembers.put(participant.getActorId(), participant);
                }
            } else {
                List<MemberInfo> participants = ((ConferenceManager2) AppContext.sessionManager).getGroupList2();
                for (MemberInfo participant : participants) {
                    if (TextUtils.equals(ChannelManager.getMyRawActorId(), participant.getActorId())
                        || participant.getStatus() != 1) {
                        continue;
                    }

                    if (!TextUtils.isEmpty(participant.getDeviceType())) {
                        targetMembers.put(participant.getActorId(), participant);
                    }
                }

                if (keepList != null && keepList.size() > 0) {
                    for (String target : keepList) {
                        // Uses the caller's keepList, not _keep, so with a null keepList nothing
                        // is removed here; the local member was already skipped above.
                        targetMembers.remove(target);
                    }
                }
            }

            for (MemberInfo participant : targetMembers.values()) {
                ChannelManager.SingletonHolder.INSTANCE.refreshActor(participant);
            }
        }

        return ret;
    }
}
