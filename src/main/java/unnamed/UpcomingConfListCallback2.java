/*
 * Turns an upcoming-conference response into UpcomingConfListInfo and syncs the store's
 * repeatConferences map with it.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.ConferenceDetailInfo;
import com.lansabex.meeting.outmeeting.vo.UpcomingConfListInfo;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UpcomingConfListCallback2 implements ResponseMapper<WebResponse2, UpcomingConfListInfo> {
    public final ConferenceModel store;

    public UpcomingConfListCallback2(final ConferenceModel store) {
        this.store = store;
    }

    @Override
    public UpcomingConfListInfo call(final WebResponse2 webResponse) {
        UpcomingConfListInfo data;
        // Only status 200 touches the store. Any other status returns a fresh empty info, and the
        // status code and message are copied in both cases.
        if (webResponse.getStatusCode() == 200) {
            data = (UpcomingConfListInfo) webResponse.getData();
            final List<ConferenceDetailInfo> confList = data.getConfList();
            // Merges by room number: an existing VConfInfo is updated in place, and an unknown
            // room gets a new one.
            for (final ConferenceDetailInfo info : confList) {
                if (this.store.repeatConferences.containsKey(info.getRoomNo())) {
                    this.store.repeatConferences.get(info.getRoomNo()).update(info);
                }
                else {
                    this.store.repeatConferences.put(info.getRoomNo(), VConfInfo.create(info));
                }
            }
            // Then every room missing from the list is removed through the iterator, which avoids
            // ConcurrentModificationException, so the map ends up mirroring the list. For example,
            // a map holding rooms 1 and 2 and a list of rooms 2 and 3 leave 2 updated, 3 added and
            // 1 removed. Each entry rescans the whole list.
            final Iterator<Map.Entry<Integer, VConfInfo>> iterator2 = this.store.repeatConferences.entrySet().iterator();
            while (iterator2.hasNext()) {
                final Map.Entry<Integer, VConfInfo> entry = iterator2.next();
                final Iterator<ConferenceDetailInfo> iterator3 = confList.iterator();
                boolean b = false;
                while (iterator3.hasNext()) {
                    if (entry.getKey().intValue() == iterator3.next().getRoomNo()) {
                        b = true;
                        break;
                    }
                }
                if (b) {
                    continue;
                }
                iterator2.remove();
            }
        }
        else {
            data = new UpcomingConfListInfo();
        }
        data.setStatusCode(webResponse.getStatusCode());
        data.setMessage(webResponse.getMessage());
        return data;
    }
}
