package unnamed;

import com.lansabex.meeting.inmeeting.vo.SurveyCreationResponse;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Unwraps the data of a WebResponse2 as a SurveyInfo or a SurveyCreationResponse; the repository
 * argument is not used.
 */
public class SurveyResponseMapper implements ResponseMapper {
    public SurveyResponseMapper(SurveyRepository surveyRepository) {
    }

    /**
     * Throws ClassCastException if the input is not a WebResponse2 or its data is neither a
     * SurveyInfo nor a SurveyCreationResponse.
     */
    @Override
    public Object call(Object webResponse) {
        Object data = ((WebResponse2) webResponse).getData();
        if (data instanceof SurveyInfo) {
            return (SurveyInfo) data;
        }
        return (SurveyCreationResponse) data;
    }
}
