package unnamed;

import com.lansabex.meeting.outmeeting.vo.TimeZoneInfo;

import java.util.HashMap;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The time zone list's presenter: TimezoneSelectFragment fills the list, and a picked row is sent
 * to the server as the member's meeting time zone (TimezoneSelectSubscriber takes the answer).
 */
public class TimeZoneCoordinator {
    public final TimezoneSelectFragment view;
    public final TimeZoneAdapter adapter;
    /** Set by the fragment once its view exists; the fragment unsubscribes it when destroyed. */
    public CompositeSubscription subscriptions;

    public TimeZoneCoordinator(TimezoneSelectFragment view, TimeZoneAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    public void showError(String message) {
        ViewHelpers.logErrorWithString("[TimezoneSelectPresenter] ", message);
    }

    public void changeTimeZone(int position) {
        // Looks the item up again using the bound position; a stale position may point at a
        // different item.
        TimeZoneInfo selected = adapter.timeZones.get(position);
        // A null entry shows an error instead of sending the update.
        if (selected == null) {
            showError("time zone item is null!");
        } else {
            String timeZoneId = selected.getTimeZoneId();
            view.showProgress();
            ApiService apiService = (ApiService) AppContext2.desktopMode;
            ResultSubject resultSubject = ResultSubject.create();
            HashMap<String, String> params = new HashMap<>();
            params.put("meetingTimeZoneId", timeZoneId);
            Observable request = ApiClient.getApiService().updateAccount(params);
            ApiServiceAction updateFunc = new ApiServiceAction(apiService);
            subscriptions.add(ViewHelpers.observeWithSubject(
                    request.lift(new FlatMapFunc<>(new ActionFunc(updateFunc))).subscribeOn(Schedulers.io()),
                    resultSubject).subscribe(new TimezoneSelectSubscriber(this, timeZoneId)));
        }
    }
}
