package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * The answer to the phone-participation dialog's dial-out request: the server's envelope goes on
 * as it is, its result code telling whether the call was placed.
 */
public class DialOutRequestAction implements ResponseMapper<WebResponse2, WebResponse2> {
    public final ConfRepository repository;

    public DialOutRequestAction(ConfRepository repository) {
        this.repository = repository;
    }

    @Override
    public WebResponse2 call(WebResponse2 response) {
        return response;
    }
}
