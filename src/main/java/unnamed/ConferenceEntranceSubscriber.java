/*
 * Handles the server reply to a conference-entrance check for a presenter. A success result passes
 * the member count, the web and document mode flags and the maximum attendee count to the
 * presenter. When the signed-in user's MDM value is 3, an asynchronous device-management check
 * must pass first. A non-OK result code and a stream error both end in the same
 * temporary-connection error dialog.
 */
package unnamed;

import com.lansabex.meeting.outmeeting.vo.ConferenceEntrancePossibleInfo;
import com.lansabex.sdsmeeting.R;

public class ConferenceEntranceSubscriber extends ApiSubscriber{

    public final EntrancePresenter presenter;
    public final int memberCount;

    public ConferenceEntranceSubscriber(EntrancePresenter presenter, int memberCount){
        this.presenter = presenter;
        this.memberCount = memberCount;
    }

    @Override
    public void onNext(Object obj) {
        final ConferenceEntrancePossibleInfo possibleInfo =
                (ConferenceEntrancePossibleInfo) obj;
        // The loading dialog is closed before branching, so every outcome of onNext starts without
        // it.
        this.presenter.view.dismissLoadingDialog();
        if (ResultCode.OK_SUCCESS.code.equals(possibleInfo.getResultCode())) {
            // MDM value 3 needs an extra check before entry. A new loading dialog covers that
            // check and is closed again in its callback.
            if (((SignInHolder) AppContext2.signInHolder)
                    .signInInfo.getMdm() == 3){
                Logger3.logError("ax0 [MD] " + "MDM Policy 3. Check is needed.");
                this.presenter.view.showLoadingDialog();
                int count = this.memberCount;
                EmmAgentChecker.checkEnableToUseMeeting2(
                        (errorCode, errorMessage) -> {
                            this.presenter.view.dismissLoadingDialog();
                            // Error code 0 lets entry go ahead with the same values as the plain
                            // path. Any other code shows the exception popup with the returned
                            // message, and the presenter is not called.
                            if (errorCode == 0) {
                                this.presenter.onEntranceCheck(count,
                                        possibleInfo.isWebModeAvailable(),
                                        possibleInfo.isDocumentModeAvailable(),
                                        false,
                                        possibleInfo.getMaxAttendCount());
                            } else {
                                DialogManager.getInstance().showEmmExceptionPopup2(errorCode, errorMessage);
                            }
                        }
                );
            } else{
                this.presenter.onEntranceCheck(this.memberCount,
                        possibleInfo.isWebModeAvailable(),
                        possibleInfo.isDocumentModeAvailable(),
                        false,
                        possibleInfo.getMaxAttendCount());
            }
        } else {
            // Any non-OK result code is shown as the generic temporary server error; the server's
            // own message is not displayed.
            this.presenter.view.showErrorDialog(
                this.presenter.view.getString(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later));
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError(e.getMessage());
        // Errors are logged, the dialog is closed, and the same generic error as a failed result
        // code is shown.
        this.presenter.view.dismissLoadingDialog();
        this.presenter.view.showErrorDialog(
                this.presenter.view.getString(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later));

    }

    @Override
    public void onCompleted() {
        this.presenter.view.dismissLoadingDialog();
    }
}
