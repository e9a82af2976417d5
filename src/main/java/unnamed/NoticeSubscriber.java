/*
 * Handles the result of a notice list request. When the first notice has a positive article
 * number, it starts a Realm query for a stored notice with the same number and date, and sends the
 * mapped results to NoticeSavedSubscriber under the owner's subscriptions. It also shows that
 * notice's title as the summary of menu item 9 and sets the service's pending flag. With no
 * notice, it clears both; completion and errors are ignored.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.NoticeInfo;
import com.lansabex.meeting.outmeeting.vo.NoticeList;

import rx.Observable;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import rx.subscriptions.CompositeSubscription;

public class NoticeSubscriber extends ApiSubscriber {
    public final ConnectionHolder owner;

    public NoticeSubscriber(ConnectionHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onNext(Object returnValue) {
        NoticeInfo displayedNotice = null;

        final NoticeList response = (NoticeList) returnValue;

        // Only the first notice is used; a null response or an empty list counts as no notice.
        if (response != null && response.getNoticeList().size() > 0) {
            displayedNotice = response.getNoticeList().get(0);
        }

        if (displayedNotice != null) {
            // A notice whose article number is zero or less changes nothing, so the summary and
            // the pending flag keep their old values.
            if (displayedNotice.getArticleNo() > 0) {
                int articleNo = displayedNotice.getArticleNo();
                String regDate = displayedNotice.getRegDate();
                CompositeSubscription subscriptions = owner.subscriptions;
                ApiService service = (ApiService) AppContext2.desktopMode;
                service.logDebug("getSavedNotice()");

                // Look up the saved notice with the same article number and registration date;
                // the registration date must match exactly, letter case included.
                Realm realm = RealmManager.getInstance().getRealm();
                realm.checkIfValid();
                RealmResults<NoticeInfo> saved = realm.where(NoticeInfo.class)
                        .equalTo("mArticleNo", articleNo)
                        .equalTo("mRegDate", regDate, Case.SENSITIVE)
                        .findAllAsync();
                // findAllAsync returns at once and delivers results through this observable, so
                // the summary update below does not wait for the query.
                Observable stream = saved.asObservable();
                NoticeMapper mapper = new NoticeMapper(service);
                subscriptions.add(stream.lift(new MapFunc<>(mapper)).lift(new FlatMapFunc<>(new ActionFunc(new SettingModelErrorHandler(service)))).subscribe(new NoticeSavedSubscriber(owner)));

                owner.menuAdapter.getItem(9).setSummary(displayedNotice.getTitle());
                ((ApiService) AppContext2.desktopMode).pending = true;
                owner.fragment.adapter.notifyDataSetChanged();
            }
        } else {
            owner.menuAdapter.getItem(9).setSummary("");
            ((ApiService) AppContext2.desktopMode).pending = false;
            owner.fragment.adapter.notifyDataSetChanged();
        }
    }
}
