/*
 * Response mapper that casts its argument to WebResponse2 and returns NoticeList.getResponseData
 * for it; the constructor's model is not kept.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.NoticeList;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class NoticeResponseMapper implements ResponseMapper {

    public NoticeResponseMapper(ConferenceModel model) {
    }

    @Override
    public Object call(Object webResponse2) {
        return NoticeList.getResponseData((WebResponse2) webResponse2);
    }
}
