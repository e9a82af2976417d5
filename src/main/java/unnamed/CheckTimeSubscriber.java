/*
 * Handles the result of a start-time check made while a conference is being modified, and drives
 * the fragment held by the presenter it is given. Every callback first hides the progress
 * indicator. A failed call becomes a result code, which falls back to the internal-server-error
 * code when no error body can be parsed, and that code is shown in an error dialog. A successful
 * response is still rejected when the start time is in the past or when any maintenance window is
 * listed. Otherwise the time dialog closes and the pending time choice becomes the selected one.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.view.ConferenceModificationFragment;
import com.lansabex.meeting.outmeeting.vo.CheckTimeResponse;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;

public class CheckTimeSubscriber extends ApiSubscriber {
  public final ConferenceModificationPresenter2 view;

  public CheckTimeSubscriber(ConferenceModificationPresenter2 view) {
    this.view = view;
  }

  @Override
  public void onError(Throwable e) {
    view.fragment.showProgress(false);
    // This is null when the throwable carries no parsable error body. The defaults below are then
    // kept, and the logged message is empty.
    final WebResponse2 errorResponse = ErrorBodyParser.getErrorResponse(e);
    String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
    String errorMessage = "";
    if (errorResponse != null) {
      resultCode = errorResponse.getResultCode();
      errorMessage = errorResponse.getMessage();
    }
    Logger3.logError("ConferenceModificationPresenter.checkPossibleTimeInfo : " + resultCode + " , errorMessage : " + errorMessage);
    view.fragment.showErrorDialog(resultCode);
  }

  @Override
  public void onNext(Object data) {
    final CheckTimeResponse response = (CheckTimeResponse) data;
    view.fragment.showProgress(false);
    // Only the OK code counts as success. Any other code goes to the error dialog unchanged.
    if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
      if (response.isStartTimeIsPast()) {
        view.fragment.showErrorDialog("ERRORCODE_CONFERENCE_IN_THE_PAST_TIME");
        return;
      }
      if (!response.getSystemMaintenances().isEmpty()) {
        view.fragment.showErrorDialog(ResultCode.SYSTEM_MAINTENANCE.code);
        return;
      }
      ConferenceModificationFragment fragment = view.fragment;
      ViewHelpers.logDebugBuilderTwo(new StringBuilder(), ConferenceModificationFragment.TAG, "onPossibleTimeInfo");
      fragment.timeDialog.dismiss();
      fragment.showProgress(false);
      // Copies the pending index into the static selected index and then uses it to pick the label
      // from totalTimeTexts, so the pending index must lie within that array's bounds.
      int index = ConferenceModificationFragment.selectedTimeIndex = ConferenceModificationFragment.pendingTimeIndex;
      fragment.totalTimeText.setText(fragment.totalTimeTexts[index]);
    } else {
      view.fragment.showErrorDialog(response.getResultCode());
    }
  }

  @Override
  public void onCompleted() {
    view.fragment.showProgress(false);
  }

}
