package unnamed;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;

/**
 * Turns the signalling layer's actor id (the id a share or stream is keyed by) into the member's
 * user id.
 */
public class ActorIdUtil {

    /** The user id of the member with this actor id; the id itself when no such member is known. */
    public static String toUserId(String actorId) {
        if (actorId == null || actorId.isEmpty() || !AppContext2.isReady()) {
            return actorId;
        }
        MemberInfo member = AppContext2.getConferenceManager().getMemberByActorId(actorId);
        return member != null && member.getUserId() != null ? member.getUserId() : actorId;
    }
}
