/*
 * Handles the result of the registration user ID check. Every result hides the progress first.
 * Status 0 passes a map to view.handleResult(3), 651 and 982 show dialogs, and any other code
 * marks the ID as wrong and clears the input. A network failure logs the error and shows a
 * connection error.
 */
package unnamed;

import android.view.View;

import com.lansabex.meeting.outmeeting.vo.CheckJoinUserInfo;
import com.lansabex.sdsmeeting.R;

import java.util.HashMap;

public class UserIdCheckSubscriber extends ApiSubscriber {

    public final RegistrationPresenter outerPresenter;
    public final String userEmail;

    public UserIdCheckSubscriber(RegistrationPresenter presenter, String email) {
        outerPresenter = presenter;
        userEmail = email;
    }
    @Override
    public void onCompleted() {
        outerPresenter.view.showProgress(false);
    }

    @Override
    public void onError(Throwable e) {
        Logger3.logError(e.getMessage());
        outerPresenter.view.showProgress(false);
        outerPresenter.view.showConnectionError();
    }

    @Override
    public void onNext(Object webResponse) {
        CheckJoinUserInfo joinUserInfo = (CheckJoinUserInfo) webResponse;
        outerPresenter.view.showProgress(false);

        // Each non-zero status is logged with its code and message before the branch below.
        if (joinUserInfo.getStatusCode() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("RegistrationFormIdPresenter.requestUserIdCheck : ");
            stringBuilder.append(joinUserInfo.getStatusCode());
            stringBuilder.append(" ");
            stringBuilder.append(joinUserInfo.getMessage());

            Logger3.logError(stringBuilder.toString());
        }

        switch (joinUserInfo.getStatusCode()) {
            //정상 (Normal Account)
            case 0:
                // The map carries the entered email and the whole response object.
                HashMap<String, Object> jsonObjectMap = new HashMap<>();
                jsonObjectMap.put("userEmail", userEmail);
                jsonObjectMap.put("joinUserInfo", joinUserInfo);
                // Together with userEmail and joinUserInfo, this is the payload sent with
                // handleResult(3).
                jsonObjectMap.put("pageOpenReason", 1);
                outerPresenter.view.handleResult(3, jsonObjectMap);
                break;

            //다른 계정으로 가입한 이메일 주소 (Email address signed up with other account)
            case 651:
                // The confirm button uses SignupOtherListener; st_null is passed as the second
                // button's text with a null listener.
                outerPresenter.view.showDialogById(R.string.st_signup_other_account, R.string.st_confirm,  new SignupOtherListener(this), R.string.st_null, null, true);
                break;

            case 982:
                // The 982 message joins two strings with a space, the second filled with
                // AppContext's support contact text.
                String errorMessage = outerPresenter.view.getString(R.string.st_join_membership_if_your_company_has_contract);
                errorMessage += " ";
                errorMessage += outerPresenter.view.getString(R.string.st_contact_customer_support, AppContext.getSupportContactText());

                outerPresenter.view.showDialogByText(errorMessage, R.string.st_confirm,  new DialogActionListener(this), R.string.st_null, null, true);
                break;

            //아이디 오류 (Incorrect ID)
            default:
                // Any status other than 0, 651 and 982 shows the wrong-ID message and clears the
                // ID input for a new entry.
                outerPresenter.view.wrongIdMessageView.setVisibility(View.VISIBLE);
                outerPresenter.view.userIdInput.setText("");
                break;
        }
    }
}
