/*
 * Maps a web response to its data payload cast to SurveyCreationResponse; any other response type
 * throws ClassCastException.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.vo.SurveyCreationResponse;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class SurveyCreationMapper implements ResponseMapper {

    public SurveyCreationMapper(SurveyRepository repository) { }

    @Override
    public Object call(Object response) {
        return (SurveyCreationResponse) ((WebResponse2) response).getData();
    }
}
