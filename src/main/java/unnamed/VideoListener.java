package unnamed;

/**
 * Video events of the media channel, as VideoService relays them to its listeners on the main
 * thread.
 */
public interface VideoListener {

    void onParticipantVideoPathChanged(String actorId, boolean p2pConnected);

    void onRemoteVideoStalled(String actorId);

    void onLocalVideoStalled();

    void onParticipantResolutionChanged(String actorId, int resolution);

    void onRemoteVideoUnstalled(String actorId);

    void onParticipantVideoEnabled(String actorId);

    void onSnapshotCreated(byte[] snapshot, int snapshotSize);

    void onParticipantVideoDisabled(String actorId, int reason);
}
