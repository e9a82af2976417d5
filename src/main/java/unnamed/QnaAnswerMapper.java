/*
 * Response mapper that unwraps a WebResponse2 and returns its data cast to QnaAnswerItem; the
 * repository argument is not stored.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.vo.QnaAnswerItem;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class QnaAnswerMapper implements ResponseMapper {

    public QnaAnswerMapper(SurveyRepository repository) {

    }

    @Override
    public Object call(Object o) {
        return (QnaAnswerItem) ((WebResponse2) o).getData();
    }
}
