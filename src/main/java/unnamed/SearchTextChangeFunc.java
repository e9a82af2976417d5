/*
 * Maps a refresh flag to a member search observable for the member presenter. When the flag is
 * true, it trims and escapes the search field text and runs the basic member search in the
 * background. That result is mapped through ReservationRequestFunc into a ResultSubject owned by
 * the conference state's subscriptions, and the subject's stream is returned flat-mapped through
 * SearchResultHandler. When the flag is false, it returns null.
 */
package unnamed;

import android.widget.TextView;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class SearchTextChangeFunc implements ResponseMapper {

    public final MemberPresenterImpl presenter;
    public final TextView searchField;

    public SearchTextChangeFunc(MemberPresenterImpl presenter, TextView searchField) {
        super();
        this.presenter = presenter;
        this.searchField = searchField;
    }

    @Override
    public Object call(Object o) {
        Observable observable = null;
        boolean refreshNeeded = (boolean) o;
        if (refreshNeeded) {
            ConferenceState state = AppContext2.conferenceState;
            // The text is read at call time, so each emission searches what the field holds at
            // that moment, and surrounding spaces never reach the server.
            String key = ConferenceMessages.escapeFormatSpecifiers(searchField.getText().toString().trim());
            ResultSubject resultSubject = ResultSubject.create();
            CompositeSubscription subscriptions = state.subscriptions;
            Observable request = ApiClient.getApiService().searchMembers(key, "basic").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            ReservationRequestFunc requestFunc = new ReservationRequestFunc(state);
            // The request is tied to the contacts' subscriptions (ConferenceState) and feeds its result into a
            // subject, whose observable is then passed on to the result handler.
            subscriptions.add(request.lift(new MapFunc<>(requestFunc)).subscribe(resultSubject));
            Observable result = resultSubject.asObservable();
            SearchResultHandler handler = new SearchResultHandler(this);
            observable = result.lift(new FlatMapFunc<>(new ActionFunc(handler)));
        }
        return observable;
    }
}
