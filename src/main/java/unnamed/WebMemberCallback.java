/*
 * Callback that receives loaded web members, grouped in lists under string keys.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;

import java.util.List;
import java.util.Map;

public interface WebMemberCallback {
    void onMembersLoaded(Map<String, List<WebMemberInfo>> map);
}
