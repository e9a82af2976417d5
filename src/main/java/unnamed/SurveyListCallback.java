package unnamed;

import com.lansabex.meeting.inmeeting.vo.SurveyListResponse;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Unwraps the survey list of a WebResponse2; the repository argument is accepted but not used.
 */
public class SurveyListCallback implements ResponseMapper {
    public SurveyListCallback(SurveyRepository surveyRepository) {
    }

    @Override
    public Object call(Object response) {
        // A payload that is not a SurveyListResponse throws ClassCastException inside the stream.
        return (SurveyListResponse) ((WebResponse2) response).getData();
    }
}
