package com.lansabex.sdk.listener;

/**
 * What the channel's video service tells: participants' video on and off, its path and resolution, stalls, snapshots.
 */
public interface VideoServiceListener {
    void onParticipantVideoEnabled(String actorId);

    void onParticipantVideoDisabled(String actorId, int offReason);

    void onParticipantVideoPathChanged(String actorId, boolean p2p);

    void onSnapshotCreated(byte[] bytes, int length);

    void onLocalVideoStalled();

    void onRemoteVideoStalled(String actorId);

    void onRemoteVideoUnstalled(String actorId);

    void onParticipantResolutionChanged(String actorId, int resolution);
}
