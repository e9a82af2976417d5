package com.lansabex.sdk.listener;

import java.util.ArrayList;
import java.util.List;

/**
 * What the channel's audio service tells: participants' audio on and off, the loudest and active talkers, forced mute and unmute and their results, the voice level.
 */
public interface AudioServiceListener {
    void onParticipantAudioEnabled(String participantId);

    void onParticipantAudioDisabled(String participantId);

    void onLoudestParticipantChanged(String participantId);

    void onHowlingDetected();

    void onNotifyVoiceAmplitude(int volume);

    void onActiveTalkerChanged(ArrayList<String> talkerIds);

    void onBTHeadsetEndCall();

    void onParticipantAudioForcedDisabled(String requestedWho, List<String> userIds);

    void onParticipantAudioForcedEnabled(String requestedWho, boolean bucketJoin, String bucketMsg);

    void onReceivedMuteResult(List<String> success, List<String> fail, boolean bucketJoin);

    void onReceivedUnmuteResult(List<String> success, List<String> fail, boolean bucketJoin);
}
