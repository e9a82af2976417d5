/*
 * Handles one page of the upcoming-conference list. Status 200 records the total page count, tells
 * the view the list loaded, and marks the last page. Status 601 and 900 show logged-elsewhere and
 * session-ended dialogs, and anything else shows a load failure.
 */
package unnamed;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.vo.UpcomingConfListInfo;

public class UpcomingConfListCallback extends ApiSubscriber {

  public final ConferenceListPresenter presenter;
  /**
   * The page number that was requested, stored as the current page only after a 200 reply.
   */
  public final int page;


  public UpcomingConfListCallback(ConferenceListPresenter presenter, int page) {
    this.presenter = presenter;
    this.page = page;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    Logger.e(e.getMessage());
    // A transport failure shows the same load-failed state as an unknown status.
    presenter.view.showLoadFailed();
  }

  @Override
  public void onNext(Object obj) {
    UpcomingConfListInfo upcomingConfListInfo = (UpcomingConfListInfo) obj;
    // Logs the result code and message for any non-zero status, 200 included.
    if (upcomingConfListInfo.getStatusCode() != 0) {
      Logger.e(
          "UpcomingConfListPresenter.getUpcomingConfList : "
              + upcomingConfListInfo.getResultCode()
              + " "
              + upcomingConfListInfo.getMessage());
    }
    switch (upcomingConfListInfo.getStatusCode()) {
      case 200: {
        // The total page count is refreshed on every successful load. For example, with maxPage 3,
        // loading page 3 also calls onLastPageLoaded.
        presenter.upcomingTotalPages = upcomingConfListInfo.getMaxPage();
        presenter.view.onUpcomingConfListLoaded();
        // Compares the page just loaded against the total page count.
        if (page == presenter.upcomingTotalPages) {
          presenter.view.onLastPageLoaded();
        }
        // Set after the view callbacks, and only on success, so a failed load leaves the previous
        // page number in place.
        presenter.upcomingPage = page;
        break;
      }
      case 601: {
        // No dialog is shown when the view has no activity, such as when it is detached.
        BaseCompatActivity act =
            (BaseCompatActivity) presenter.view.getActivity();
        if (null != act) {
          act.showLoggedInElsewhereDialog(act);
        }
        break;
      }
      case 900: {
        BaseCompatActivity act =
            (BaseCompatActivity) presenter.view.getActivity();
        if (null != act) {
          act.showSessionEndedDialog(act);
        }
        break;
      }
      // Any status other than 200, 601 or 900 is treated as a load failure.
      default: {
        presenter.view.showLoadFailed();
        break;
      }
    }
  }
}
