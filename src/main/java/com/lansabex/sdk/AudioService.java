package com.lansabex.sdk;

import com.lansabex.sdk.listener.AudioServiceListener;

import java.util.List;

/**
 * The channel's audio service (Channel.getAudioService): the local and remote audio, muting
 * others, the speaker and the audio path, echo and noise control.
 */
public interface AudioService {
    int startLocalAudio();

    int stopLocalAudio();

    int startRemoteAudio(Participant p);

    int startRemoteAudio(String participantId);

    int startRemoteAudioShare(String participantId);

    int stopRemoteAudioShare(String participantId);

    int stopRemoteAudio(Participant p);

    int stopRemoteAudio(String participantId);

    int stopAllRemoteAudio();

    int speakerMute(boolean enable);

    boolean isEnableSpeaker();

    boolean isAudioEnabled();

    void addListener(AudioServiceListener listener);

    void removeListener(AudioServiceListener listener);

    void clearListener();

    void setAutoControl(boolean autoControl);

    int startAllRemoteAudio();

    int setSpeakerPhone(boolean enable);

    int getAudioPath();

    int setDefaultAudioPath(int path);

    int setDefaultAudioPath(int path, boolean isRefresh);

    int getDefaultAudioPath();

    void refreshAudioPath();

    void setEchoCancelStatus(boolean aecEnable);

    void setAiNoiseReduction(boolean aiEnable);

    void setAllowBTDevice(boolean allowBTDevice);

    int muteRemoteAudio(String participantId);

    int muteRemoteAudio(List<String> participantIds);

    int muteAllRemoteAudio();

    int muteAllRemoteAudio(List<String> typeList);

    int unmuteRemoteAudio(String userId, String type);

    int unmuteRemoteAudio(List<String> participantIds, List<String> typeList, String bucketMsg);

    int unmuteAllRemoteAudio(List<String> typeList);

    int muteRemoteAudio(List<String> participantIds, List<String> exceptedIds);

    int muteRemoteAudio(List<String> participantIds, List<String> exceptedIds, List<String> typeList);

    boolean useCallVolume();

    void setUseCallVolume(boolean useCallVolume);

    int getListenerCount();

    int requestStartCall();
}
