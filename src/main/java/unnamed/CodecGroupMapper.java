package unnamed;

import com.lansabex.meeting.outmeeting.vo.KnoxMeetingGroupResponse;
import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.meeting.outmeeting.vo.WebResponseInfo;

public class CodecGroupMapper implements ResponseMapper<WebResponse2<VcCodecGroup>, VcCodecGroup> {
    /** The address book group the rooms were asked for, or null for a plain room query. */
    public final KnoxMeetingGroupResponse group;

    public CodecGroupMapper(ConfRepository repository) {
        this(repository, null);
    }

    /** The answer is marked with the group's number and name, so it can be put with its group. */
    public CodecGroupMapper(ConfRepository repository, KnoxMeetingGroupResponse group) {
        this.group = group;
    }

    @Override
    public VcCodecGroup call(WebResponse2<VcCodecGroup> response) {
        WebResponseInfo codecGroup = new VcCodecGroup();
        if (response.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            codecGroup = response.getData();
        }
        codecGroup.setResultCode(response.getResultCode());
        codecGroup.setMessage(response.getMessage());
        if (group != null) {
            ((VcCodecGroup) codecGroup).setContactNo(group.getContactNo());
            ((VcCodecGroup) codecGroup).setContactName(group.getContactName());
        }
        return (VcCodecGroup) codecGroup;
    }
}
