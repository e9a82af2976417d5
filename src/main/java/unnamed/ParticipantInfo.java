package unnamed;

import com.lansabex.cpaas.interfaces.model.MemberInfo;

/**
 * One actor of the joined media channel as the call side shows it (ChannelManager.actors), made
 * from the channel's member and refreshed from it by update. actorId is the channel's own id,
 * getActorId the meeting's form of it.
 */
public class ParticipantInfo {
    public String actorId;
    public String id;
    /** "ic-manager", "stt-manager" or the client's device type. */
    public String deviceType;
    /** For an ic-manager, the side it bridges: "ac" or "vc". */
    public String actorType;
    public boolean audioEnabled;
    public boolean videoEnabled;
    public int resolution;
    public boolean mirrored;
    public boolean localAudioForced;

    public ParticipantInfo(MemberInfo member) {
        update(member);
    }

    public void update(MemberInfo member) {
        actorId = member.getActorId();
        id = AppContext.decryptString(actorId);
        deviceType = member.getDeviceType();
        actorType = member.getActorType();
        audioEnabled = member.isAudioOn();
        videoEnabled = member.getVideoStatus() == 1;
        resolution = member.getResolution();
    }

    public String getActorId() {
        return id;
    }
}
