package unnamed;

import com.lansabex.meeting.outmeeting.vo.UpcomingConfListInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Takes the conference list out of the response without caching it; any status but 200 gives an
 * empty list info. Status, result code and message are copied in both cases.
 */
public class ConferenceListMapper implements ResponseMapper<WebResponse2, UpcomingConfListInfo> {
    public ConferenceListMapper(ConferenceModel model) {
    }

    @Override
    public UpcomingConfListInfo call(WebResponse2 response) {
        UpcomingConfListInfo data = response.getStatusCode() == 200 && response.getData() != null
                ? (UpcomingConfListInfo) response.getData() : new UpcomingConfListInfo();
        data.setStatusCode(response.getStatusCode());
        data.setResultCode(response.getResultCode());
        data.setMessage(response.getMessage());
        return data;
    }
}
