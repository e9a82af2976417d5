/*
 * Drives the in-meeting survey add-on screen by issuing survey API requests and pushing each
 * outcome into the SubAddOnFragment. Every request has the same shape. An API observable is
 * subscribed on the IO scheduler and observed on the Android main thread. It is lifted through
 * MapFunc with a mapper bound to the shared survey repository and fed into a fresh ResultSubject.
 * The upstream subscription is held by the repository, while this presenter's subscriber to the
 * subject is held in its own composite. Results then drive the fragment's progress dialog, error
 * layout, adapter items, notify flag and section flag, or a UI bus event. Some results start
 * follow-up requests through the same pattern.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.inmeeting.view.AddonListAdapter;
import com.lansabex.meeting.inmeeting.view.SubAddOnFragment;
import com.lansabex.meeting.inmeeting.vo.SurveyInfo;
import com.lansabex.meeting.inmeeting.vo.SurveyListItem;
import com.lansabex.meeting.inmeeting.vo.SurveyListResponse;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.List;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 부가기능 설문조사 화면을 제어한다.
 */
public class SurveyPresenter2 {
    //==========================================================================
    // # Fields
    //==========================================================================

    public final SubAddOnFragment fragment;

    /**
     * Collects the presenter-side subscriptions to each ResultSubject, including those started
     * from nested callbacks, so they can be unsubscribed together as one CompositeSubscription.
     */
    public final CompositeSubscription subscriptions =
            new CompositeSubscription();

    //==========================================================================
    // # Constructors
    //==========================================================================

    public SurveyPresenter2(SubAddOnFragment fragment) {
        this.fragment = fragment;
    }

    //==========================================================================
    // # Public Methods
    //==========================================================================

