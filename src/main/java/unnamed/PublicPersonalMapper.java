package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebMemberGroup;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.meeting.outmeeting.vo.WebServerMemberInfo;

/**
 * The portal's public personal contacts (members found by their public knox card) become the one
 * "KP_P" group of the state. TRUE when the answer was OK.
 */
public class PublicPersonalMapper implements ResponseMapper {
    public final ConferenceState state;

    public PublicPersonalMapper(ConferenceState state) {
        this.state = state;
    }

    @Override
    public Object call(Object o) {
        WebResponse2<WebServerMemberInfo> response = (WebResponse2<WebServerMemberInfo>) o;
        Logger3.logDebug("[MemberPresenterImpl]  [loadKnoxPortalPublicPersonalContact]-2::result : " + response.getResultCode());
        if (!ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            return Boolean.FALSE;
        }
        state.publicPersonalList.clear();
        if (response.getData() != null && response.getData().getDataList() != null
                && !response.getData().getDataList().isEmpty()) {
            WebMemberGroup group = new WebMemberGroup("KP_P", "KP_P", "");
            group.addDetailList(response.getData().getDataList());
            state.publicPersonalList.add(group);
        }
        return Boolean.TRUE;
    }
}
