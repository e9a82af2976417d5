package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcLayoutList;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Maps the room's layout answer to its VcLayoutList. A non-OK answer gives an empty list that
 * still carries the result code and message.
 */
public class LayoutRequestStartAction implements ResponseMapper<WebResponse2<VcLayoutList>, VcLayoutList> {
    public final ConfRepository repository;

    public LayoutRequestStartAction(ConfRepository repository) {
        this.repository = repository;
    }

    @Override
    public VcLayoutList call(WebResponse2<VcLayoutList> response) {
        VcLayoutList info = new VcLayoutList();
        if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode()) && response.getData() != null) {
            info = response.getData();
        }
        info.setResultCode(response.getResultCode());
        info.setMessage(response.getMessage());
        return info;
    }
}
