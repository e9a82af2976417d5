/*
 * Handles the latest-notice check. It logs either that no notice came back or the notice's article
 * number. When a notice exists it clears the pending flag on the ApiService held in
 * AppContext2.desktopMode. It refreshes the fragment's adapter in both cases.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.NoticeInfo;

public class NoticeSavedSubscriber extends ApiSubscriber {
    public final ConnectionHolder presenter;

    public NoticeSavedSubscriber(ConnectionHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {

        NoticeInfo noticeInfo = (NoticeInfo) o;

        if (noticeInfo == null) {
            ConnectionHolder.logMessage(presenter, "checkIfLatestNoticeSaved(): notice is null");
        } else {
            ConnectionHolder.logMessage(presenter, ViewHelpers.newBuilderOne("checkIfLatestNoticeSaved(): ").append(noticeInfo.getArticleNo()).toString());

            ((ApiService) AppContext2.desktopMode).pending = false;
        }

        presenter.fragment.adapter.notifyDataSetChanged();
    }
}