    public void loadSurveyInfo(String srvyId) {
        // The dialog is shown before the request starts and is hidden only from onCompleted or
        // onError below.
        fragment.setDialogVisible(true);

        // The repository is read from the global AppContext2 field and cast on every call, so it
        // must already hold a SurveyRepository or this cast throws ClassCastException.
        SurveyRepository repository =
                (SurveyRepository) AppContext2.surveyRepository;
        // The subject sits between the repository-owned upstream and the presenter-owned
        // downstream, so each side can be unsubscribed through its own composite.
        ResultSubject subject = ResultSubject.create();
        Observable observable = ApiClient.getApiService().getSurvey(srvyId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Adding to the repository's composite ties the network call's lifetime to the repository
        // rather than to this presenter.
        repository.subscriptions.add(observable
                .lift(new MapFunc<>(new SurveyInfoMapper2(repository)))
                .subscribe(subject));

        subscriptions.add(
                subject.asObservable()
                        .subscribe(
                                new ApiSubscriber() {
                                    @Override
                                    public void onCompleted() {
                                        fragment.setDialogVisible(false);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        // Only the message is logged; the user sees the generic
                                        // connection error whatever the cause.
                                        Logger3.logDebug(throwable.getMessage());
                                        fragment.setDialogVisible(false);
                                        fragment.showConnectionError();
                                    }

                                    @Override
                                    public void onNext(Object result) {
                                        // The cast assumes SurveyInfoMapper2 emits SurveyInfo; any
                                        // other type throws ClassCastException inside onNext.
                                        SurveyInfo surveyInfo =
                                                (SurveyInfo)result;
                                        String surveyStatusCode =
                                                surveyInfo.getSrvyRspsPrgsCd();
                                        // TextUtils.equals is null-safe, so a missing status code
                                        // falls into the else branch and triggers the responses
                                        // request.
                                        if (TextUtils.equals(surveyStatusCode,
                                                "01")) {
                                            fragment.showSurveyResult(surveyInfo);
                                        } else {
                                            // The outer presenter is captured explicitly because
                                            // this code runs inside the anonymous ApiSubscriber,
                                            // where this refers to the subscriber.
                                            SurveyPresenter2 presenter =
                                                    SurveyPresenter2.this;
                                            SurveyRepository resultRepository =
                                                    (SurveyRepository) AppContext2.surveyRepository;
                                            ResultSubject resultSubject = ResultSubject.create();
                                            // The second request uses the id from the returned
                                            // SurveyInfo rather than the srvyId argument, and
                                            // SurveyCreationSubscriber receives both the presenter
                                            // and that SurveyInfo.
                                            Observable resultObservable = ApiClient.getApiService()
                                                    .getSurveyResponses(surveyInfo.getSrvyId())
                                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                            resultRepository.subscriptions.add(resultObservable
                                                    .lift(new MapFunc<>(new SurveyCreationMapper(resultRepository)))
                                                    .subscribe(resultSubject));
                                            presenter.subscriptions.add(resultSubject.asObservable()
                                                    .subscribe(new SurveyCreationSubscriber(
                                                            presenter, surveyInfo)));
                                        }
                                    }
                                }));
    }

    /**
     * Unlike the other loaders, no progress dialog is shown for the list request.
     */
    public void loadSurveyList() {
        SurveyRepository repository =
                (SurveyRepository) AppContext2.surveyRepository;
        ResultSubject subject = ResultSubject.create();
        Observable observable = ApiClient.getApiService().getSurveysIn()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        repository.subscriptions.add(observable
                .lift(new MapFunc<>(new SurveyListCallback(repository)))
                .subscribe(subject));

        subscriptions.add(subject.asObservable()
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger3.logDebug(throwable.getMessage());
                        // 8 and 0 are Android's View.GONE and View.VISIBLE, so a failure hides the
                        // list and reveals the error layout.
                        fragment.mAddOnListView.setVisibility(8);
                        fragment.mListErrorLayout.setVisibility(0);
                    }

                    @Override
                    public void onNext(Object object) {
                        SurveyListResponse response =
                                (SurveyListResponse)object;
                        List<SurveyListItem> list = response.getDataList();

                        // The list is made visible and the adapter emptied before the null check,
                        // so an empty or null response leaves an empty visible list with the
                        // notify flag and section flag unchanged.
                        fragment.mAddOnListView.setVisibility(0);
                        fragment.mListErrorLayout.setVisibility(8);
                        AddonListAdapter adapter = fragment.addonAdapter;
                        adapter.surveyItems.clear();
                        adapter.notifyDataSetChanged();

                        if (list == null || list.size() == 0) {
                            return;
                        }

                        // Chairman sessions show every item and may fire end requests, while other
                        // sessions only see a filtered subset.
                        if (fragment.session.isChairman()) { // 의장
                            AddonListAdapter chairmanAdapter =
                                    fragment.addonAdapter;
                            chairmanAdapter.surveyItems.clear();
                            chairmanAdapter.surveyItems.addAll(list);
                            chairmanAdapter.notifyDataSetChanged();

                            // One list can start up to two requests per item, and these requests
                            // are independent and not awaited. For example, an item with status
                            // "004" and share code "02" fires both endSurvey and
                            // endSurveyResultStats.
                            for (SurveyListItem item : list) {
                                if (TextUtils.equals(item.getSrvyStatsCd(),
                                        "004")) {
                                    // The subscription is added to the fragment's surveyActions
                                    // presenter, which is not necessarily this instance.
                                    SurveyPresenter2 presenter =
                                            fragment.surveyActions;
                                    String srvyId = item.getSrvyId();
                                    SurveyRepository statusRepository =
                                            (SurveyRepository) AppContext2.surveyRepository;
                                    ResultSubject statusSubject = ResultSubject.create();
                                    Observable statusObservable = ApiClient.getApiService()
                                            .endSurvey(srvyId)
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                    statusRepository.subscriptions.add(statusObservable
                                            .lift(new MapFunc<>(new SurveyInfoMapper2(statusRepository)))
                                            .subscribe(statusSubject));
                                    presenter.subscriptions.add(statusSubject.asObservable()
                                            .subscribe(new SurveySubscriber(presenter)));
                                }

                                if (TextUtils.equals(
                                        item.getSrvyRsltShrStatsCd(), "02")) {
                                    SurveyPresenter2 presenter =
                                            fragment.surveyActions;
                                    String srvyId = item.getSrvyId();
                                    SurveyRepository sharedRepository =
                                            (SurveyRepository) AppContext2.surveyRepository;
                                    ResultSubject sharedSubject = ResultSubject.create();
                                    Observable sharedObservable = ApiClient.getApiService()
                                            .endSurveyResultStats(srvyId)
                                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                    sharedRepository.subscriptions.add(sharedObservable
                                            .lift(new MapFunc<>(new SurveyInfoMapper2(sharedRepository)))
                                            .subscribe(sharedSubject));
                                    presenter.subscriptions.add(sharedSubject.asObservable()
                                            .subscribe(new SurveySubscriber(presenter)));
                                }

                                // This runs on each iteration and resets the notify flag and
                                // section flag to false; the values computed after the loop
                                // override them.
                                AddonListAdapter itemAdapter =
                                        fragment.addonAdapter;
                                itemAdapter.showNotify = false;
                                itemAdapter.notifyDataSetChanged();
                                fragment.sectionFlags[0] = false;
                                fragment.updateVisibility();
                            }
                        } else {
                            // Non-chairman sessions append every item whose status is not "002" to
                            // the already cleared adapter list, preserving server order.
                            for (SurveyListItem item : list) {
                                if (!TextUtils.equals(item.getSrvyStatsCd(),
                                        "002")) {
                                    AddonListAdapter itemAdapter =
                                            fragment.addonAdapter;
                                    itemAdapter.surveyItems.add(item);
                                    itemAdapter.notifyDataSetChanged();
                                }
                            }
                        }

                        fragment.addonAdapter.notifyDataSetChanged();

                        // Both roles end here, so the final notify flag and section flag come only
                        // from containsLoadingItem on the unfiltered response list.
                        boolean isLoading = containsLoadingItem(list);
                        AddonListAdapter resultAdapter =
                                fragment.addonAdapter;
                        resultAdapter.showNotify = isLoading;
                        resultAdapter.notifyDataSetChanged();
                        fragment.sectionFlags[0] = isLoading;
                        fragment.updateVisibility();
                    }
                }));
    }

    /**
     * Items with status "010" go straight to shareSurvey, which shows its own dialog. All other
     * items fetch progress stats and hand this presenter to SurveyCallback.
     */
    public void handleSurveyItem(SurveyListItem item) {
        // 설문 결과 공유 가능 상태
        if (TextUtils.equals(item.getSrvyStatsCd(),
                "010")) {
            shareSurvey(item.getSrvyId());
        } else {
            String srvyId = item.getSrvyId();
            fragment.setDialogVisible(true);

            SurveyRepository repository =
                    (SurveyRepository) AppContext2.surveyRepository;
            ResultSubject subject = ResultSubject.create();
            Observable observable = ApiClient.getApiService().getSurveyProgressStats(srvyId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            repository.subscriptions.add(observable
                    .lift(new MapFunc<>(new SurveyInfoMapper2(repository)))
                    .subscribe(subject));
            subscriptions.add(subject.asObservable()
                    .subscribe(new SurveyCallback(this)));
        }
    }

    /**
     * Unlike the other requests, this one relies on the repository's fetchSurveyDetail to build
     * the observable, so scheduling and mapping are decided there.
     */
    public void shareSurvey(String srvyId) {
        fragment.setDialogVisible(true);

        subscriptions.add(((SurveyRepository) AppContext2.surveyRepository)
                .fetchSurveyDetail(srvyId).subscribe(
                        new ApiSubscriber() {
                            @Override
                            public void onCompleted() {
                                fragment.setDialogVisible(false);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                Logger3.logError(throwable.getMessage());
                                fragment.setDialogVisible(false);

                                // The error body is parsed from the throwable; a null parse result
                                // or a missing result code is treated as a plain connection
                                // failure.
                                WebResponse2 webResponse =
                                        ErrorBodyParser
                                                .getErrorResponse(throwable);

                                if (webResponse == null ||
                                        webResponse.getResultCode() == null) {
                                    fragment.showConnectionError(); // 결과 코드가 없는 경우
                                } else {
                                    // Only a result code equal to ResultCode.SURVEY_FORBIDDEN.code
                                    // gets the specific share-ended message dialog; every other
                                    // code falls back to the connection error.
                                    if (TextUtils.equals(
                                            ResultCode.
                                                    SURVEY_FORBIDDEN.code,
                                            webResponse.getResultCode())) {
                                        DialogManager.getInstance()
                                                .showMessageDialog(fragment.getActivity(),
                                                        R.string.st_survey_share_end_text,
                                                        null);
                                    } else {
                                        fragment.showConnectionError();
                                    }
                                }
                            }

                            @Override
                            public void onNext(Object object) {
                                // The cast assumes fetchSurveyDetail emits SurveyInfo.
                                final SurveyInfo surveyInfo =
                                        (SurveyInfo)object;
                                // The dialog is hidden in onNext as well as in onCompleted, so it
                                // is already gone before the event is posted.
                                fragment.setDialogVisible(false);
                                // The SurveyInfo is handed to whatever listens on UiEventBus for
                                // event id 70301 rather than to the fragment directly.
                                UiEventBus.sendObjectEvent(70301, surveyInfo);
                            }
                        }));
    }

    //==========================================================================
    // # Private Methods
    //==========================================================================

    private boolean containsLoadingItem(List<SurveyListItem> list) {
        // Returns true at the first item whose status is "004" or whose share code is "02", and
        // false for an empty list. For example, the list [status "003" share "01", status "004"]
        // returns true at the second item.
        for (SurveyListItem item : list) {
            if (TextUtils.equals(item.getSrvyStatsCd(),
                    "004")) {
                return true;
            } else if (TextUtils.equals(item.getSrvyRsltShrStatsCd(),
                    "02")) {
                return true;
            }
        }

        return false;
    }
}
