package unnamed;

import com.lansabex.meeting.inmeeting.view.SubMemberListAdapter;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;

import java.util.Comparator;

/**
 * Orders raised hands by the time each was raised, earliest first, for the member list's hands-up numbers.
 */
public class HandsUpComparator implements Comparator<MemberInfo> {

    public final SubMemberListAdapter adapter;

    public HandsUpComparator(SubMemberListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(MemberInfo first, MemberInfo second) {
        return first.getHandsUpTime().compareTo(second.getHandsUpTime());
    }
}
