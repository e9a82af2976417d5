/*
 * Wraps a VoIP manager, fetched from PaasManager on every call, as the SDK's audio service: it
 * starts and stops local and remote audio, controls the speaker and audio path, and sends forced
 * mute and unmute requests. Most public operations first check PaasManager.isManagerAlive and
 * return -20001 if it is false, and return -20017 when a participant id is not found in the
 * Channel. Server pushes enter through the handleResponse methods, which update the member and
 * participant records before notifying listeners. All listener events go through
 * mAudioServiceListenerProxy, which posts each one to the main-thread Handler and fans it out to
 * the listener list. Ids passed out to listeners go through PaasManager.getDec, and ids passed
 * into mute and unmute requests go through PaasManager.getEnc.
 */
package com.lansabex.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.synono.doc.vcmsg.model.ActorData;
import com.synono.doc.vcmsg.model.NotifyChangeActiveTalkers;
import com.synono.doc.vcmsg.model.NotifyChangeAudioStatus;
import com.lansabex.cpaas.interfaces.ConferenceManagerInterface;
import com.lansabex.cpaas.interfaces.VoipManagerInterface;
import com.lansabex.cpaas.interfaces.model.MemberInfo;
import com.lansabex.sdk.listener.AudioServiceListener;
import com.lansabex.sdk.util.PaaSLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioServiceImpl implements AudioService {
    public static final String TAG = "[PaasChannel][AudioService]";

    /**
     * When true, handleResponsePushChangeAudioStatus also starts or stops that member's remote
     * media itself, in addition to notifying listeners.
     */
    public boolean mAutoControl = false;

    /**
     * This value is stored even while disconnected, but setUseCallVolume pushes it to the VoIP
     * manager only when the channel is CONNECTED.
     */
    public boolean mUseCallVolume = true;

    /**
     * Cached local-audio flag. It is set by start/stopLocalAudio on success and by a forced
     * disable that names our own raw id, and init resets it to false. isAudioEnabled returns this
     * value without querying the VoIP manager.
     */
    public boolean mAudioEnabled;

    // 0: speaker, 1: earpiece
    public int mDefaultAudioPath = 0;

    /**
     * Null until the first addListener call, and null again after clearListener, so every dispatch
     * checks it for null. Copy-on-write iteration lets a listener add or remove listeners during a
     * callback without breaking the loop.
     */
    public CopyOnWriteArrayList<AudioServiceListener> mAudioServiceListener;

    /**
     * Every event first lands here. Each method posts a Runnable to mHandler, so listeners run
     * later on the main thread. The null check on the listener list runs when the Runnable
     * executes, not when it is posted, so a clearListener in between drops the event.
     */
    public AudioServiceListener mAudioServiceListenerProxy = new AudioServiceListener() {
        @Override
        public void onParticipantAudioEnabled(final String participantId) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    logE(TAG + "onParticipantAudioEnabled() - " + participantId);
                    if (mAudioServiceListener == null)
                        return;
                    Iterator<AudioServiceListener> itrListener = mAudioServiceListener.iterator();
                    // getDec is applied once per event and shared by all listeners, so each
                    // listener receives the same processed id and never the raw one that is
                    // logged.
                    String refineId = PaasManager.getDec(participantId);
                    while(itrListener.hasNext()) {
                        itrListener.next().onParticipantAudioEnabled(refineId);
                    }
                }
            });
        }

        @Override
        public void onParticipantAudioDisabled(final String participantId) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    logE(TAG + "onParticipantAudioDisabled() - " + participantId);
                    if (mAudioServiceListener == null)
                        return;
                    Iterator<AudioServiceListener> itrListener = mAudioServiceListener.iterator();
                    String refineId = PaasManager.getDec(participantId);
                    while(itrListener.hasNext()) {
                        itrListener.next().onParticipantAudioDisabled(refineId);
                    }
                }
            });
        }

        @Override
        public void onLoudestParticipantChanged(final String participantId) {
            mHandler.post(new Runnable() {
                @Override public void run() {
                    logE(TAG + "onLoudestParticipantChanged() - " + participantId);
                    if (mAudioServiceListener == null)
                        return;
                    Iterator<AudioServiceListener> itrListener = mAudioServiceListener.iterator();
                    String refineId = PaasManager.getDec(participantId);
                    while(itrListener.hasNext()) {
                        itrListener.next().onLoudestParticipantChanged(refineId);
                    }
                }
            });
        }

        @Override
        public void onHowlingDetected() {
            // This event is only logged on the main thread. It is not forwarded to any listener.
            mHandler.post(new Runnable() {
                @Override public void run() {
                    logE(TAG + "onHowlingDetected()");
                }
            });
        }

        @Override
        public void onNotifyVoiceAmplitude(final int volume) {
            // The amplitude is forwarded unchanged and without logging.
            mHandler.post(new Runnable() {
                @Override public void run() {
                    if (mAudioServiceListener == null)
                        return;
                    Iterator<AudioServiceListener> itrListener = mAudioServiceListener.iterator();
                    while(itrListener.hasNext()) {
                        itrListener.next().onNotifyVoiceAmplitude(volume);
                    }
                }
            });
        }

        @Override
        public void onActiveTalkerChanged(ArrayList<String> talkerIds) {
            // The list is forwarded as given, without getDec.
            // handleResponsePuseChangeActiveTalkers has already applied getDec to each id before
            // calling here.
            final ArrayList<String> activeTalkerIds = talkerIds;

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    logE(TAG + "onActiveTalkerChanged() - " + activeTalkerIds.toString());
                    if (mAudioServiceListener == null)
                        return;
                    Iterator<AudioServiceListener> itrListener = mAudioServiceListener.iterator();
                    while (itrListener.hasNext()) {
                        itrListener.next().onActiveTalkerChanged(activeTalkerIds);
                    }
                }
            });
        }

        @Override
        public void onBTHeadsetEndCall() {
            // Logging happens immediately on the calling thread, while listener dispatch is
            // deferred to the main thread.
            logI(TAG + "onBTHeadsetEndCall()");
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mAudioServiceListener == null)
                        return;
                    Iterator<AudioServiceListener> itrListener = mAudioServiceListener.iterator();
                    while (itrListener.hasNext()) {
                        itrListener.next().onBTHeadsetEndCall();
                    }
                }
            });
        }
        
        @Override
        public void onParticipantAudioForcedDisabled(final String requestedWho, final List<String> userIds) {
            // userIds must be non-null because toString is called on it here, on the calling
            // thread, before anything is posted.
            logE(TAG + "onParticipantAudioForcedDisabled() - " + requestedWho + ", " + userIds.toString());
            
            mHandler.post(new Runnable() {
                @Override 
                public void run() {
                    
                    if (mAudioServiceListener == null)
                        return;
                    
                    // Raw ids are compared with our own raw id before getDec is applied. Example:
                    // userIds [me, B] turns local audio off through setAudioEnabled(false), and
                    // listeners receive [getDec(me), getDec(B)].
                    List<String> refineIds = new ArrayList<String>();
                    for (String id : userIds) {
                        if (TextUtils.equals(Channel.getMyRawId(), id)) {
                            setAudioEnabled(false);
                        }

                        refineIds.add(PaasManager.getDec(id));
                    }
                    
                    String refineWho = PaasManager.getDec(requestedWho);
                    
                    Iterator<AudioServiceListener> itrListener = mAudioServiceListener.iterator();
                    while (itrListener.hasNext()) {
                        itrListener.next().onParticipantAudioForcedDisabled(refineWho, refineIds);
                    }                    
                }
            });
        }
        
        @Override
        public void onParticipantAudioForcedEnabled(final String requestedWho, final boolean bucketJoin, final String bucketMsg) {
            // bucketJoin is logged but bucketMsg is not. bucketMsg is forwarded unchanged, and
            // only requestedWho goes through getDec.
            logE(TAG + String.format("onParticipantAudioForcedEnabled() - %s, %b", 
                                        requestedWho, bucketJoin));
            
            mHandler.post(new Runnable() {
                @Override 
                public void run() {
                    
                    if (mAudioServiceListener == null)
                        return;
                    
                    String refineWho = PaasManager.getDec(requestedWho);
                    Iterator<AudioServiceListener> itrListener = mAudioServiceListener.iterator();
                    while (itrListener.hasNext()) {
                        itrListener.next().onParticipantAudioForcedEnabled(refineWho, bucketJoin, bucketMsg);
                    }
                    
                }
            });
        }
        
        @Override
        public void onReceivedMuteResult(List<String> success, List<String> fail,
                final boolean bucketJoin) {
            PaaSLog.i("onReceivedMuteResult()");
            // The success and fail lists are forwarded exactly as received, without getDec,
            // together with bucketJoin.
            final List<String> successTypeList = success;
            final List<String> failTypeList = fail;
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (mAudioServiceListener == null)
                        return;

                    Iterator<AudioServiceListener> itrListener = mAudioServiceListener.iterator();
                    while (itrListener.hasNext()) {
                        itrListener.next().onReceivedMuteResult(successTypeList, failTypeList,
                                bucketJoin);
                    }
                }
            });

        }

        @Override
        public void onReceivedUnmuteResult(List<String> success,
                List<String> fail, final boolean bucketJoin) {
            PaaSLog.i("onReceivedUnmuteResult()");
            // This mirrors the mute result: the lists and bucketJoin pass through untouched on the
            // main thread.
            final List<String> successTypeList = success;
            final List<String> failTypeList = fail;
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (mAudioServiceListener == null)
                        return;

                    Iterator<AudioServiceListener> itrListener = mAudioServiceListener.iterator();
                    while (itrListener.hasNext()) {
                        itrListener.next().onReceivedUnmuteResult(successTypeList, failTypeList,
                                bucketJoin);
                    }
                }
            });
        }
    };

    public void logE(String message) {
        PaaSLog.e(message);
    }

    public void logI(String message) {
        PaaSLog.i(message);
    }

    /**
     * The flag is always recorded, but our own Participant is updated only while connected. The
     * Participant is looked up by Channel.getMyId, not by the raw id used elsewhere in this class.
     */
    private void setAudioEnabled(boolean enable) {
        mAudioEnabled = enable;
        if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED)
            return;

        Participant myParticipant = Channel.getInstance().getParticipant(Channel.getMyId());
        if (myParticipant != null)
            myParticipant.setAudioEnabled(enable);
    }


    @Override
    public int startLocalAudio() {
        logE(TAG + "startLocalAudio()");
        // When the manager is not alive, -20001 is returned and the local flag is left unchanged.
        if (!PaasManager.isManagerAlive())
            return -20001;

        int result = getVoipManager().startLocalMedia(true, false, 0L, true);
        // The cached flag changes only on result 0. Any other code from startLocalMedia is
        // returned as is, and mAudioEnabled keeps its old value.
        if (result == 0) {
            setAudioEnabled(true);
        }
        return result;
    }

    @Override
    public int stopLocalAudio() {
        logE(TAG + "stopLocalAudio()");
        if (!PaasManager.isManagerAlive())
            return -20001;
        int result = getVoipManager().stopLocalMedia(true, false, 0, true);
        // As with start, a non-zero result leaves mAudioEnabled unchanged.
        if (result == 0) {
            setAudioEnabled(false);
        }

        return result;
    }

    @Override
    public int startRemoteAudio(Participant p) {
        // p must be non-null. This overload does no lookup and calls getRawActorId on p directly.
        if (!PaasManager.isManagerAlive())
            return -20001;
        logI(TAG + "startRemoteAudio() - " + p.getRawActorId());
        return getVoipManager().startRemoteMedia(p.getRawActorId(), true, false, 0);
    }

    @Override
    public int startRemoteAudio(String participantId) {
        if (!PaasManager.isManagerAlive())
            return -20001;

        // The participant is resolved through the Channel, so an unknown id returns -20017 without
        // calling the VoIP manager. The id is logged after going through getEnc.
        Participant p = Channel.getInstance().getParticipant(participantId);
        if (p == null) {
            logE(TAG + "startRemoteAudio - USER_NOT_FOUND : "
                    + PaasManager.getEnc(participantId));
            return -20017;
        }

        logI(TAG + "startRemoteAudio() - " + p.getRawActorId());
        return getVoipManager().startRemoteMedia(p.getRawActorId(), true, false, 0);
    }
    
    @Override
    public int startRemoteAudioShare(String participantId) {
        if (!PaasManager.isManagerAlive())
            return -20001;

        // Same lookup and -20017 rule as startRemoteAudio(String). The share request uses the
        // participant's raw actor id.
        Participant p = Channel.getInstance().getParticipant(participantId);
        if (p == null) {
            logE(TAG + "startRemoteAudioShare -  USER_NOT_FOUND : "
                    + PaasManager.getEnc(participantId));
            return -20017;
        }

        logI(TAG + "startRemoteAudioShare() - " + p.getRawActorId());
        return getVoipManager().startRemoteAudioShare(p.getRawActorId());
    }
    
    @Override
    public int stopRemoteAudioShare(String participantId) {
        if (!PaasManager.isManagerAlive())
            return -20001;

        // Same lookup and -20017 rule, for stopping the remote audio share.
        Participant p = Channel.getInstance().getParticipant(participantId);
        if (p == null) {
            logE(TAG + "stopRemoteAudioShare -  USER_NOT_FOUND : "
                    + PaasManager.getEnc(participantId));
            return -20017;
        }

        logI(TAG + "stopRemoteAudioShare() - " + p.getRawActorId());
        return getVoipManager().stopRemoteAudioShare(p.getRawActorId());
    }

    @Override
    public int stopRemoteAudio(Participant p) {
        // The raw actor id is logged even on the -20001 path, so p must be non-null before the
        // alive check.
        if (!PaasManager.isManagerAlive()) {
            logE(TAG + "stopRemoteAudio() - " + p.getRawActorId() + ", manager is not alive!!");
            return -20001;
        }

        logI(TAG + "stopRemoteAudio() - " + p.getRawActorId());
        return getVoipManager().stopRemoteMedia(p.getRawActorId(), true, false);
    }

    @Override
    public int stopRemoteAudio(String participantId) {
        if (!PaasManager.isManagerAlive()) {
            logE(TAG + "stopRemoteAudio() - " + participantId + ", manager is not alive!!");
            return -20001;
        }

        // The participant is looked up by id and missing ones return -20017. The stop request
        // itself uses the raw actor id.
        Participant p = Channel.getInstance().getParticipant(participantId);
        if (p == null) {
            logE(TAG + "stopRemoteAudio -  USER_NOT_FOUND : "
                    + PaasManager.getEnc(participantId));
            return -20017;
        }

        logI(TAG + "stopRemoteAudio() - " + p.getRawActorId());
        return getVoipManager().stopRemoteMedia(p.getRawActorId(), true, false);
    }

    @Override
    public int stopAllRemoteAudio() {
        // Logging happens before the alive check, so the call is logged even when it returns
        // -20001.
        logI(TAG + "stopAllRemoteAudio()");
        if (!PaasManager.isManagerAlive())
            return -20001;
        return getVoipManager().stopAllRemoteAudio();
    }

    @Override
    public int speakerMute(boolean enable) {
        logE(TAG + "speakerMute() - " + enable);
        if (!PaasManager.isManagerAlive())
            return -20001;

        // The mute flag is set first, then applied in one of two ways. With the audio manager in
        // use the audio path is refreshed; otherwise requestPlaySound receives the inverse, so
        // enable true gives false. Once the manager is alive, 0 is always returned.
        getVoipManager().setIsMute(enable);

        if (getVoipManager().useAudioManager()) {
            getVoipManager().refreshAudioPath();
        } else {
            getVoipManager().requestPlaySound(!enable);
        }

        return 0;
    }

    @Override
    public boolean isEnableSpeaker() {
        if (!PaasManager.isManagerAlive())
            return false;

        // Returns false when the manager is not alive, which cannot be told apart from the speaker
        // being off.
        return getVoipManager().isSpeakerOn();
    }

    @Override
    public boolean isAudioEnabled() {
        return mAudioEnabled;
    }


    @Override
    public void addListener(AudioServiceListener listener) {
        if (mAudioServiceListener == null) {
            mAudioServiceListener = new CopyOnWriteArrayList<AudioServiceListener>();
        } else {
            int index = mAudioServiceListener.indexOf(listener);
            if (index >= 0) {
                return;
            }
        }
        mAudioServiceListener.add(listener);
        logE(TAG + "addListener count : " + mAudioServiceListener.size());
    }

    @Override
    public void removeListener(AudioServiceListener listener) {
        if (mAudioServiceListener != null) {
            // Removes the first matching entry. Nothing happens if the listener is absent or the
            // list is null, and the count is logged only when the list exists.
            int index = mAudioServiceListener.indexOf(listener);
            if (index >= 0)
                mAudioServiceListener.remove(index);
            logE(TAG + "removeListener count : " + mAudioServiceListener.size());
        }
    }

    @Override
    public void clearListener() {
        if (mAudioServiceListener != null) {
            // Setting the field to null makes getListenerCount return 0 and makes pending proxy
            // Runnables return early. The next addListener creates a new list.
            mAudioServiceListener.clear();
            mAudioServiceListener = null;
        }
        logE(TAG + "clearListener");
    }

    @Override
    public void setAutoControl(boolean autoControl) {
        // Only stores the flag, which handleResponsePushChangeAudioStatus reads on each push.
        mAutoControl = autoControl;
    }

    public boolean isAutoControl() {
        return mAutoControl;
    }


    @Override
    public int startAllRemoteAudio() {
        logE(TAG + "startAllRemoteAudio");
        // Returns -20001 when the manager is not alive, otherwise the VoIP manager's result.
        if (!PaasManager.isManagerAlive())
            return -20001;

        return getVoipManager().startAllRemoteAudio();
    }

    @Override
    public int setSpeakerPhone(boolean enable) {
        logE(TAG + "setSpeakerPhone - " + enable);

        // This field is updated before the alive check, so true→0 and false→1 are recorded even
        // when -20001 is returned. getDefaultAudioPath reads the VoIP manager rather than this
        // field.
        mDefaultAudioPath = enable ? 0 : 1;

        if (!PaasManager.isManagerAlive())
            return -20001;

        getVoipManager().setSpeakerPhone(enable);

        getVoipManager().refreshAudioPath();
        
        // Returns the VoIP manager's audio path after the refresh, not a 0/-1 status code.
        return getVoipManager().getAudioPath();
    }

    @Override
    public int getAudioPath() {
        if (!PaasManager.isManagerAlive())
            return -20001;

        return getVoipManager().getAudioPath();
    }

    @Override
    public int setDefaultAudioPath(int path) {
        // Delegates with isRefresh false, so the default path is changed without refreshing the
        // current route.
        return setDefaultAudioPath(path, false);
    }

    @Override
    public int setDefaultAudioPath(int path, boolean isRefresh) {
        logE(TAG + "setDefaultAudioPath - " + path);

        if (!PaasManager.isManagerAlive())
            return -20001;
        
        // The alive check runs before the range check. Path 2 with a live manager returns -20018;
        // with a dead manager it returns -20001. mDefaultAudioPath is not touched here.
        if (path != 0 && path != 1)
            return -20018;
        

        getVoipManager().setDefaultAudioPath(path);

        if(isRefresh){
            getVoipManager().refreshAudioPath();
        }
        
        return 0;
    }

    @Override
    public int getDefaultAudioPath() {
        // There is no alive check here. A null VoIP manager gives 0, the speaker value in the
        // field comment above.
        if (getVoipManager() != null)
            return getVoipManager().getDefaultAudioPath();
        else
            return 0;
    }

    private VoipManagerInterface getVoipManager() {
        // Re-fetched from PaasManager on every call, so this class holds no reference of its own.
        return PaasManager.getVoipManager();
    }

    public void init() {
        // Resets only the local-audio flag. Listeners, auto control and path settings keep their
        // values.
        mAudioEnabled = false;
    }

    /**
     * Bound to the main looper, so every proxy event runs its listeners on the main thread. The
     * proxy's methods read this field only when they are invoked, so its position after the proxy
     * field is harmless once construction has finished.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());


    public void handleResponsePushChangeAudioStatus(Message msg) {
        // msg.obj must be a NotifyChangeAudioStatus. A member unknown to the conference manager
        // ends the handler silently, with no participant update and no listener event.
        NotifyChangeAudioStatus audioStatus = (NotifyChangeAudioStatus) msg.obj;
        MemberInfo memberInfo = getConferenceManager().getMember(audioStatus.getActorId());
        if (memberInfo == null)
            return;

        // Only status 1 means on; any other value turns audio off.
        memberInfo.setAudioOn((audioStatus.getStatus() == 1) ? true : false);
        Channel channel = (Channel) Channel.getInstance();
        // The participant record is updated before listeners are told, so a listener that reads
        // the participant sees the new audio state.
        channel.updateParticipant(memberInfo);

        if (memberInfo.isAudioOn()) {
            // Example: with status 1 and auto control on, startRemoteMedia runs and then
            // onParticipantAudioEnabled is posted. With auto control off, only the event is
            // posted.
            if (isAutoControl()) {
                getVoipManager().startRemoteMedia(memberInfo.getActorId(), true, false, 0);
            }
            mAudioServiceListenerProxy.onParticipantAudioEnabled(audioStatus.getActorId());
        } else {
            if (isAutoControl()) {
                getVoipManager().stopRemoteMedia(memberInfo.getActorId(), true, false);
            }
            mAudioServiceListenerProxy.onParticipantAudioDisabled(audioStatus.getActorId());
        }
    }

    public void handleResponsePuseChangeActiveTalkers(Message msg) {
        NotifyChangeActiveTalkers notify = (NotifyChangeActiveTalkers) msg.obj;
        ArrayList<String> talkerIds = new ArrayList<String>();
        // talkerIds is allocated before the null check, so a null notify or talker list simply
        // returns without an event.
        if(notify == null || notify.getActiveTalkers() == null) return;

        for (ActorData actor : notify.getActiveTalkers()) {
            // Actors with empty ids are skipped. Example: ids ["", "x"] produce [getDec("x")], and
            // ["", ""] produce an empty list, so no event is sent.
            if (TextUtils.isEmpty(actor.getActorId()) == false) {
                talkerIds.add(PaasManager.getDec(actor.getActorId()));
            }
        }

        if (0 == talkerIds.size()) {
            return;
        }
        mAudioServiceListenerProxy.onActiveTalkerChanged(talkerIds);
    }

    private ConferenceManagerInterface getConferenceManager() {
        return PaasManager.getConferenceManager();
    }

    @Override
    public void refreshAudioPath() {
        logI(TAG + "refreshAudioPath()");
        // Unlike most methods here, there is no alive check. The VoIP manager is fetched directly
        // and its default path is refreshed.
        PaasManager.getVoipManager().refreshDefaultAudioPath();
    }


    @Override
    public void setEchoCancelStatus(boolean aecEnable) {
        logI("setEchoCancelStatus() - " + aecEnable);
        // Forwarded without an alive check, and logged without TAG.
        PaasManager.getVoipManager().requestSetEchoCancelStatus(aecEnable);

    }

    @Override
    public void setAiNoiseReduction(boolean aiEnable) {
        logI("setAiNoiseReduction() - " + aiEnable);
        // Forwarded directly to the VoIP manager, again without an alive check or TAG.
        PaasManager.getVoipManager().requestSetAiNoiseReduction(aiEnable);

    }

    /**
     * Sets whether bluetooth devices (BT headset, car bluetooth, etc.) are allowed.
     * 
     * @param allowBTDevice true to allow bluetooth devices
     */
    @Override
    public void setAllowBTDevice(boolean allowBTDevice) {
        logI("setAllowBTDevice() - " + allowBTDevice);
        // The setting goes straight to the VoIP manager without an alive check.
        PaasManager.getVoipManager().setAllowBTDevice(allowBTDevice);
    }

    @Override
    public int muteRemoteAudio(String participantId) {
        logI(TAG + "muteRemoteAudio - " + PaasManager.getEnc(participantId));
        if (!PaasManager.isManagerAlive())
            return -20001;

        List<String> actorIds = new ArrayList<String>();
        // The single id goes through getEnc. Null performers make requestMuteAudio use our own raw
        // id as performer, and a null type list yields an empty type list.
        actorIds.add(PaasManager.getEnc(participantId));

        return requestMuteAudio(actorIds, null, null);
    }

    @Override
    public int muteRemoteAudio(List<String> participantIds) {
        logI(TAG + "muteRemoteAudio");
        if (!PaasManager.isManagerAlive())
            return -20001;

        List<String> actorIds = new ArrayList<String>();

        // A null participantIds becomes an empty list rather than null. updateMuteParticipants
        // treats that the same as null and walks all members.
        if (participantIds != null) {
            for (String id : participantIds) {
                actorIds.add(PaasManager.getEnc(id));
            }
        }

        return requestMuteAudio(actorIds, null, null);
    }

    @Override
    public int muteAllRemoteAudio() {
        logI(TAG + "muteAllRemoteAudio");
        if (!PaasManager.isManagerAlive())
            return -20001;

        // Null participants passes no target list to the VoIP request, and updateMuteParticipants
        // then covers all eligible members.
        return requestMuteAudio(null, null, null);
    }

    @Override
    public int muteAllRemoteAudio(List<String> typeList) {
        logI(TAG + "muteAllRemoteAudio");
        if (!PaasManager.isManagerAlive())
            return -20001;

        // typeList is filtered to "ac" and "normal" inside requestMuteAudio, so a list of only
        // other types becomes empty.
        return requestMuteAudio(null, null, typeList);
    }
    @Override
    public int unmuteRemoteAudio(String userId, String type) {
        logI(TAG + "unmuteRemoteAudio - " + PaasManager.getEnc(userId));
        if (!PaasManager.isManagerAlive())
            return -20001;

        List<String> users = new ArrayList<String>();
        users.add(PaasManager.getEnc(userId));

        List<String> types = new ArrayList<String>();
        // A null type leaves types empty, and requestUnmuteAudio then falls back to "normal".
        if (type != null)
            types.add(type);

        return requestUnmuteAudio(users, types, "");
    }
    @Override
    public int unmuteRemoteAudio(List<String> participantIds, List<String> typeList, String bucketMsg) {
        logI(TAG + "muteRemoteAudio");
        if (!PaasManager.isManagerAlive())
            return -20001;

        List<String> users = new ArrayList<String>();

        if (participantIds != null) {
            for (String id : participantIds) {
                users.add(PaasManager.getEnc(id));
            }
        }
        
        // Both branches pass bucketMsg on except when it is null, which is replaced by "".
        if(!TextUtils.isEmpty(bucketMsg))
            return requestUnmuteAudio(users, typeList, bucketMsg);
        else
            return requestUnmuteAudio(users, typeList, "");
    }
    @Override
    public int unmuteAllRemoteAudio(List<String> typeList) {
        logI(TAG + "unmuteAllRemoteAudio");
        if (!PaasManager.isManagerAlive())
            return -20001;

        // Null participants is turned into an empty users list by requestUnmuteAudio, and
        // bucketMsg is always "".
        return requestUnmuteAudio(null, typeList, "");
    }

    public int requestMuteAudio(List<String> participants, List<String> performers, List<String> typeList) {
        List<String> performer = new ArrayList<String>();
        // Only a null performers list gets our own raw id. A non-null list, even an empty one, is
        // copied as is.
        if (performers == null)
            performer.add(Channel.getMyRawId());
        else
            performer.addAll(performers);

        // only "ac" and "normal" types are passed on
        List<String> type = new ArrayList<String>();
        // Unlike unmute, there is no default here: a null or empty typeList gives an empty type
        // list. Example: ["ac", "video", "normal"] gives ["ac", "normal"].
        if (typeList != null && typeList.size() > 0) {
            for (String t : typeList) {
                if (TextUtils.equals("ac", t)
                        || TextUtils.equals("normal", t)) {
                    type.add(t);
                }
            }
        }

        int result = getVoipManager().requestForcedStopRemoteAudio(participants,
                performer, type);
        // Member records are refreshed only when the VoIP request returns 0. The original
        // performers argument, possibly null, is reused as the exclusion list.
        if (result == 0) {
            updateMuteParticipants(participants, performers);
        }
        return result;
    }

    /**
     * Like requestMuteAudio, this method passes participant ids on as given, so callers encode
     * them with getEnc first. A null or empty type list
     * falls back to "normal", while a non-empty list of only unknown types yields an empty list.
     */
    public int requestUnmuteAudio(List<String> participants, List<String> typeList, String bucketMsg) {
        List<String> users = new ArrayList<String>();

        if (participants != null) {
            for (String id : participants) {
                users.add(id);
            }
        }

        // only "ac" and "normal" types are passed on; "normal" is the default
        List<String> type = new ArrayList<String>();
        if (typeList != null && typeList.size() > 0) {
            for (String t : typeList) {
                if (TextUtils.equals("ac", t)
                        || TextUtils.equals("normal", t)) {
                    type.add(t);
                }
            }
        } else {
            type.add("normal");
        }

        // The VoIP result is returned directly and no member records are refreshed here.
        int result = getVoipManager().requestForcedStartRemoteAudio(users, type, bucketMsg);
        return result;
    }

    /**
     * Collects the members whose participant records should be refreshed after a mute, keyed by
     * actor id so duplicates collapse. Non-empty targets are looked up one by one, and unknown ids
     * are skipped.
     */
    private void updateMuteParticipants(List<String> targetList, List<String> exceptedList) {
        HashMap<String, MemberInfo> updateMembers = new HashMap<String, MemberInfo>();
        if (targetList != null && targetList.size() > 0) {
            for (String id : targetList) {
                MemberInfo member = getConferenceManager().getMember(id);
                if (member != null) {
                    updateMembers.put(member.getActorId(), member);
                }
            }
        } else {
            // With no targets, every member except ourselves that has status 1 and a non-empty
            // device type is chosen. Example: A(status 1, device set), B(status 0) and self give
            // only A.
            List<MemberInfo> list = getConferenceManager().getMemberList();
            for (MemberInfo member : list) {
                if (TextUtils.equals(Channel.getMyRawId(), member.getActorId())) {
                    continue;
                } else if (member.getStatus() != 1) {
                    continue;
                }

                if (!TextUtils.isEmpty(member.getDeviceType())) {
                    updateMembers.put(member.getActorId(), member);
                }
            }

            // Exclusions apply only in the all-members branch. Explicit targets are never filtered
            // by exceptedList.
            if (exceptedList != null && exceptedList.size() > 0) {
                for (String id : exceptedList) {
                    updateMembers.remove(id);
                }
            }
        }
        
        Collection<MemberInfo> values = updateMembers.values();
        for (MemberInfo member : values) {
            // Each chosen member's current MemberInfo is pushed into the Channel. This method does
            // not change any audio flag itself.
            Channel.getChannelInstance().updateParticipant(member);
        }
    }

    /**
     * Uses the same selection as updateMuteParticipants (explicit targets, or active non-self
     * members with a device type) but has no exclusion list.
     */
    private void updateUnmuteParticipants(List<String> targetList) {
        HashMap<String, MemberInfo> updateMembers = new HashMap<String, MemberInfo>();
        if (targetList != null && targetList.size() > 0) {
            for (String id : targetList) {
                MemberInfo member = getConferenceManager().getMember(id);
                if (member != null) {
                    updateMembers.put(member.getActorId(), member);
                }
            }
        } else {
            List<MemberInfo> list = getConferenceManager().getMemberList();
            for (MemberInfo member : list) {
                if (TextUtils.equals(Channel.getMyRawId(), member.getActorId())) {
                    continue;
                } else if (member.getStatus() != 1) {
                    continue;
                }

                if (!TextUtils.isEmpty(member.getDeviceType())) {
                    updateMembers.put(member.getActorId(), member);
                }
            }
        }
        
        Collection<MemberInfo> values = updateMembers.values();
        for (MemberInfo member : values) {
            Channel.getChannelInstance().updateParticipant(member);
        }
    }

    @Override
    public int muteRemoteAudio(List<String> participantIds, List<String> exceptedIds) {
        logI(TAG + "muteRemoteAudio");
        if (!PaasManager.isManagerAlive())
            return -20001;

        List<String> actorIds = new ArrayList<String>();

        if (participantIds != null) {
            for (String id : participantIds) {
                actorIds.add(PaasManager.getEnc(id));
            }
        }
        
        List<String> excepted = new ArrayList<String>();
        
        // Excepted ids go through getEnc and are passed as performers. Because this list is never
        // null, even when empty, requestMuteAudio does not add our own raw id. Example:
        // exceptedIds null gives an empty performer list.
        if (exceptedIds != null) {
            for (String id : exceptedIds) {
                excepted.add(PaasManager.getEnc(id));
            }
        }

        return requestMuteAudio(actorIds, excepted, null);
    }
    
    @Override
    public int muteRemoteAudio(List<String> participantIds, List<String> exceptedIds, List<String> typeList) {
    	logE(TAG + "muteRemoteAudio");
        if (!PaasManager.isManagerAlive())
            return -20001;

        List<String> actorIds = new ArrayList<String>();

        if (participantIds != null) {
            for (String id : participantIds) {
                actorIds.add(PaasManager.getEnc(id));
            }
        }

        List<String> excepted = new ArrayList<String>();

        // Same as the two-list overload, plus typeList, which requestMuteAudio filters to "ac" and
        // "normal".
        if (exceptedIds != null) {
            for (String id : exceptedIds) {
                excepted.add(PaasManager.getEnc(id));
            }
        }

        return requestMuteAudio(actorIds, excepted, typeList);
    }
    

    @Override
    public boolean useCallVolume() {
        // Returns the stored preference, which may not yet have reached the VoIP manager if it was
        // set while disconnected.
        return mUseCallVolume;
    }

    @Override
    public void setUseCallVolume(boolean useCallVolume) {
        mUseCallVolume = useCallVolume;
        // When not connected, only the field changes. When connected, the setting is applied and
        // the volume mode is refreshed, in that order.
        if (Channel.getInstance().getConnectedState() != ChannelInterface.ConnectState.CONNECTED)
            return;

        getVoipManager().setUseCallVolume(useCallVolume);
        getVoipManager().refreshVolumeMode();
    }

    @Override
    public int getListenerCount() {
        // Returns 0 if clearListener was called, or no listener was ever added, since the list is
        // then null.
        if (mAudioServiceListener == null)
            return 0;
        return mAudioServiceListener.size();
    }

    @Override
    public int requestStartCall() {
        logI("requestStartCall()");
        // There is no alive check; the VoIP manager's result is returned unchanged.
        return PaasManager.getVoipManager().requestStartCall();
    }

}
