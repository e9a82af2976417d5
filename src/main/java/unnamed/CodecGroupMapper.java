package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcCodecGroup;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.meeting.outmeeting.vo.WebResponseInfo;

public class CodecGroupMapper implements ResponseMapper<WebResponse2<VcCodecGroup>, VcCodecGroup> {
    public CodecGroupMapper(ConfRepository repository) {
    }

    @Override
    public VcCodecGroup call(WebResponse2<VcCodecGroup> response) {
        WebResponseInfo codecGroup = new VcCodecGroup();
        if (response.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            codecGroup = response.getData();
        }
        codecGroup.setResultCode(response.getResultCode());
        codecGroup.setMessage(response.getMessage());
        return (VcCodecGroup) codecGroup;
    }
}
