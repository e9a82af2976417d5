package unnamed;

import com.lansabex.meeting.outmeeting.vo.ConferenceDetailInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Takes the conference detail out of the response without caching it; any status but 200 gives an
 * empty detail. Status, result code and message are copied in both cases.
 */
public class ConferenceInfoMapper implements ResponseMapper<WebResponse2, ConferenceDetailInfo> {
    public ConferenceInfoMapper(ConferenceModel model) {
    }

    @Override
    public ConferenceDetailInfo call(WebResponse2 response) {
        ConferenceDetailInfo data = response.getStatusCode() == 200 && response.getData() != null
                ? (ConferenceDetailInfo) response.getData() : new ConferenceDetailInfo();
        data.setStatusCode(response.getStatusCode());
        data.setResultCode(response.getResultCode());
        data.setMessage(response.getMessage());
        return data;
    }
}
