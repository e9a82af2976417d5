package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

import java.util.List;
import java.util.Map;

/** The permanent-conference edit screen (VmrConferenceModificationFragment) as its presenter sees it. */
public interface VmrConferenceModificationView {
    void onResultCode(int code);

    void updateMembers(Map<String, List<WebMemberInfo>> members);

    void refreshUi();
}
