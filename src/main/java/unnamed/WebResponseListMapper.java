/*
 * Maps a WebResponse2 to its data payload as a raw List, without looking at the status code or
 * message.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.util.List;

public class WebResponseListMapper implements ResponseMapper {
    public WebResponseListMapper(ConferenceState state) {
    }

    @Override // unnamed.ResponseMapper
    public Object call(Object args) {
        // Throws ClassCastException if the data is not a List; a null payload is returned as null.
        return (List) ((WebResponse2) args).getData();
    }
}
