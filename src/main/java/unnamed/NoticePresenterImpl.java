package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.vo.NoticeList;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the notice list of the settings' notice page into its adapter.
 */
public class NoticePresenterImpl {
    public final NoticeFragment view;
    public final NoticeAdapter adapter;
    public CompositeSubscription subscriptions;

    public NoticePresenterImpl(NoticeFragment view, NoticeAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    /**
     * Requests every notice in the app's language; a failed request ends as an empty list, which
     * shows the empty message.
     */
    public void load() {
        ApiService apiService = (ApiService) AppContext2.desktopMode;
        view.progressBar.setVisibility(View.VISIBLE);
        subscriptions.add(ApiClient.getApiService().getNotices("ALL", AppContext.getLanguageCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .lift(new MapFunc<>(new NoticeListMapper(apiService)))
                .lift(new FlatMapFunc<>(new ActionFunc(new ErrorToNoticeFunc(apiService))))
                .subscribe(new ApiSubscriber() {
                    @Override
                    public void onNext(Object object) {
                        NoticeList list = (NoticeList) object;
                        adapter.notices = list == null || list.getNoticeList() == null
                                ? new ArrayList<>() : list.getNoticeList();
                        view.llEmptyNotice.setVisibility(adapter.notices.isEmpty() ? View.VISIBLE : View.GONE);
                        view.hideProgressAndRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideProgressAndRefresh();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
