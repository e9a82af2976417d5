package com.lansabex.sdk;

import com.lansabex.cpaas.interfaces.model.MemberInfo;

import unnamed.ParticipantInfo;

/**
 * One participant of the SDK's channel (Channel.getParticipants): the app's ParticipantInfo, read
 * from the conference member and refreshed by update. getActorId is the decoded id,
 * getRawActorId the channel's own (encoded) form.
 */
public class Participant extends ParticipantInfo {

    public Participant(MemberInfo member) {
        super(member);
    }

    public String getRawActorId() {
        return actorId;
    }

    /** "ic-manager", "stt-manager" or the client's device type. */
    public String getDeviceType() {
        return deviceType;
    }

    public void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public void setVideoEnabled(boolean enabled) {
        videoEnabled = enabled;
    }

    /** The highest video resolution the participant sends, as the server last told it. */
    public void setMaxVideoResolution(int maxResolution) {
        resolution = maxResolution;
    }
}
