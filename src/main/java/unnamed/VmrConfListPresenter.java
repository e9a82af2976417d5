/*
 * Fetches upcoming conferences and updates the fragment from the result. loadConfList builds the
 * query and runs the request on the io scheduler, with results delivered on the main thread. Each
 * response passes through a MapFunc-wrapped callback bound to the conference model and is
 * republished through a ResultSubject. The presenter listens on that subject and, by status code,
 * refreshes the list, shows a dialog or reports a connection error.
 */
package unnamed;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.vo.UpcomingConfListInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponseInfo;

import java.util.HashMap;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class VmrConfListPresenter {

    public final VmrConfListFragment view;

    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public VmrConfListPresenter(VmrConfListFragment view) {
        this.view = view;
    }

    public void loadConfList() {
        ConferenceModel model = (ConferenceModel) AppContext2.conferenceModel;
        ResultSubject relay = ResultSubject.create();
        // The query asks for statuses 10 and 20, repetition type 1 and no type A, and only page 1
        // with up to 100 entries, so further entries are not fetched.
        HashMap params = ViewHelpers.newLinkedMap("statuses", "10,20");
        params.put("page", 1);
        params.put("size", 100);
        params.put("repetitionTypes", "1");
        params.put("excludeConferenceTypes", "A");
        // The request runs on the io scheduler; its result is passed on through the relay
        Observable request = ApiClient.getApiService().getUpcomingConferences(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        UpcomingConfListCallback2 handler = new UpcomingConfListCallback2(model);
        // The request's subscription lives in the model's set, while the relay listener lives in
        // this presenter's set, so each owner unsubscribes its own side.
        model.subscriptions.add(request.lift(new MapFunc<>(handler)).subscribe(relay));
        subscriptions.add(relay.asObservable()
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        Logger3.logError(error.getMessage());
                        // A failed request is logged and the fragment shows a connection error.
                        // onCompleted does nothing.
                        view.showConnectionError();
                    }

                    @Override
                    public void onNext(Object result) {
                        WebResponseInfo infoList = (UpcomingConfListInfo) result;
                        // Every non-zero status code, 200 included, is logged with its result code
                        // and message before the switch acts on it.
                        if (infoList.getStatusCode() != 0) {
                            final String error = ViewHelpers.newBuilderOne("VmrConfListPresenter.requestGetVmrConfList : ").append(infoList.getResultCode()).append(" ").append(infoList.getMessage()).toString();
                            Logger3.logError(error);
                        }
                        switch (infoList.getStatusCode()) {
                            case 200:
                                view.refreshList();
                                break;
                            case 601:
                                // Statuses 601 and 900 show their dialogs only when the fragment's
                                // activity is a BaseCompatActivity. Any other status is ignored.
                                if (view.getActivity() instanceof BaseCompatActivity) {
                                    ((BaseCompatActivity) view.getActivity()).showLoggedInElsewhereDialog(((BaseCompatActivity) view.getActivity()));
                                }
                                break;
                            case 900:
                                if (view.getActivity() instanceof BaseCompatActivity) {
                                    ((BaseCompatActivity) view.getActivity()).showSessionEndedDialog(((BaseCompatActivity) view.getActivity()));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }));
    }
}
