package com.lansabex.sdk.listener;

import com.lansabex.cpaas.interfaces.model.Diagram;

import java.util.List;

/**
 * Told of the screen-share, AR-share, drawing and remote-control events of the channel, on the
 * main thread (ScreenShareServiceListenerProxy relays them). Actor ids come decoded.
 */
public interface ScreenShareServiceListener {
    void onScreenShareStarted(String actorId);
    void onScreenShareStartFailed();
    void onScreenShareStopped();
    void onParticipantScreenShareEnabled(String actorId);
    void onParticipantScreenShareDisabled(int stopReason, String actorId);
    void onParticipantScreenSharePause();
    void onParticipantScreenShareResume();
    void onParticipantDrawData(List<Diagram> diagramList);
    void onMouseCursorInfo();
    void onScreenShareStalled();
    void onScreenShareUnstalled();
    void onScreenSharePaused();
    void onScreenShareResumed();
    void onParticipantScreenSharePathChanged(String actorId, boolean peerConnected);
    void onParticipantAudioShareEnabled(String actorId);
    void onParticipantAudioShareDisabled(String actorId);
    void onParticipantRemoteControlEnabled(String actorId);
    void onParticipantRemoteControlDisabled();
    void onParticipantRemoteControlPause(String actorId, boolean paused);
    void onScreenShareResolutionChanged(int width, int height);
    void onChangeScreenShareRequestSended();
    void onParticipantChangeScreenShareRequested(String reqUserId);
    void onParticipantARShareEnabled(String actorId);
    void onParticipantARShareDisabled(int stopReason);
    void onARShareStarted(String actorId);
    void onARShareStartFailed();
    void onARShareStopped();
    void onScreenShareTypeChanged(String actorId, int type);
}
