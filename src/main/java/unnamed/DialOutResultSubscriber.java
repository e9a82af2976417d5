package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

/**
 * Ends the phone-participation dialog's dial-out wait: the spinner stops and the controls unlock;
 * a placed call closes the dialog, anything else shows that dialing the number failed.
 */
public class DialOutResultSubscriber extends ApiSubscriber<WebResponse2> {
    public final PhoneParticipateDialog dialog;
    public final String telNo;

    public DialOutResultSubscriber(PhoneParticipateDialog dialog, String telNo) {
        this.dialog = dialog;
        this.telNo = telNo;
    }

    public void stopProgress() {
        dialog.progressView.clearAnimation();
        dialog.progressView.setVisibility(View.GONE);
        dialog.setControlsEnabled(true);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError("DialOutResultSubscriber onError : " + e);
        stopProgress();
        PhoneParticipateDialog.showDialFailedDialog(dialog, telNo);
    }

    @Override
    public void onNext(WebResponse2 response) {
        stopProgress();
        if (response != null && ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            dialog.dismissDialog();
        } else {
            PhoneParticipateDialog.showDialFailedDialog(dialog, telNo);
        }
    }
}
