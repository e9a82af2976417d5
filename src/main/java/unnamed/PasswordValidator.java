/*
 * Backs the password setup screen. validatePassword checks four rules, ticks one checkbox per rule
 * on the fragment, and reports whether all passed. createAccount sends the sign-up request off the
 * main thread and handles the reply on it. On success it clears the back stack and shows page 0;
 * on a refusal or error it shows the server's message in a dialog. Request subscriptions are
 * collected in helper.
 */
package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.lansabex.meeting.outmeeting.vo.WebResponse2;
import com.lansabex.sdsmeeting.R;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PasswordValidator {

    public final PasswordSetupFragment views;
    /**
     * Holds each request subscription so they can be dealt with together.
     */
    public final CompositeSubscription helper = new CompositeSubscription();

    public PasswordValidator(final PasswordSetupFragment views) {
      this.views = views;
    }

    /**
     * Creates the member with the address the sign-up started with, the confirmed password and the
     * phone-number agreement; once created the login screen shows, a refusal shows the server's
     * message.
     */
    public void createAccount(String password) {
      // LinkedHashMap keeps keys in insertion order when the request body is built.
      Map<String, Object> credentials = new LinkedHashMap<>();
      credentials.put("email", views.userEmail);
      credentials.put("password", password);
      Map<String, Object> params = new LinkedHashMap<>();
      params.put("credentials", credentials);
      params.put("device", ((SignInHolder) AppContext2.signInHolder).buildRequestParams(false, false));
      params.put("phoneNoAgreed", views.agreedWithPhoneNumStore);
      // The request runs on the IO scheduler, and the reply is delivered on the Android main
      // thread so views can be touched.
      helper.add(ApiClient.getApiService().createAccount(params)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ApiSubscriber<WebResponse2>() {
            @Override
            public void onNext(WebResponse2 response) {
              // Any result code other than OK_SUCCESS counts as a refusal, even when the HTTP call
              // itself succeeded.
              if (!ResultCode.OK_SUCCESS.code.equals(response.getResultCode())) {
                showRefusal(response);
                return;
              }
              // Popping with a null name and INCLUSIVE removes every back stack entry before page
              // 0 is shown.
              views.getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
              views.showPage(0, views.container.getId(), false, null, false);
            }

            @Override
            public void onError(Throwable e) {
              // Network or HTTP failures are turned into a WebResponse2 from the error body and
              // shown like a refusal.
              showRefusal(ErrorBodyParser.getErrorResponse(e));
            }

            @Override
            public void onCompleted() {
            }
          }));
    }

    /**
     * Logs the result code and message, then shows the server's message as the dialog text.
     */
    public void showRefusal(WebResponse2 response) {
      Logger3.logError("createAccount : " + response.getResultCode() + ' ' + response.getMessage());
      views.showDialogByText(response.getMessage(), R.string.st_confirm, null, R.string.st_null, null, true);
    }


    /**
     * Null or empty input unticks all four boxes and fails at once. Otherwise each rule is
     * computed and shown on its checkbox before the combined result is returned.
     */
    public boolean validatePassword(String password) {
      if (TextUtils.isEmpty(password)) {
        views.condition1.setChecked(false);
        views.condition2.setChecked(false);
        views.condition3.setChecked(false);
        views.condition4.setChecked(false);
        return false;
      }

      // Matches one allowed character followed by two copies of itself. For example, "aaa" or
      // "111" matches, but "aab" does not.
      Pattern p = Pattern.compile("([a-zA-Z0-9!@#$%^&*?_~()])\\1\\1");
      boolean checkLengthRegex, checkOneAlphabetRegex, checkSameCharsRegex, checkSequenceCharsRegex;


      //1
      checkLengthRegex = password.matches("^.{8,12}$");
      //2
      checkOneAlphabetRegex = password.matches("^(?=.*[a-zA-Z])(?=.*\\d)(?=.*[!@#$%^&*?_~()]).*$");
      // Strips every allowed character, so anything left over, such as a space, fails rule 2. For
      // example, "Abc1! xyz" fails.
      String tempCheck = password.replaceAll("[a-zA-Z0-9!@#$%^&*?_~()]","");
      checkOneAlphabetRegex = checkOneAlphabetRegex && tempCheck.isEmpty();
      //3
      checkSameCharsRegex = !p.matcher(password).find();

      //4 오름차순으로 이어지는 숫자 3자 이상 불가능 (9 다음 0 포함)
      char prevChar = 0;
      int prevDifference = 0;
      int consecutiveCount = 0;
      boolean isSequential = false;

      // The digit scan runs only when three digits sit side by side somewhere.
      if (Pattern.compile("[0-9]{3,}").matcher(password).find() ) {
        for (int i=0; i < password.length(); i++) {
          char currentChar = password.charAt(i);
          int currentNumber = 0;

          try {
            // A letter or symbol throws here. The catch logs it and resets the run, so digits
            // split by a non-digit, as in "12a3", never count as a sequence.
            currentNumber = Integer.parseInt(Character.toString(currentChar));
          } catch (NumberFormatException ex) {
            Logger.e(ex.getMessage());
            prevChar = 0;
            prevDifference = 0;
            consecutiveCount = 0;
            continue;
          } finally {
            // Do nothing.
          }

          if (currentNumber != -1) {
            // prev minus current is -1 for an ascending step, such as '2' to '3', and 9 for the
            // wrap from '9' to '0'. On the first character prevChar is 0, so the difference is
            // large and negative and cannot match either case.
            int currentDifference = prevChar - currentChar;

            // Two -1 steps in a row mean three ascending digits. For "123", the step to '2' sets
            // prevDifference to -1, and the step to '3' repeats it, so the count reaches 1 and the
            // loop stops.
            if (i>0 && currentDifference == -1) {
              consecutiveCount = (currentDifference == prevDifference) ? consecutiveCount + 1 : 0;
              if (consecutiveCount > 0) {
                isSequential = true;
                break;
              }
            }

            // A wrap step counts when it follows a -1 step. For example, in "890", '8' to '9'
            // gives -1 and '9' to '0' gives 9.
            if (i>0 && currentDifference == 9) {
              consecutiveCount = (-1 == prevDifference) ? consecutiveCount + 1 : 0;
              if (consecutiveCount > 0) {
                isSequential = true;
                break;
              }
            }

            // Stored only for digits. Non-digits reset these values in the catch instead.
            prevChar = currentChar;
            prevDifference = currentDifference;
          }
        }
      }
      checkSequenceCharsRegex = !isSequential;

      // The checkboxes are always updated, so each rule's state shows even when the combined
      // result is false.
      views.condition1.setChecked(checkLengthRegex);
      views.condition2.setChecked(checkOneAlphabetRegex);
      views.condition3.setChecked(checkSameCharsRegex );
      views.condition4.setChecked(checkSequenceCharsRegex);

      return checkLengthRegex && checkOneAlphabetRegex && checkSameCharsRegex && checkSequenceCharsRegex;
    }
}
