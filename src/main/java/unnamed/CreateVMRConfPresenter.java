package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

import java.util.List;
import java.util.Map;

/** Creating a permanent (VMR) conference: the presenter of CreateVMRConfFragment. */
public interface CreateVMRConfPresenter {
    /** The create screen as the presenter tells it about its members. */
    interface Callback {
        void onGroupSelected(int groupIndex);

        void onMembersChanged(Map<String, List<WebMemberInfo>> cachedMemberMap);
    }
}
