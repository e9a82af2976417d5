/*
 * Handles the pre-OTP check for a login id and session key, run before the actual login. A success
 * code continues through presenter.continueLogin, except that when the MDM policy config is 3 and
 * the reply lacks mobile audio auth, an EMM agent check must first return 0; any other result
 * clears sign-in info and shows the EMM popup. Failures map a result code from the error body to
 * dialogs, field errors, a login without OTP, or an OTP request whose retry through
 * PreOtpRetryCallback and PreOtpRetryAction runs this check again.
 */
package unnamed;

import android.content.DialogInterface;

import com.lansabex.meeting.outmeeting.vo.PreOtpInfo;
import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import org.json.JSONObject;

public class PreOtpCallback extends ApiSubscriber {
  public final LoginPresenter presenter;
  public final String loginId;
  public final String sessionKey;
  /**
   * Passed through to continueLogin, and back to getPreOtp on retry.
   */
  public final boolean keepSession;

  public PreOtpCallback(final LoginPresenter presenter, final String loginId, final String sessionKey, boolean keepSession) {
    super();
    this.presenter = presenter;
    this.loginId = loginId;
    this.sessionKey = sessionKey;
    this.keepSession = keepSession;
  }

  @Override
  public void onNext(Object info) {
    final PreOtpInfo preOtpInfo = (PreOtpInfo) info;
    // Hidden before branching; the EMM path hides it again inside its callback when the check
    // reports back.
    presenter.view.setProgressVisible(false);

    if (preOtpInfo.getResultCode().equals(ResultCode.OK_SUCCESS.code)) {
      // Only config value 3 adds a gate; every other value, and a config 3 reply with mobile audio
      // auth, continue the login at once with false as the last argument.
      if (preOtpInfo.getMdmPolicyConfig() == 3) {
        if (preOtpInfo.hasMobileAudioAuth()) {
          presenter.continueLogin(loginId, sessionKey, keepSession, false);
        } else {
          LoginPresenter.writeLog(presenter, " [MD] MDM Policy 3. Check is needed.");
          
          EmmAgentChecker.checkEnableToUseMeeting2((result, desc) -> {
            presenter.view.setProgressVisible(false);
            if (result == 0) {
              presenter.continueLogin(loginId, sessionKey, keepSession, false);
            } else {
              ((SignInHolder) AppContext2.signInHolder).updateSignInInfo(null);
              DialogManager.getInstance().showEmmExceptionPopup2(result, desc);
            }
          });
        }
      } else {
        presenter.continueLogin(loginId, sessionKey, keepSession, false);
      }
    } else {
      LoginPresenter.writeLog(presenter, "LoginPresenter.getPreOtp : " + preOtpInfo.getResultCode() + " " + preOtpInfo.getMessage());
      presenter.view.showConnectionError();
    }
  }

  @Override
  public void onError(Throwable th) {
    presenter.view.setProgressVisible(false);

    WebResponse2 webResponse = ErrorBodyParser.getErrorResponse(th);
    // Same fallback as in LoginRequestCallback: without a parseable error response the code is the
    // internal-server-error one and the message is empty.
    String resultCode = ResultCode.INTERNAL_SERVER_ERROR.code;
    String resultMsg = "";
    if (webResponse != null) {
      resultCode = webResponse.getResultCode();
      resultMsg = webResponse.getMessage();
    }

    LoginPresenter.writeLog(presenter, "LoginPresenter.getPreOtp onError : " + resultCode + " " + resultMsg);

    switch (ResultCode.fromCode(resultCode)) {
      case WRONG_PASSWORD:
        // The value 1 survives only a parse failure, such as a null response; a body lacking
        // passwordFailCount gives 0.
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
      case WRONG_EMAIL_OR_A_NON_SUBSCRIBABLE_COMPANY:
        presenter.view.showDialogById(R.string.st_invalid_id_or_password, R.string.st_confirm, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }, R.string.st_null, null, true);
        break;
      case FORBIDDEN_PLATFORM:
        presenter.view.showDialogById(R.string.st_you_can_only_use_on_pc_due_to_the_policy, R.string.st_confirm, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }, R.string.st_null, null, true);
        break;
      case FORBIDDEN_OTP:
        // optBoolean returns false for a missing key, so only an explicit true in the error data,
        // e.g. {"canLoginWithoutOtp":true}, takes the login path.
        boolean canLoginWithoutOtp = false;
        try {
          JSONObject errorDataObj = new JSONObject(webResponse.getData().toString());
          canLoginWithoutOtp = errorDataObj.optBoolean("canLoginWithoutOtp");
        } catch (Exception je) {
          ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
        }
        Logger.logDebug("FORBIDDEN_OTP - canLoginWithoutOtp : " + canLoginWithoutOtp);
        if (canLoginWithoutOtp) {
          // Logs in with no password, false for both middle flags, and true in the position other
          // callers use for the OTP-exception flag.
          presenter.requestLogin(loginId, sessionKey, null, false, false, true);
        } else {
          presenter.view.showDialogById(R.string.st_you_can_only_use_on_pc_due_to_the_policy, R.string.st_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          }, R.string.st_null, null, true);
        }
        break;
      // Confirming requests an OTP via PreOtpRetryCallback, whose retry runs getPreOtp again with
      // the same id, session key and keepSession instead of logging in directly.
      case OTP_REQUIRED_WEBLOGIN:
        try {
          JSONObject otpInfo = new JSONObject(webResponse.getData().toString());
          LoginPresenter.handleOtpResponse(presenter, otpInfo, new PreOtpRetryCallback(PreOtpCallback.this));
        } catch (Exception je) {
          ViewHelpers.logExceptionMessage(je, ViewHelpers.newBuilderOne("je : "));
          presenter.view.showConnectionError();
        }
        break;
      case MEMBER_EXPIRED:
        presenter.view.showDialogById(R.string.st_ur_account_has_expired, R.string.st_confirm, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        }, R.string.st_null, null, false);
        break;
      case NOT_ALLOW_OTP_EXCEPTION:
        presenter.view.showPasswordError(5);
        break;
      // onOtherError is public and not final, so a subclass can replace just this fallback.
      default:
        onOtherError();
        break;
    }
  }

  /** A failure none of the refusals above names, a lost connection among them. */
  public void onOtherError() {
    presenter.view.showConnectionError();
  }

  @Override
  public void onCompleted() {
    presenter.view.setProgressVisible(false);
  }

}
