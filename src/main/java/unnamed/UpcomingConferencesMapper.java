package unnamed;

import com.lansabex.meeting.outmeeting.vo.ConferenceDetailInfo;
import com.lansabex.meeting.outmeeting.vo.UpcomingConfListInfo;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Merges one page of the reserved conference list into the model's upcomingConferences. Page 1
 * starts the list over, so rooms it no longer holds are dropped; later pages only add and update.
 * Any status but 200 returns an empty info and leaves the model as it was. Status, result code and
 * message are copied in both cases.
 */
public class UpcomingConferencesMapper implements ResponseMapper<WebResponse2, UpcomingConfListInfo> {
    public final ConferenceModel model;
    public final int page;

    public UpcomingConferencesMapper(ConferenceModel model, int page) {
        this.model = model;
        this.page = page;
    }

    public HashMap<Integer, VConfInfo> conferences() {
        return model.upcomingConferences;
    }

    @Override
    public UpcomingConfListInfo call(WebResponse2 response) {
        UpcomingConfListInfo data;
        if (response.getStatusCode() == 200) {
            data = (UpcomingConfListInfo) response.getData();
            HashMap<Integer, VConfInfo> conferences = conferences();
            Set<Integer> listed = new HashSet<>();
            for (ConferenceDetailInfo info : data.getConfList()) {
                listed.add(info.getRoomNo());
                if (conferences.containsKey(info.getRoomNo())) {
                    conferences.get(info.getRoomNo()).update(info);
                } else {
                    conferences.put(info.getRoomNo(), VConfInfo.create(info));
                }
            }
            if (page == 1) {
                conferences.keySet().retainAll(listed);
            }
        } else {
            data = new UpcomingConfListInfo();
        }
        data.setStatusCode(response.getStatusCode());
        data.setResultCode(response.getResultCode());
        data.setMessage(response.getMessage());
        return data;
    }
}
