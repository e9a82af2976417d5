package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * A failed dial-out request becomes the error body the server sent, so the dialog's subscriber
 * reads a result code either way.
 */
public class DialOutErrorAction implements ResponseMapper<Throwable, WebResponse2> {
    public final ConfRepository repository;

    public DialOutErrorAction(ConfRepository repository) {
        this.repository = repository;
    }

    @Override
    public WebResponse2 call(Throwable error) {
        return ErrorBodyParser.getErrorResponse(error);
    }
}
