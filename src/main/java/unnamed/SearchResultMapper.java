package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Takes the member list out of a member search reply (the model that sent it is not kept).
 */
public class SearchResultMapper implements ResponseMapper {

    public SearchResultMapper(ConferenceModel model) {
    }

    @Override
    public Object call(Object response) {
        return ((WebResponse2) response).getData();
    }
}
