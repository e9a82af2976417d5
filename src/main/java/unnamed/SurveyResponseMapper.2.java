package unnamed;

import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Unwraps the data of a WebResponse2 as a SurveyInfo; the repository argument is not used.
 */
public class SurveyResponseMapper implements ResponseMapper {

    public SurveyResponseMapper(SurveyRepository repository) {
    }

    @Override
    public Object call(Object webResponse) {
        // A non-WebResponse2 input, or data that is not a SurveyInfo, throws ClassCastException.
        return (SurveyInfo) ((WebResponse2) webResponse).getData();
    }
}
