package unnamed;

import com.lansabex.meeting.outmeeting.vo.KnoxMeetingGroupResponse;
import com.lansabex.meeting.outmeeting.vo.WebMemberGroup;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.meeting.outmeeting.vo.WebServerMemberInfo;

/**
 * The members of one meeting group answered: they become the group's member list in the state's
 * contact groups. The group is passed on.
 */
public class GroupDetailFunc implements ResponseMapper {
    public final ConferenceState owner;
    public final KnoxMeetingGroupResponse groupResponse;

    public GroupDetailFunc(ConferenceState owner, KnoxMeetingGroupResponse groupResponse) {
        this.owner = owner;
        this.groupResponse = groupResponse;
    }

    @Override
    public Object call(Object o) {
        WebResponse2<WebServerMemberInfo> response = (WebResponse2<WebServerMemberInfo>) o;
        WebMemberGroup group = owner.contactGroupMap.get(groupResponse.getContactNo());
        if (group == null) {
            group = new WebMemberGroup("M", groupResponse.getContactNo(), groupResponse.getContactName());
            owner.contactGroupMap.put(group.getContactNo(), group);
        }
        if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode()) && response.getData() != null) {
            group.addDetailList(response.getData().getDataList());
        } else {
            Logger3.logError("[loadKnoxMeetingContact]-4::getKnoxMeetingGroupDetailInfo " + groupResponse.getContactNo()
                    + " : " + response.getResultCode());
        }
        return group;
    }
}
