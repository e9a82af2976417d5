package unnamed;

import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmResults;

/**
 * Maps the stored time zones of a continent (a live Realm result) to a plain list for the adapter.
 */
public class TimeZoneListFunc implements ResponseMapper {

    public TimeZoneListFunc(ApiService apiService) {
    }

    @Override
    public Object call(Object results) {
        List<TimeZoneInfo> list = new ArrayList<>();
        if (results != null) {
            list.addAll((RealmResults<TimeZoneInfo>) results);
        }
        return list;
    }
}
