/*
 * Loads one notice article and writes it into a NoticeDetailView. loadNotice builds a request on
 * ApiClient's service that runs on the io scheduler and delivers on the main thread. The request
 * is lifted through a NoticeMapper map and a NoticeDetailErrorMapper flat map, then pushed into a
 * ResultSubject. An ApiSubscriber on that subject fills the title, date and content views. Its
 * subscription goes into the subscriptions field, which must be set before loadNotice is called.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.NoticeDetailInfo;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class NoticePresenter {
    public final NoticeDetailView view;
    public CompositeSubscription subscriptions;

    public NoticePresenter(NoticeDetailView detailView) {
        view = detailView;
    }

    /**
     * Logs under tag "ts0"; a null presenter makes throw null raise a NullPointerException.
     */
    public static void log(final NoticePresenter noticePresenter, String message) {
        if (noticePresenter == null) {
            throw null;
        }
        ViewHelpers.logDebugWithString("ts0", message);
    }

    public void loadNotice(int articleNo) {
        CompositeSubscription subscriptions = this.subscriptions;
        // AppContext2.desktopMode is cast to ApiService and given to both mappers; if it is null,
        // a NullPointerException is thrown before any request is made.
        ApiService apiService = (ApiService) AppContext2.desktopMode;

        if (apiService == null) {
            throw null;
        }

        // The chain is subscribed into the subject first, and the view's subscriber attaches to
        // the subject's observable afterwards.
        ResultSubject resultSubject = ResultSubject.create();
        Observable observable = ApiClient.getApiService().getNoticeDetail(articleNo, AppContext.getLanguageCode()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        NoticeMapper noticeMapper = new NoticeMapper(apiService);
        Observable observable2 = observable.lift(new MapFunc<>(noticeMapper));
        NoticeDetailErrorMapper noticeResponseHandler = new NoticeDetailErrorMapper(apiService);
        ActionFunc action = new ActionFunc(noticeResponseHandler);
        observable2.lift(new FlatMapFunc<>(action)).subscribe(resultSubject);
        Observable observable3 = resultSubject.asObservable();
        ApiSubscriber observer = new ApiSubscriber() {
            @Override
            public void onNext(Object object) {
                NoticeDetailInfo noticeDetailInfo = (NoticeDetailInfo) object;
                if (noticeDetailInfo == null) {
                    NoticePresenter.log(NoticePresenter.this, "getNotice(): notice is null");
                } else {
                    String prefix = "getNotice(): ";
                    StringBuilder builder = ViewHelpers.newBuilderOne(prefix);
                    builder.append(noticeDetailInfo.getArticleNo());
                    String string = builder.toString();
                    NoticePresenter.log(NoticePresenter.this, string);

                    NoticeDetailView view = NoticePresenter.this.view;
                    if (view == null) {
                        throw null;
                    }

                    // Each field is set only when present, so a missing one leaves that view's
                    // previous text.
                    if (noticeDetailInfo.getTitle() != null) {
                        view.titleView.setText(noticeDetailInfo.getTitle());
                    }

                    if (noticeDetailInfo.getRegDate() != null) {
                        // Only the part before the first space is kept, with dashes turned into
                        // slashes; e.g. "a-b-c d" shows as "a/b/c".
                        String[] split = noticeDetailInfo.getRegDate().split(" ");
                        String replaceAll = split[0].replaceAll("-", "/");
                        view.dateView.setText(replaceAll);
                    }

                    if (noticeDetailInfo.getContents() != null) {
                        view.contentView.setText(noticeDetailInfo.getContents());
                    }
                }
            }

            // Errors and completion are ignored, so a failed load leaves the views as they were.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onCompleted() {
            }
        };
        Subscription subscription = observable3.subscribe(observer);
        subscriptions.add(subscription);
    }
}
