/*
 * Extracts a WebResponse2's data as a List, ignoring its result code and message.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.util.List;

public class ResponseDataMapper implements ResponseMapper {

    public ResponseDataMapper(ConferenceState conferenceState) {
    }

    @Override
    public Object call(Object obj) {
        return (List) ((WebResponse2) obj).getData();
    }
}
