package unnamed;

import com.lansabex.meeting.outmeeting.vo.NoticeInfo;
import com.lansabex.meeting.outmeeting.vo.NoticeList;

import io.realm.RealmFieldType;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.internal.Collection;
import io.realm.internal.Table;
import io.realm.internal.TableQuery;
import io.realm.internal.Util;
import rx.Observable;

/**
 * Receives the latest notice list, shows the first notice's title and starts a query for the
 * locally saved copy.
 */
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

        // Only the first entry counts, and an empty or null response is handled the same way as no
        // notice.
        if (response != null && response.getNoticeList().size() > 0) {
            displayedNotice = (NoticeInfo) response.getNoticeList().get(0);
        }

        if (displayedNotice != null) {
            // A notice with an article number of zero or less changes nothing, not even the
            // summary.
            if (displayedNotice.getArticleNo() > 0) {
                int articleNo = displayedNotice.getArticleNo();
                String regDate = displayedNotice.getRegDate();
                SubscriptionGroup subscriptions = owner.subscriptions;
                ApiService service = (ApiService) AppContext2.desktopMode;
                service.trace("getSavedNotice()");

                // Look up the saved notice with the same article number and registration date
                RealmDatabase realm = DatabaseManager.getInstance().getRealm();
                realm.checkState();
                RealmSchema realmSchema = realm.schema;
                // The schema cache is keyed by both the requested class and the resolved model
                // class; both keys are filled so later lookups hit either way.
                RealmObjectSchema schema = realmSchema.c.get(NoticeInfo.class);
                if (schema == null) {
                    Class modelClass = Util.a(NoticeInfo.class);
                    if (RealmSchema.f(modelClass, NoticeInfo.class)) {
                        schema = realmSchema.c.get(modelClass);
                    }
                    if (schema == null) {
                        Table table = realmSchema.d(NoticeInfo.class);
                        schema = new RealmObjectSchema(realmSchema.e, table, realmSchema.g.c.get(modelClass).b);
                        realmSchema.c.put(modelClass, schema);
                    }
                    if (RealmSchema.f(modelClass, NoticeInfo.class)) {
                        realmSchema.c.put(NoticeInfo.class, schema);
                    }
                }
                Table noticeTable = schema.b;
                long nativeWhere = noticeTable.nativeWhere(noticeTable.b);
                TableQuery query = new TableQuery(noticeTable.c, noticeTable, nativeWhere);
                // Boxing makes articleNoValue non-null here, so the null branch below never runs.
                Integer articleNoValue = articleNo;
                realm.checkState();
                long[] articleNoColumn = schema.b("mArticleNo", RealmFieldType.INTEGER);
                if (articleNoValue == null) {
                    query.nativeIsNull(query.c, articleNoColumn);
                    query.e = false;
                } else {
                    long articleNoLong = articleNoValue.intValue();
                    query.nativeEqual(query.c, articleNoColumn, articleNoLong);
                    query.e = false;
                }
                CaseSensitivity caseSensitivity = CaseSensitivity.SENSITIVE;
                realm.checkState();
                long[] regDateColumn = schema.b("mRegDate", RealmFieldType.STRING);
                // The registration date must match exactly, letter case included.
                query.nativeEqual(query.c, regDateColumn, regDate, caseSensitivity.value);
                query.e = false;
                realm.checkState();
                ((ThreadCapabilities) realm.sharedRealm.c).checkCanDeliver("Async query cannot be created on current thread.");
                Collection collection = new Collection(realm.sharedRealm, query, null, null);
                Observable stream = new QueryResults<>(realm, collection, NoticeInfo.class).asStream();
                NoticeMapper mapper = new NoticeMapper(service);
                // The subscription is added to the owner's group so that it ends with the owner.
                subscriptions.add(stream.lift(new MapOperator<>(mapper)).catchErrors(new NoticeErrorHandler(service)).subscribe(new SavedNoticeSubscriber(owner)));

                // Preference 9 holds the notice summary; an empty string clears it when there is
                // no notice.
                owner.sessionInProgress.getPreference(9).setSummary(displayedNotice.getTitle());
                ((ApiService) AppContext2.desktopMode).noticeLoaded = true;
                owner.config.adapter.notifyDataSetChanged();
            }
        } else {
            owner.sessionInProgress.getPreference(9).setSummary("");
            ((ApiService) AppContext2.desktopMode).noticeLoaded = false;
            owner.config.adapter.notifyDataSetChanged();
        }
    }
}
