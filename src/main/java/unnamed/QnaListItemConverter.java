/*
 * Unwraps a WebResponse2 by returning its getData payload; the SurveyRepository constructor
 * argument is ignored.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.vo.QnaListItem;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class QnaListItemConverter implements ResponseMapper<WebResponse2<QnaListItem>, QnaListItem> {
    public QnaListItemConverter(SurveyRepository surveyRepository) {
    }

    @Override
    public QnaListItem call(WebResponse2<QnaListItem> surveyListWebResponse) {
        return surveyListWebResponse.getData();
    }
}
