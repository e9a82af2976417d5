/*
 * Loads pages of non-repeating conferences for the list screen, keeping separate paging cursors
 * for upcoming (statuses 10,20, earliest first) and expired (statuses 30,40, latest first). Each
 * load builds the query, runs it on the IO scheduler, maps the response on the main thread into a
 * ResultSubject, and parks that subscription in the conference model. A second subscription from
 * the subject to the list subscriber is held in this presenter's disposables. The total-page
 * fields cap load-more but are not written in this class.
 */
package unnamed;

import java.util.HashMap;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ConferenceListPresenter {

    public final UpcomingConferenceListFragment view;

    /**
     * Holds only the screen-side subscriptions to each ResultSubject; the network subscriptions
     * live in the model, so clearing this detaches the list without stopping a request.
     */
    public final CompositeSubscription disposables = new CompositeSubscription();

    public int upcomingTotalPages = 1;
    public int upcomingPage = 1;
    public int expiredTotalPages = 1;
    public int expiredPage = 1;

    public ConferenceListPresenter(UpcomingConferenceListFragment view) {
        this.view = view;
    }

    public void loadExpired(boolean isLoadMore) {
        int page;
        // Load-more advances the cursor only while it is below the total. E.g. page 2 of 3
        // requests 3 and stores it; page 3 of 3 requests 3 again.
        if (isLoadMore) {
            page = expiredPage;
            if (page < expiredTotalPages) {
                page++;
                expiredPage = page;
            }
        } else {
            // A fresh load asks for page 1 but leaves expiredPage as it is.
            page = 1;
        }
        ViewHelpers.logDebugBuilderIntString(ViewHelpers.newBuilderThree("expired ", page, "/"), expiredTotalPages, " loading...");
        ConferenceModel model = (ConferenceModel) AppContext2.conferenceModel;
        ResultSubject subject = ResultSubject.create();
        HashMap param = ViewHelpers.newLinkedMap("statuses", "30,40");
        param.put("page", page);
        param.put("size", 30);
        param.put("repetitionTypes", "0");
        param.put("sort", "startDate.desc");
        param.put("excludeConferenceTypes", "A");
        // The mapper and subscriber both get the page number so the result can be tied to the page
        // that was requested.
        model.subscriptions.add(ApiClient.getApiService().getUpcomingConferences(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new ExpiredConferencesMapper(model, page))).subscribe(subject));
        disposables.add(subject.asObservable().subscribe(new UpcomingExpiredListSubscriber(this, page)));
    }

    public void loadUpcoming(boolean isLoadMore) {
        int page;
        if (isLoadMore) {
            page = upcomingPage;
            // Same capping as the expired cursor, e.g. upcomingPage 1 of 1 requests page 1 again.
            if (page < upcomingTotalPages) {
                page++;
                upcomingPage = page;
            }
        } else {
            page = 1;
        }
        ViewHelpers.logDebugBuilderIntString(ViewHelpers.newBuilderThree("upcoming ", page, "/"), upcomingTotalPages, " loading...");
        ConferenceModel model = (ConferenceModel) AppContext2.conferenceModel;
        ResultSubject subject = ResultSubject.create();
        // Differs from loadExpired only in statuses, ascending sort, mapper and subscriber.
        HashMap param = ViewHelpers.newLinkedMap("statuses", "10,20");
        param.put("page", page);
        param.put("size", 30);
        param.put("repetitionTypes", "0");
        param.put("sort", "startDate.asc");
        param.put("excludeConferenceTypes", "A");
        model.subscriptions.add(ApiClient.getApiService().getUpcomingConferences(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new UpcomingConferencesMapper(model, page))).subscribe(subject));
        disposables.add(subject.asObservable().subscribe(new UpcomingConfListCallback(this, page)));
    }

}
