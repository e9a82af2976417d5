package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * The answer to a phone invitation (addAudioCall) as it came: a WebResponse2 with the result code.
 */
public class InviteResultMapper implements ResponseMapper {
    public final ConfRepository repository;

    public InviteResultMapper(ConfRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object call(Object response) {
        return (WebResponse2) response;
    }
}
