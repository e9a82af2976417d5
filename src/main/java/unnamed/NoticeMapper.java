package unnamed;

import com.lansabex.meeting.outmeeting.vo.NoticeInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import io.realm.RealmResults;

/**
 * Maps a notice detail response to its data (the notice screen), or the stored copies of a notice
 * (a Realm query result) to the first of them, or null when the notice was never saved.
 */
public class NoticeMapper implements ResponseMapper {

    public NoticeMapper(ApiService apiService) {
    }

    @Override
    public Object call(Object o) {
        if (o instanceof WebResponse2) {
            return ((WebResponse2) o).getData();
        }
        RealmResults<NoticeInfo> saved = (RealmResults<NoticeInfo>) o;
        return saved == null || saved.isEmpty() ? null : saved.get(0);
    }
}
