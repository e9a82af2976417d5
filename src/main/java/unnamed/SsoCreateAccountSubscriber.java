/*
 * Handles the reply to an SSO account-creation request. A success result code goes straight on to
 * SSO sign-in with the stored values. Other outcomes are logged and shown as a connection error,
 * except the already-a-member code, which gets its own dialog. Every callback turns off the
 * progress indicator.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

public class SsoCreateAccountSubscriber extends ApiSubscriber {
    public final SsoLoginPresenter presenter;
    public final String emailAddress;
    public final String loginName;

    public SsoCreateAccountSubscriber(SsoLoginPresenter pPresenter, String pName, String pEmailAdfress) {
        this.presenter = pPresenter;
        this.emailAddress = pName;
        this.loginName = pEmailAdfress;
    }

    @Override
    public void onCompleted() {
        this.presenter.view.showProgress(false);
    }

    @Override
    public void onError(Throwable e) {
        this.presenter.view.showProgress(false);
        // Falls back to the internal-server-error code and an empty message when the error carries
        // no parsable response body.
        String errCode = ResultCode.INTERNAL_SERVER_ERROR.code;
        String errMessage = "";
        WebResponse2 errBody = ErrorBodyParser.getErrorResponse(e);
        if (errBody != null) {
            errCode = errBody.getResultCode();
            errMessage = errBody.getMessage();
        }
        SsoLoginPresenter.logError(this.presenter, "SSOLoginPresenter.requestCreateAccountWithSSO onError : "
                + errCode + ' ' + errMessage);
        if (ResultCode.ALREADY_MEETING_MEMBER.code.equals(errCode)) {
            // Only this code gets a dialog whose single confirm button just dismisses it; no
            // second button is supplied.
            this.presenter.view.showDialogById(R.string.st_mail_address_is_invalid_or_already_use,
                    R.string.st_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    },
                    R.string.st_null, null, true);
        } else {
            this.presenter.view.showConnectionError();
        }
    }

    @Override
    public void onNext(Object obj) {
        WebResponse2 response = (WebResponse2) obj;
        this.presenter.view.showProgress(false);
        if (response.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
            this.presenter.requestSsoSignIn(this.emailAddress, this.loginName, true, false);
        } else {
            // The server's code and message are logged, but the user sees only the generic
            // connection error.
            SsoLoginPresenter.logError(this.presenter,
                    new StringBuilder("SSOLoginPresenter.requestCreateAccountWithSSO : ")
                            .append(response.getResultCode()).append(' ')
                            .append(response.getMessage()).toString());
            this.presenter.view.showConnectionError();
        }
    }
}
