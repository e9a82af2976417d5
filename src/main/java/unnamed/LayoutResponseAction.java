package unnamed;

import com.lansabex.meeting.outmeeting.vo.VcLayoutList;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Turns a failed layout request into an empty VcLayoutList with the error's result code and
 * message (from the error body when there is one).
 */
public class LayoutResponseAction implements ResponseMapper<Throwable, VcLayoutList> {
    public final ConfRepository repository;

    public LayoutResponseAction(ConfRepository repository) {
        this.repository = repository;
    }

    @Override
    public VcLayoutList call(Throwable error) {
        Logger3.logError("getVcLayouts : " + error.getMessage());
        WebResponse2 response = ErrorBodyParser.getErrorResponse(error);
        VcLayoutList info = new VcLayoutList();
        info.setResultCode(response.getResultCode());
        info.setMessage(response.getMessage());
        return info;
    }
}
