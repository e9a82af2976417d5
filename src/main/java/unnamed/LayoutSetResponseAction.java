package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/** Turns a failed layout change into the response its error body carries. */
public class LayoutSetResponseAction implements ResponseMapper<Throwable, WebResponse2> {
    public final ConfRepository repository;

    public LayoutSetResponseAction(ConfRepository repository) {
        this.repository = repository;
    }

    @Override
    public WebResponse2 call(Throwable error) {
        return ErrorBodyParser.getErrorResponse(error);
    }
}
