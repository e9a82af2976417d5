package unnamed;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;

import org.json.JSONObject;

/**
 * The answer to the check of a new password (the change screen's first step): accepted, the screen
 * asks for it again; refused, it says why.
 */
public class CheckPasswordObserver extends ApiSubscriber {
    public final PasswordChecker presenter;
    
    public CheckPasswordObserver(PasswordChecker changingPwPresenter) {
        presenter = changingPwPresenter;
    }
    
    @Override
    public void onError(Throwable e) {
        // If the error body cannot be parsed, the code stays INTERNAL_SERVER_ERROR and the message
        // stays empty.
        String message = "";
        // Loading is turned off first, so every error path ends the progress state.
        presenter.views.setProgressVisible(false);
        WebResponse2 webResponse = ErrorBodyParser.getErrorResponse(e);
        String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
        if (webResponse != null) {
         resultCode = webResponse.getResultCode();
         message = webResponse.getMessage();
        }
        PasswordChecker.log(presenter, "ChangingPwPresenter.checkPasswordValidation onError : " + resultCode + " " + message);
        // Only this code reads a detail type from the response data. Every other code shows the
        // generic error.
        if (ResultCode.UNACCEPTABLE_PASSWORD.code.equals(resultCode)) {
           // Stays -1 when the data is missing or is not valid JSON, because any exception is
           // caught below. optInt gives 0 when the key is absent.
           int i = -1;
           try {
              JSONObject jsonobj = new JSONObject(webResponse.getData().toString());
              i = jsonobj.optInt("unacceptableType");
           }
           catch (Exception je) {
              ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
           }
           ViewHelpers.logDebugWithInt("UNACCEPTABLE_PASSWORD - checkPasswordValidation : ", i);
           presenter.views.showPwErrorMsg(i);
        }
         else {
          presenter.views.showConnectionError();
         }
    }
    
    @Override
    public void onNext(Object responseObj) {
        WebResponse2 response = (WebResponse2)responseObj;
        presenter.views.setProgressVisible(false);
        // Only OK_SUCCESS counts as a passed check. Any other code is logged and shown as an
        // error.
        if (ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
           presenter.views.setConfirmMode(true);
        }
        else {
            PasswordChecker.log(presenter, ViewHelpers.newBuilderOne("ChangingPwPresenter.checkPasswordValidation : ")
            .append(response.getResultCode()).append(" ").append(response.getMessage()).toString());
            presenter.views.showConnectionError();
        }
    }
    
    @Override
    public void onCompleted() {
        presenter.views.setProgressVisible(false);
    }
}
