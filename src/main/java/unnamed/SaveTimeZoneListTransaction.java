package unnamed;

import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;
import com.lansabex.meeting.outmeeting.vo.TimeZoneList;

import io.realm.Realm;

/**
 * Replaces the stored time zones with the list the server sent. TimeZoneInfo has no primary key,
 * so the old rows are deleted first rather than updated. The zones arrive without DST periods;
 * ApiService asks for those once the stored results change.
 */
public class SaveTimeZoneListTransaction implements Realm.Transaction {
    public final ApiService service;
    public final TimeZoneList list;

    public SaveTimeZoneListTransaction(ApiService service, TimeZoneList list) {
        this.service = service;
        this.list = list;
    }

    @Override
    public void execute(Realm realm) {
        realm.delete(TimeZoneInfo.class);
        realm.copyToRealm(list.getTimezoneList());
        service.logDebug("saveTimeZoneList() stored " + list.getTimezoneList().size());
    }
}
