/*
 * Submits a status change for a Q&A answer and reports the outcome to the ChairmanQnaFragment.
 * submitAnswer shows the loading state and puts the status under key befRspsStatsCd. It then posts
 * the status to the given url through the API service, on the io scheduler, and observes the
 * result on the Android main thread. The response is lifted through a QnaResponseHandler built on
 * the survey repository. It is then passed to ViewHelpers.chainAndCallback with the repository's
 * own subscriptions, and the resulting subscription is kept in this presenter's set.
 */
package unnamed;

import com.lansabex.meeting.inmeeting.view.ChairmanQnaFragment;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import java.util.HashMap;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

/**
 * Sends Q&A answers. Progress is hidden and the fragment closed on both success and error.
 */
public class ChairmanQnaPresenter {
    public final ChairmanQnaFragment fragment;
    /**
     * Each submitAnswer call adds its subscription here.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public ChairmanQnaPresenter(ChairmanQnaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every call starts a new request; overlapping calls are not merged.
     */
    public void submitAnswer(String url, String status) {
        fragment.setLoadingVisible(true);

        HashMap<String, String> answer = new HashMap<>();
        answer.put("befRspsStatsCd",status);

        SurveyRepository repository = (SurveyRepository) AppContext2.surveyRepository;
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        // The repository's subscription set is passed to chainAndCallback, while the returned
        // subscription goes into this presenter's set.
        CompositeSubscription repositorySubscriptions = repository.subscriptions;
        Observable request = ApiClient.getApiService().cancelQnaAnswerModifying(url, answer);
        QnaResponseHandler responseHandler = new QnaResponseHandler(repository);

        subscriptions.add(
                ViewHelpers.chainAndCallback(request.lift(new MapFunc<>(responseHandler)).subscribeOn(Schedulers.io()).observeOn(observeScheduler),
                        ResultSubject.create(), repositorySubscriptions)
                        .subscribe(new ApiSubscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                fragment.setLoadingVisible(false);
                                final WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(e);
                                // A message is shown only when the error body parses and has a
                                // result code. The fragment closes either way.
                                if(errorResponse != null && errorResponse.getResultCode() != null) {
                                    fragment.showToast(errorResponse.getMessage());
                                }
                                fragment.closeFragment();
                            }

                            @Override
                            public void onNext(Object o) {
                                WebResponse2 webResponse2 = (WebResponse2) o;

                                // The response content is not checked; any emitted value counts as
                                // success.
                                fragment.setLoadingVisible(false);

                                fragment.closeFragment();

                            }

                        }));
    }
}
