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
 * Sends Q&A answers. Progress is hidden and the fragment refreshed on both success and error.
 */
public class ChairmanQnaPresenter {
    public final ChairmanQnaFragment fragment;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public ChairmanQnaPresenter(ChairmanQnaFragment fragment) {
        this.fragment = fragment;
    }

    public void submitAnswer(String url, String status) {
        fragment.showProgress(true);

        HashMap<String, String> answer = new HashMap<>();
        // The status code is sent under the key "befRspsStatsCd".
        answer.put("befRspsStatsCd",status);

        MeetingRepositoryImpl repository = (MeetingRepositoryImpl) Repositories.meetingRepository;
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        CompositeSubscription repositorySubscriptions = repository.subscriptions;
        Observable request = ApiClient.getApiService().cancelQnaAnswerModifying(url, answer);
        QnaResponseHandler responseHandler = new QnaResponseHandler(repository);

        // The request runs on the io scheduler and its results are delivered through
        // observeScheduler.
        subscriptions.add(
                RxUtils.bind(request.lift(new MappingOperator<>(new MappingFunction(responseHandler))).subscribeOn(Schedulers.io()),
                        observeScheduler, repositorySubscriptions)
                        .subscribe(new ApiSubscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                fragment.showProgress(false);
                                final WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(e);
                                // A message is shown only when the error body parses and has a
                                // result code. The refresh still happens either way.
                                if(errorResponse != null && errorResponse.getResultCode() != null) {
                                    fragment.showErrorMessage(errorResponse.getMessage());
                                }
                                fragment.refresh();
                            }

                            @Override
                            public void onNext(Object o) {
                                WebResponse2 webResponse2 = (WebResponse2) o;

                                fragment.showProgress(false);

                                fragment.refresh();

                            }

                        }));
    }
}
