package unnamed;

import com.lansabex.meeting.outmeeting.vo.CreateConfResponse;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Takes the web API's answer to the creation of an alternate (temporary) conference for a
 * permanent room of the model's and hands on the created conference (its result code and message
 * copied onto it).
 */
public class TempConferenceCreatedAction implements ResponseMapper<WebResponse2<CreateConfResponse>, CreateConfResponse> {
    public final ConferenceModel model;

    public TempConferenceCreatedAction(ConferenceModel model) {
        this.model = model;
    }

    @Override
    public CreateConfResponse call(WebResponse2<CreateConfResponse> response) {
        return CreateConfResponse.getResponseData(response);
    }
}
