/*
 * Handles one page of the expired conference list. On success it stores the total page count and
 * the loaded page on the presenter, and tells the view about the load and, when reached, the last
 * page. Session codes bring up account dialogs, and other codes or errors show a load failure.
 */
package unnamed;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.vo.UpcomingConfListInfo;

public class UpcomingExpiredListSubscriber extends ApiSubscriber {
  public final ConferenceListPresenter presenter;
  /**
   * The page number this subscriber requested. It becomes the presenter's current expired page
   * only after a 200 response.
   */
  public final int page;

  public UpcomingExpiredListSubscriber(final ConferenceListPresenter conferenceListPresenter, final int page) {
    this.presenter = conferenceListPresenter;
    this.page = page;
  }

  @Override public void onCompleted() {
  }

  @Override public void onError(final Throwable e) {
    Logger3.logError(e.getMessage());
    this.presenter.view.showLoadFailed();
  }

  @Override public void onNext(final Object result) {
    final UpcomingConfListInfo upcomingConfListInfo = (UpcomingConfListInfo)result;
    // Any non-zero code is logged, including 200, which is then handled as success.
    if (upcomingConfListInfo.getStatusCode() != 0) {
      Logger3.logError(ViewHelpers.newBuilderOne("UpcomingConfListPresenter.getExpiredConfList : ").append(upcomingConfListInfo.getResultCode()).append(" ").append(upcomingConfListInfo.getMessage()).toString());
    }
    switch (upcomingConfListInfo.getStatusCode()) {
      case 200: {
        // The total is stored before the comparison below. A response with max page 4 for page 4
        // marks the last page, while page 2 only reports a normal load.
        this.presenter.expiredTotalPages = upcomingConfListInfo.getMaxPage();
        this.presenter.view.onListLoaded();
        // Compares the page just loaded against the total page count.
        if (this.page == this.presenter.expiredTotalPages) {
          this.presenter.view.onLastPageLoaded();
        }
        this.presenter.expiredPage = this.page;
        break;
      }
      // 601 asks the user about a login elsewhere; 900 reports an ended session. Neither calls
      // showLoadFailed, and nothing is shown if the activity is gone.
      case 601: {
        final BaseCompatActivity baseCompatActivity = (BaseCompatActivity)this.presenter.view.getActivity();
        if (baseCompatActivity != null) {
          baseCompatActivity.showLoggedInElsewhereDialog(baseCompatActivity);
        }
        break;
      }
      case 900: {
        final BaseCompatActivity baseCompatActivity2 = (BaseCompatActivity)this.presenter.view.getActivity();
        if (baseCompatActivity2 != null) {
          baseCompatActivity2.showSessionEndedDialog(baseCompatActivity2);
          break;
        }
        break;
      }
      default: {
        this.presenter.view.showLoadFailed();
        break;
      }
    }
  }
}
