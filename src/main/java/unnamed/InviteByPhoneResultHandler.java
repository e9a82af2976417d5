package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import android.view.View;

import com.lansabex.sdsmeeting.R;

/**
 * The answer to inviting one phone number: on success the dialog closes; otherwise the inputs come
 * back with the server's message (or the generic one) under the number.
 */
public class InviteByPhoneResultHandler extends ApiSubscriber<WebResponse2> {
    public final InviteByPhoneDialog dialog;
    public final String phone;

    public InviteByPhoneResultHandler(InviteByPhoneDialog dialog, String phone) {
        this.dialog = dialog;
        this.phone = phone;
    }

    @Override
    public void onNext(WebResponse2 response) {
        dialog.progressImage.clearAnimation();
        dialog.progressImage.setVisibility(View.GONE);
        if (response != null && ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
            Logger3.logInfo(InviteByPhoneDialog.TAG + " invited " + phone);
            dialog.dismissAllowingStateLoss();
            return;
        }
        dialog.countrySpinner.setEnabled(true);
        dialog.phoneEditText.setEnabled(true);
        dialog.inviteButton.setEnabled(true);
        dialog.cancelButton.setEnabled(true);
        dialog.phoneEditText.setBackgroundResource(R.drawable.edittext_bg_error);
        if (response != null && response.getMessage() != null && !response.getMessage().isEmpty()) {
            dialog.errorText.setText(response.getMessage());
        } else {
            dialog.errorText.setText(R.string.st_temporarily_unable_to_connect_to_the_server_please_try_again_later);
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError(InviteByPhoneDialog.TAG + " invite : " + e.getMessage());
    }

    @Override
    public void onCompleted() {
    }
}
