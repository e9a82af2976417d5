package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * The member search's answer: the members the server found (a WebServerMemberInfo), out of the
 * response envelope.
 */
public class ReservationRequestFunc implements ResponseMapper {
    public final ConferenceState state;

    public ReservationRequestFunc(ConferenceState state) {
        this.state = state;
    }

    @Override
    public Object call(Object response) {
        return ((WebResponse2) response).getData();
    }
}
