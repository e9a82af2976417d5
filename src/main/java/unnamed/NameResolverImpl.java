package unnamed;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;

/**
 * Looks up a meeting member's Korean and English names by user id, for chat entries; an id that is
 * not (or no longer) in the meeting gives an empty name.
 */
public class NameResolverImpl {

    public static final NameResolverImpl instance = new NameResolverImpl();

    public String getKorName(String userId) {
        MemberInfo member = findMember(userId);
        return member == null ? "" : member.getUserKorName();
    }

    public String getEngName(String userId) {
        MemberInfo member = findMember(userId);
        return member == null ? "" : member.getUserEngName();
    }

    private static MemberInfo findMember(String userId) {
        if (userId == null || AppContext2.getConferenceManager() == null) {
            return null;
        }
        return AppContext2.getConferenceManager().getMember(userId);
    }
}
