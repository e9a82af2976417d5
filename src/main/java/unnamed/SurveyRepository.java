/*
 * Wraps three API calls (survey, survey result and conference Q&A) in one pattern. Each call runs
 * on an io thread, delivers on the Android main thread, is mapped from the WebResponse2 wrapper to
 * its data, and feeds a fresh ResultSubject whose observable is returned. Every subscription goes
 * into the shared CompositeSubscription, so unsubscribing it stops all pending requests at once.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.vo.QnaListItem;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class SurveyRepository implements ApiService3 {

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public Observable<SurveyInfo> fetchSurvey(String id){

        ResultSubject subject = ResultSubject.create();
        // The request is subscribed here, when the method is called, not when the caller
        // subscribes to the returned observable.
        subscriptions.add(ApiClient.getApiService().getSurvey(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new ResponseMapper() {
            @Override
            public Object call(Object response) {
                // The cast is checked only when data arrives; a payload of another type fails with
                // a ClassCastException at this point.
                return (SurveyInfo) ((WebResponse2) response).getData();
            }
        })).subscribe(subject));

        return  subject.asObservable();
    }

    public Observable<SurveyInfo> fetchSurveyDetail(String key) {

        ResultSubject subject = ResultSubject.create();
        subscriptions.add(ApiClient.getApiService().getSurveyResult(key)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new ResponseMapper() {
                    @Override
                    public Object call(Object response) {
                        return (SurveyInfo) ((WebResponse2) response).getData();
                    }
                })).subscribe(subject));

        return  subject.asObservable();
    }

    public Observable<QnaListItem> fetchQnaItem(String key) {
        ResultSubject subject = ResultSubject.create();
        subscriptions.add(ApiClient.getApiService().getConferenceQna(key)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new ResponseMapper() {
                    @Override
                    public Object call(Object response) {
                        return (QnaListItem) ((WebResponse2) response).getData();
                    }
                })).subscribe(subject));

        return  subject.asObservable();
    }

}
