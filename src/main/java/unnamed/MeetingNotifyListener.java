package unnamed;

import com.lansabex.meeting.protobuf.vcmsg.model.NotifyEvent;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMedia;
import com.lansabex.meeting.protobuf.vcmsg.model.ResMeeting;

/**
 * Meeting notification callbacks. Each one gets an id, or for meeting info a reason, plus the
 * server message.
 */
public interface MeetingNotifyListener extends MeetingNotifyBase {
    /* meeting info changed */
    void onNotifyMeetingInfo(int reason, ResMeeting res);
    /* request unmute */
    void onNotifyUnMuteRequest(int id, ResMedia res);
    /* reject unmute */
    void onNotifyUnMuteReject(int id, ResMedia res);
    /* hands down */
    void onNotifyHandsDown(int id, ResMeeting res);
    /* hands up */
    void onNotifyHandsUp(int id, ResMeeting res);
    /* change videoMode */
    void onNotifyChangeVideoMode(int id, ResMeeting res);
    /* enable or disable the meeting micLock */
    void onNotifyMicLock(int id, ResMedia res);
    /* change presentationMode */
    void onNotifyChangePresentationMode(int id, ResMeeting res);
    /* change agenda */
    void onNotifyChangeAgenda(int id, ResMeeting res);
    /* extended */
    void onNotifyScheduledEndMeeting(int id, ResMeeting res);
    /*  change profile image */
    void onNotifyChangeProfileImage(int id, ResMeeting res);
    /*  change useCustomLabel of ScheduledVc */
    void onNotifyScheduledVcCodec(int id, ResMeeting res);
    /*  change fixedVideoUser in view of Meeting */
    void onNotifyChangeFixedVideoUser(int id, ResMeeting res);
    /*  change fixedAudioUser in view of Meeting */
    void onNotifyChangeFixedAudioUser(int id, ResMeeting res);
    /**
     * Unlike the other callbacks, this one receives a NotifyEvent instead of a ResMeeting or
     * ResMedia.
     */
    void onNotifyAddonEvent(int id, NotifyEvent res);
    /**
     * Reaction notification, carrying a ResMeeting.
     */
    void onNotifyReactionEvent(int id, ResMeeting res);
    /* meeting join lock */
    void onNotifyChangedJoinLock(int id, ResMeeting res);
}
