package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebMemberGroup;

/**
 * After a successful meeting-group load, the state's meeting groups become the loaded ones.
 */
public class GroupLoadedAction implements Callback<Boolean> {
    public final ConferenceState owner;

    public GroupLoadedAction(ConferenceState owner) {
        this.owner = owner;
    }

    @Override
    public void call(Boolean loaded) {
        if (!Boolean.TRUE.equals(loaded)) {
            return;
        }
        owner.knoxMeetingContactGroups.clear();
        for (WebMemberGroup group : owner.contactGroupMap.values()) {
            if ("M".equals(group.getContactType())) {
                owner.knoxMeetingContactGroups.put(group.getContactNo(), group);
            }
        }
    }
}
