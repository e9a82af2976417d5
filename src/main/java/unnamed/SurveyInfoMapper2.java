/*
 * Unwraps a WebResponse2 into its SurveyInfo data; any other input or data type throws
 * ClassCastException.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class SurveyInfoMapper2 implements ResponseMapper {
    public SurveyInfoMapper2(SurveyRepository surveyRepository) {
    }

    @Override
    public Object call(Object obj) {
        return (SurveyInfo) ((WebResponse2) obj).getData();
    }
}
