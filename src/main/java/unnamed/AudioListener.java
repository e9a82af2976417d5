package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Audio events of the media channel, as AudioService relays them to its listeners on the main
 * thread. onMediaEvent carries the speaking level.
 */
public interface AudioListener {

    void onParticipantAudioDisabled(String actorId);

    void onParticipantAudioEnabled(String actorId);

    void onActiveTalkerChanged(ArrayList<String> actorIdList);

    void onLoudestParticipantChanged(String actorId);

    void onParticipantAudioForcedEnabled(String requester, boolean all, String bucketMessage);

    void onParticipantAudioForcedDisabled(String requester, List<String> actorIds);

    void onReceivedMuteResult(List<String> successTypes, List<String> failTypes, boolean isAll);

    void onReceivedUnmuteResult(List<String> successTypes, List<String> failTypes, boolean isAll);

    void onHowlingDetected();

    void onBTHeadsetEndCall();

    void onMediaEvent(int level);
}
