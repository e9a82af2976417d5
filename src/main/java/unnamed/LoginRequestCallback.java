/*
 * Handles the reply to a login request made with the held id, session key and password. A success
 * code stops the OTP timer, stores the session key on the presenter and starts a sign-in info
 * fetch handled by LoginCompleteSubscriber; any other reply code shows a connection error.
 * Failures become a result code read from the error body, which picks a field error, a dialog or a
 * follow-up request. OtpLoginCallback, OtpCallback and RetryLoginOnClickListener are built from
 * this object and read its fields back to call requestLogin again with the same credentials.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lansabex.meeting.outmeeting.vo.TokenInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import org.json.JSONObject;

public class LoginRequestCallback extends ApiSubscriber {
  public final LoginPresenter presenter;
  public final String loginId;
  public final String sessionKey;
  public final String password;
  /**
   * Passed unchanged into every follow-up login, and on success it also triggers a notice toast.
   */
  public final boolean otpExceptionUser;

  public LoginRequestCallback(final LoginPresenter presenter, final String loginId, final String sessionKey,
                       final String password, final boolean otpExceptionUser) {
    super();
    this.presenter = presenter;
    this.loginId = loginId;
    this.sessionKey = sessionKey;
    this.password = password;
    this.otpExceptionUser = otpExceptionUser;
  }

  @Override
  public void onNext(Object info) {
    final TokenInfo tokenInfo = (TokenInfo) info;
    // Hidden first so each outcome starts from the same state; the success path shows it again for
    // the sign-in info fetch.
    presenter.view.setProgressVisible(false);

    if (tokenInfo.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
      presenter.view.stopOtpTimer();

      if (otpExceptionUser) {
        Toast.makeText(presenter.view.getActivity(), R.string.st_you_are_logged_in_directly_as_an_otp_exception_user, Toast.LENGTH_SHORT).show();
      }

      // Assigned only once the server accepts the login, so a refused attempt leaves the
      // presenter's session key unchanged.
      presenter.sessionKey = sessionKey;
      presenter.view.setProgressVisible(true);
      // Keeping the subscription on the presenter gives it a handle on the running fetch; the next
      // step runs in LoginCompleteSubscriber.
      presenter.loginSubscription = ((SignInHolder) AppContext2.signInHolder).fetchSignInInfo().subscribe(new LoginCompleteSubscriber(presenter));
    } else {
      LoginPresenter.writeLog(presenter, "LoginPresenter.requestLogin : " + tokenInfo.getResultCode() + " " + tokenInfo.getMessage());
      presenter.view.showConnectionError();
    }
  }

  @Override
  public void onError(Throwable th) {
    presenter.view.setProgressVisible(false);

    WebResponse2 webResponse = ErrorBodyParser.getErrorResponse(th);
    // Without a parseable error response, the code falls back to the internal-server-error one and
    // the message stays empty.
    String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
    String resultMsg = "";
    if (webResponse != null) {
      resultCode = webResponse.getResultCode();
      resultMsg = webResponse.getMessage();
    }

    LoginPresenter.writeLog(presenter, "LoginPresenter.requestLogin : " + resultCode + " " + resultMsg);

    // Codes with no case of their own below end in the connection error at default.
    switch (ResultCode.fromCode(resultCode)) {
      case WRONG_PASSWORD:
        // Stays 1 only when parsing throws, for example when webResponse is null or its data is
        // not JSON; a body without passwordFailCount yields 0, as optInt does for missing keys.
        int getPasswordFailCount = 1;
        try {
          JSONObject errorDataObj = new JSONObject(webResponse.getData().toString());
          getPasswordFailCount = errorDataObj.optInt("passwordFailCount");
        } catch (Exception je) {
          ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
        }
        ViewHelpers.logDebugWithInt("WRONG_PASSWORD - getPasswordFailCount : ", getPasswordFailCount);
        presenter.view.showPasswordError(getPasswordFailCount);
        break;
      case WRONG_OTP:
        // Same pattern as above, with a default of 3 on a parse failure and 0 when otpFailCount is
        // absent from the data.
        int otpFailCount = 3;
        try {
          JSONObject errorDataObj = new JSONObject(webResponse.getData().toString());
          otpFailCount = errorDataObj.optInt("otpFailCount");
        } catch (Exception je) {
          ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
        }
        ViewHelpers.logDebugWithInt("WRONG_OTP - otpFailCount : ", otpFailCount);
        presenter.view.showOtpError(otpFailCount);
        break;
      // Unlike OTP_NOT_FOUND, which shows the same message, this case also refreshes the OTP area
      // first.
      case OTP_REQUIRED:
        presenter.view.updateOtpArea();
        presenter.view.showDialogById(R.string.st_no_otp_was_issued_log_in_after_issuing_otp, R.string.st_confirm, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }, R.string.st_null, null, false);
        break;
      // The error data is passed to handleOtpResponse; its confirm callback, OtpLoginCallback,
      // repeats the login passing true, true, and unreadable data falls back to a connection
      // error.
      case OTP_WAITING:
        try {
          JSONObject otpInfo = new JSONObject(webResponse.getData().toString());
          LoginPresenter.handleOtpResponse(presenter, otpInfo, new OtpLoginCallback(LoginRequestCallback.this));
        } catch (Exception je) {
          ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
          presenter.view.showConnectionError();
        }
        break;
      case OTP_NOT_FOUND:
        presenter.view.showDialogById(R.string.st_no_otp_was_issued_log_in_after_issuing_otp, R.string.st_confirm, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }, R.string.st_null, null, false);
        break;
      // Same parsing as OTP_WAITING, but confirming first requests a new OTP through OtpCallback,
      // after which OtpRetryAction repeats the login with true, false.
      case OTP_REQUIRED_WEBLOGIN:
        try {
          JSONObject otpInfo = new JSONObject(webResponse.getData().toString());
          LoginPresenter.handleOtpResponse(presenter, otpInfo, new OtpCallback(LoginRequestCallback.this));
        } catch (Exception je) {
          ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
          presenter.view.showConnectionError();
        }
        break;
      case FORBIDDEN_PLATFORM:
        presenter.view.showDialogById(R.string.st_you_can_only_use_on_pc_due_to_the_policy, R.string.st_confirm, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }, R.string.st_null, null, true);
        break;
      // Confirming repeats the same login through RetryLoginOnClickListener with true, false;
      // cancelling only closes the dialog.
      case DELETE_OTHER_TOKEN_CONFIRM_REQUIRED:
        presenter.view.showDialogById(R.string.st_you_have_a_registered_device_would_you_like_to_change_the_registered_device, R.string.st_confirm,
                new RetryLoginOnClickListener(LoginRequestCallback.this), R.string.st_cancel, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                }, true);
        break;
      case MEMBER_EXPIRED:
        presenter.view.showDialogById(R.string.st_ur_account_has_expired, R.string.st_confirm, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }, R.string.st_null, null, false);
        break;
      // This listener calls cancel rather than dismiss, so any cancel listener set on the dialog
      // also runs.
      case WRONG_EMAIL_OR_A_NON_SUBSCRIBABLE_COMPANY:
        presenter.view.showDialogById(R.string.st_invalid_id_or_password, R.string.st_confirm, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
          }
        }, R.string.st_null, null, true);
        break;
      case OTP_EXPIRED:
        presenter.view.showDialogById(R.string.st_the_input_time_is_exceeded_get_your_otp_reissued, R.string.st_confirm, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }, R.string.st_null, null, false);
        break;
      // These two cases pass fixed values to the error views instead of a count read from the
      // response.
      case WRONG_TEMP_OTP:
        presenter.view.showOtpError(4);
        break;
      case NOT_ALLOW_OTP_EXCEPTION:
        presenter.view.showPasswordError(5);
        break;
      default:
        presenter.view.showConnectionError();
        break;
    }
  }

  /**
   * Hides the progress indicator at stream completion, as the success and error paths also do
   * first.
   */
  @Override
  public void onCompleted() {
    presenter.view.setProgressVisible(false);
  }
}
