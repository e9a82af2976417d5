package unnamed;

import com.lansabex.meeting.inmeeting.vo.QnaListItem;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import rx.schedulers.Schedulers;
import rx.Observable;

/**
 * Every request is added to one CompositeSubscription, so unsubscribing it cancels all pending
 * fetches together.
 */
public class SurveyRepository implements ApiService3 {

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public Observable<SurveyInfo> fetchSurvey(String id){

        ResultSubject subject = ResultSubject.u();
        // The network call runs on the io scheduler and its result is delivered on the Android
        // main thread; the response's data is cast to SurveyInfo.
        subscriptions.a(ApiClient.getApi().getSurvey(id)
                .r(Schedulers.io()).m(AndroidSchedulers.a())
                .j(new MapFunc<>(new ResponseMapper() {
            @Override
            public Object call(Object response) {
                // A response whose data is not a SurveyInfo throws ClassCastException inside the
                // stream instead of here.
                return (SurveyInfo) ((WebResponse2) response).getData();
            }
        })).o(subject));

        // Callers get the subject as an observable, so they receive the mapped result or error.
        return  subject.c();
    }

    public Observable<SurveyInfo> fetchSurveyDetail(String key) {

        ResultSubject subject = ResultSubject.u();
        subscriptions.a(ApiClient.getApi().getSurveyDetail(key)
                .r(Schedulers.io()).m(AndroidSchedulers.a())
                .j(new MapFunc<>(new ResponseMapper() {
                    @Override
                    public Object call(Object response) {
                        return (SurveyInfo) ((WebResponse2) response).getData();
                    }
                })).o(subject));

        return  subject.c();
    }

    public Observable<QnaListItem> fetchQnaItem(String key) {
        ResultSubject subject = ResultSubject.u();
        subscriptions.a(ApiClient.getApi().getQnaItem(key)
                .r(Schedulers.io()).m(AndroidSchedulers.a())
                .j(new MapFunc<>(new ResponseMapper() {
                    @Override
                    public Object call(Object response) {
                        return (QnaListItem) ((WebResponse2) response).getData();
                    }
                })).o(subject));

        return  subject.c();
    }

}
