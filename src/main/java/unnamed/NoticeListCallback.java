/*
 * Realm transaction that clears the service's pending flag and copies every NoticeInfo in the
 * supplied list into the store.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.NoticeInfo;

import io.realm.Realm;

import java.util.List;

public class NoticeListCallback implements Realm.Transaction {
    public final ApiService presenter;
    public final List notices;
    
    public NoticeListCallback(ApiService apiService, List list) {
        this.presenter = apiService;
        this.notices = list;
    }
    
    @Override
    public void execute(Realm store) {
        this.presenter.pending = false;
        // The list is cast unchecked, so an element that is not a NoticeInfo fails with
        // ClassCastException in the middle of the transaction.
        for (NoticeInfo noticeInfo : (List<NoticeInfo>) this.notices) {
            store.copyToRealm(noticeInfo);
        }
    }
}
