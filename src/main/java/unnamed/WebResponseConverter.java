/*
 * Passes the input through unchanged, only casting it to WebResponse2; the cast fails for any
 * other type.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class WebResponseConverter implements ResponseMapper {
    public WebResponseConverter(ConferenceModel conferenceModel) {
    }

    @Override
    public Object call(Object jsonNode) {
        return (WebResponse2) jsonNode;
    }
}
