package unnamed;

import com.lansabex.meeting.inmeeting.vo.SurveyCreationResponse;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class SurveyResponseMapper implements ResponseMapper {
    public SurveyResponseMapper(SurveyRepository surveyRepository) {
    }

    /**
     * Throws ClassCastException if the input is not a WebResponse2 or its data is not a
     * SurveyCreationResponse.
     */
    @Override
    public Object call(Object webResponse) {
        return (SurveyCreationResponse) ((WebResponse2) webResponse).getData();
    }
}
