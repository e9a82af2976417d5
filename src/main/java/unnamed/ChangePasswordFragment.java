/*
 * Runs a two-step screen for choosing a new password. The user types a new password and taps Next,
 * which asks the server to check it against the stored old password. The user then retypes it in
 * the confirmation field and taps Finish to submit the change. The PasswordChecker in presenter
 * supplies local format validation, and its views field is what the button handlers and response
 * observers use to update the screen. Each request flows into a ResultSubject whose observer
 * subscription is kept in presenter.listener and cancelled in onDestroy. Back navigation first
 * leaves the confirmation step and then acts on the open reason held in mode.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.LockScreenActivity;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.sdsmeeting.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ChangePasswordFragment extends BaseFragment2 implements BackHandler {
    public static final String TAG = ChangePasswordFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the old password and onCreate reads it back.
     */
    private static final String KEY_OLD_PASSWORD = "KEY_OLD_PWD";
    public final PasswordChecker presenter = new PasswordChecker(this);
    public View rootView;
    public View container;
    public Toolbar toolbar;
    public ProgressDialog progressDialog;
    public ClearableEditText newPwEditText;
    public RelativeLayout pwValidationLayout;
    public RelativeLayout pwConfirmationLayout;
    public ClearableEditText pwCheckEditText;
    public TextView descText;
    public RelativeLayout conditionCheckLayout;
    public TextView pwErrorText;
    public TextView pwCheckErrorText;
    public Button nextButton;
    public Button finishButton;
    public CheckBox conditionCheckBox1;
    public CheckBox conditionCheckBox2;
    public CheckBox conditionCheckBox3;
    public CheckBox conditionCheckBox4;
    public TextView changePwdGuideText;
    /**
     * Stays null unless the arguments carry a non-empty old password, and it is sent with both the
     * check and the change request.
     */
    public String oldPassword;
    /**
     * Open reason taken from the arguments, defaulting to 1; handleBack treats the value 2
     * differently from every other value.
     */
    public int mode = 1;

    /**
     * The "pageOpenReason" literal must match the key onCreate reads, or the mode silently falls
     * back to 1.
     */
    public static ChangePasswordFragment newInstance(String oldPw, int pageOpenReason) {
        Bundle b = new Bundle();
        b.putString(KEY_OLD_PASSWORD, oldPw);
        b.putInt("pageOpenReason", pageOpenReason);

        ChangePasswordFragment pl = new ChangePasswordFragment();
        pl.setArguments(b);
        return pl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // An empty string is treated like a missing argument, so oldPassword keeps its null
            // default in that case.
            if (!TextUtils.isEmpty(getArguments().getString(KEY_OLD_PASSWORD))) {
                oldPassword = getArguments().getString(KEY_OLD_PASSWORD);
            }

            // A missing key yields 1, the same as the field's initial value.
            mode = getArguments().getInt("pageOpenReason", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent is kept only so requestStep can later show pages in the same container
        // through container.getId().
        rootView = inflater.inflate(R.layout.fragment_account_changing_pw, container, false);
        this.container = container;

        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.st_set_new_pw);
        toolbar.setNavigationIcon(R.drawable.back);
        // Tapping the toolbar arrow follows the same path as the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });

        newPwEditText = (ClearableEditText) rootView.findViewById(R.id.et_user_pw);

        // When the listener reports a true result and the field no longer has focus,
        // clearFieldError(0) is called, which puts the error background on this field. A false
        // result, or a focused field, leaves the background unchanged.
        newPwEditText.setOnCheckValidation(new ClearableEditText.CheckValidationListener() {
            @Override
            public void onValidated(boolean result) {
                if (result && !newPwEditText.hasFocus()) {
                    clearFieldError(0);
                }
            }

            @Override
            public boolean isValid() {
                return presenter.validatePassword(newPwEditText.getText().toString());
            }
        });

        pwValidationLayout = (RelativeLayout) rootView.findViewById(R.id.rl_pw_validation);
        conditionCheckLayout = (RelativeLayout) rootView.findViewById(R.id.rl_condition_check);
        descText = (TextView) rootView.findViewById(R.id.tv_changing_pw_desc);

        conditionCheckBox1 = (CheckBox) rootView.findViewById(R.id.cb_condition_check_1);
        conditionCheckBox2 = (CheckBox) rootView.findViewById(R.id.cb_condition_check_2);
        conditionCheckBox3 = (CheckBox) rootView.findViewById(R.id.cb_condition_check_3);
        conditionCheckBox4 = (CheckBox) rootView.findViewById(R.id.cb_condition_check_4);

        nextButton = (Button) rootView.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the entry step's error display before sending, then shows the progress
                // dialog while the request is in flight.
                String newPw = newPwEditText.getText().toString();
                String oldPw = oldPassword;
                ChangePasswordFragment view = presenter.views;
                view.conditionCheckLayout.setVisibility(View.VISIBLE);
                view.pwErrorText.setVisibility(View.INVISIBLE);
                view.newPwEditText.showNormalBackground();
                presenter.views.hidePwCheckError();
                presenter.views.setProgressVisible(true);

                // Both passwords are sent encoded; the result is delivered through the subject
                SignInHolder accountModel = (SignInHolder) AppContext2.signInHolder;
                ResultSubject subject = ResultSubject.create();
                // LinkedHashMap keeps newPassword ahead of oldPassword in iteration order.
                HashMap<String, Object> params = new LinkedHashMap<>();
                params.put("newPassword", ConferenceMessages.escapeFormatSpecifiers(newPw));
                params.put("oldPassword", ConferenceMessages.escapeFormatSpecifiers(oldPw));
                // The network call subscribes on the IO scheduler and delivers on the main thread
                // after WebResponseMapper has mapped the response. The upstream subscription is
                // added to the sign-in holder's list, so the holder, not this fragment, owns it.
                accountModel.subscriptions.add(ApiClient.getApiService().checkPassword(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .lift(new MapFunc<>(new WebResponseMapper(accountModel)))
                        .subscribe(subject));
                // Each tap overwrites presenter.listener, so only the most recent observer
                // subscription is cancelled in onDestroy.
                presenter.listener = subject.asObservable().subscribe(new CheckPasswordObserver(presenter));
            }
        });

        pwConfirmationLayout = (RelativeLayout) rootView.findViewById(R.id.rl_pw_confirmation);

        pwCheckEditText = (ClearableEditText) rootView.findViewById(R.id.et_user_pw_check);
        pwCheckEditText.setOnCheckValidation(new ClearableEditText.CheckValidationListener() {
            @Override
            public void onValidated(boolean result) {
                // A true result while the confirmation field is unfocused shows the mismatch text,
                // and any other outcome hides it.
                if (result && !pwCheckEditText.hasFocus()) {
                    showPwCheckError(R.string.st_passwords_do_not_match);
                } else {
                    hidePwCheckError();
                }
            }

            @Override
            public boolean isValid() {
                String pw = newPwEditText.getText().toString();
                String pwCheck = pwCheckEditText.getText().toString();

                // Either field being empty counts as valid because there is nothing to compare
                // yet. For example, new "abcd1234" with an empty confirmation returns true, while
                // "abcd1234" against "abcd1235" returns false.
                if (TextUtils.isEmpty(pwCheck) || TextUtils.isEmpty(pw)) {
                    return true;
                } else {
                    return TextUtils.equals(pw, pwCheck);
                }
            }
        });

        pwErrorText = (TextView) rootView.findViewById(R.id.tv_pw_error_msg);
        pwCheckErrorText = (TextView) rootView.findViewById(R.id.tv_pw_check_error_msg);
        finishButton = (Button) rootView.findViewById(R.id.btn_finish);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pw = newPwEditText.getText().toString();
                String pwCheck = pwCheckEditText.getText().toString();
                String oldPw = oldPassword;
                presenter.views.hidePwCheckError();

                // Checks run in a fixed order: empty fields first, then mismatch, then format.
                // Only one message is shown. For example, both fields filled with "abcd1234" and
                // "abcd1235" marks field 1 and reports the mismatch without checking the format.
                boolean hasEmptyField = false;
                if (TextUtils.isEmpty(pw)) {
                    presenter.views.clearFieldError(0);
                    hasEmptyField = true;
                }
                if (TextUtils.isEmpty(pwCheck)) {
                    presenter.views.clearFieldError(1);
                    hasEmptyField = true;
                }

                if (hasEmptyField) {
                    presenter.views.showPwCheckError(R.string.st_fill_in_both_new_password_and_check_password);
                } else if (!TextUtils.equals(pw, pwCheck)) {
                    presenter.views.clearFieldError(1);
                    presenter.views.showPwCheckError(R.string.st_passwords_do_not_match);
                } else if (!presenter.validatePassword(pw)) {
                    presenter.views.clearFieldError(0);
                    presenter.views.clearFieldError(1);
                    presenter.views.showPwCheckError(R.string.st_this_is_not_a_valid_password_format);
                } else {
                    // The change request is sent only when both fields are filled, equal and pass
                    // presenter.validatePassword. It takes the same scheduler and ownership path
                    // as the check request, but goes to a ChangePasswordObserver.
                    presenter.views.setProgressVisible(true);

                    SignInHolder accountModel = (SignInHolder) AppContext2.signInHolder;
                    ResultSubject subject = ResultSubject.create();
                    HashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("newPassword", ConferenceMessages.escapeFormatSpecifiers(pw));
                    params.put("oldPassword", ConferenceMessages.escapeFormatSpecifiers(oldPw));
                    accountModel.subscriptions.add(ApiClient.getApiService().changePassword(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .lift(new MapFunc<>(new WebResponseMapper(accountModel)))
                            .subscribe(subject));
                    presenter.listener = subject.asObservable().subscribe(new ChangePasswordObserver(presenter));
                }

                // The keyboard is hidden after every tap, including taps that stopped at a
                // validation message.
                hideKeyboard3();
            }
        });

        // The dialog is created after the click listeners are attached, which is why
        // setProgressVisible tolerates a null dialog.
        progressDialog = new ProgressDialog(getContext());

        newPwEditText.addTextChangedListener(new TextWatcher() {
            // Captured before each edit so onTextChanged reacts only when the text really changes.
            // Replacing a character with the same character changes nothing and keeps the current
            // step.
            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String currentText = s.toString();

                if (!TextUtils.equals(currentText, previousText)) {
                    conditionCheckLayout.setVisibility(View.VISIBLE);
                    pwErrorText.setVisibility(View.INVISIBLE);
                    newPwEditText.showNormalBackground();
                    hidePwCheckError();

                    // Next stays enabled only while the typed text passes local validation.
                    boolean nextButtonState = presenter.validatePassword(newPwEditText.getText().toString());
                    nextButton.setEnabled(nextButtonState);

                    // Any real edit returns to the entry step, and setConfirmMode(false) also
                    // empties the confirmation field.
                    setConfirmMode(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        pwCheckEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing the confirmation clears its message and error background, so stale
                // errors never stay beside new input.
                hidePwCheckError();
                pwCheckEditText.showNormalBackground();

                // Finish is enabled as soon as the confirmation is non-empty; the full checks
                // happen in the click handler.
                boolean nextButtonState = s.length() > 0;
                finishButton.setEnabled(nextButtonState);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        changePwdGuideText = (TextView) rootView.findViewById(R.id.tv_change_pwd_guide_external);
        // Starts hidden; onLanguageChanged3 refreshes its text only while it is visible.
        changePwdGuideText.setVisibility(View.GONE);

        // Every new view starts on the entry step with an empty confirmation field.
        setConfirmMode(false);

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Only the observer subscription is cancelled here; the network subscription stays in the
        // sign-in holder's list.
        Subscription subscription = presenter.listener;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Calls made before the dialog exists are ignored. Hiding dismisses the dialog only if it is
     * currently showing.
     */
    public void setProgressVisible(boolean visible) {
        if (progressDialog == null) {
            return;
        }

        if (visible) {
            progressDialog.show();
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * true swaps to the confirmation layout and focuses its field. false restores the entry layout
     * and wipes the confirmation text and background, so re-entering the confirmation step starts
     * empty.
     */
    public void setConfirmMode(boolean confirm) {
        if (confirm) {
            descText.setText(R.string.st_enter_pw_again);
            pwValidationLayout.setVisibility(View.INVISIBLE);
            pwConfirmationLayout.setVisibility(View.VISIBLE);
            pwCheckEditText.requestFocus();
        } else {
            descText.setText(R.string.st_enter_new_pw);
            pwCheckEditText.showNormalBackground();
            pwCheckEditText.setText("");
            pwValidationLayout.setVisibility(View.VISIBLE);
            pwConfirmationLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces the condition checklist with an error line formatted with the argument 1 and marks
     * the new-password field with the error background. The conditionSurpassed value is written to
     * the log.
     */
    public void showPwErrorMsg(int conditionSurpassed) {
        Logger3.logInfo(TAG + "showPwErrorMsg :: " + conditionSurpassed);

        conditionCheckLayout.setVisibility(View.INVISIBLE);

        String strErrorMsg;
        if (conditionSurpassed != 0) {
            strErrorMsg = getString(R.string.st_signin_characteres_must_changed_from_current_pw, 1);
        } else {
            strErrorMsg = getString(R.string.st_signin_characteres_must_changed_from_current_pw, 1);
        }
        pwErrorText.setText(strErrorMsg);
        pwErrorText.setVisibility(View.VISIBLE);
        newPwEditText.showErrorBackground();
    }

    public void hidePwCheckError() {
        pwCheckErrorText.setVisibility(View.INVISIBLE);
    }

    public void showPwCheckError(int resId) {
        pwCheckErrorText.setText(resId);
        pwCheckErrorText.setVisibility(View.VISIBLE);
    }

    /**
     * Despite the name, this applies the error background: 0 targets the new-password field, 1
     * targets the confirmation field, and any other value does nothing.
     */
    public void clearFieldError(int fieldType) {
        switch (fieldType) {
            case 0:
                newPwEditText.showErrorBackground();
                break;
            case 1:
                pwCheckEditText.showErrorBackground();
                break;
        }
    }

    /**
     * Shows another page in the same container that holds this fragment; the final argument is
     * always false from here.
     */
    public void requestStep(int nextStep, boolean isVisibleStep, Map<String, Object> data) {
        showPage(nextStep, container.getId(), isVisibleStep, data, false);
    }

    @Override
    public boolean handleBack() {
        hideKeyboard3();

        // While the confirmation step is visible, back only returns to the entry step and is
        // consumed there.
        if (pwConfirmationLayout.getVisibility() == View.VISIBLE) {
            setConfirmMode(false);
            return true;
        }

        // Drops this fragment as AccountActivity's back handler before leaving the screen.
        FragmentActivity a = getActivity();
        if (a instanceof AccountActivity) {
            ((AccountActivity) a).backHandler = null;
        }

        // Open reason 2 decides where to go next instead of simply popping. A missing
        // privacy-policy agreement leads to step 14 with the sign-in details. A stored non-empty
        // token opens the main screen of the hosting activity. Otherwise step 8 is shown with no
        // data.
        if (mode == 2) {
            SignInInfo signInInfo = ((SignInHolder) AppContext2.signInHolder).signInInfo;
            if (!signInInfo.isPrivacyPolicyAgreed()) {
                int pageOpenReason = 1;
                Map<String, Object> data = new HashMap<>();
                data.put("pageOpenReason", pageOpenReason);
                data.put("companyCode", signInInfo.getCompanyCode());
                data.put("isEuPrivacyPolicyCompany", signInInfo.isEuPrivacyPolicyCompany());
                data.put("isBrazilPrivacyPolicyCompany", signInInfo.isBrazilPrivacyPolicyCompany());
                // The listener passed to the privacy-policy page has empty callbacks, so that
                // page's finish and back events trigger nothing here.
                data.put("onAgreeMeetingPPListener", new PrivacyPolicyFragment2.PrivacyPolicyListener() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onBack() {

                    }
                });

                // Step 14 is shown as a visible step; step 8 below is requested with isVisibleStep
                // false.
                requestStep(14, true, data);
            } else if (!TextUtils.isEmpty(AppPreferences.getInstance().getWyzToken())) {
                if (getActivity() instanceof AccountActivity) {
                    ((AccountActivity) getActivity()).openTabMain();
                } else if (getActivity() instanceof LockScreenActivity) {
                    ((LockScreenActivity) getActivity()).openMainScreen();
                }
            } else {
                requestStep(8, false, null);
            }
        } else {
            // Every open reason other than 2 hands the back press to the activity.
            getActivity().onBackPressed();
        }

        // Back is always reported as handled, whichever branch ran.
        return true;
    }

    @Override
    public void onPause() {
        // Paired with onResume, so an activity's back handler points at this fragment only while
        // it is resumed.
        FragmentActivity a = getActivity();
        if (a instanceof AccountActivity) {
            ((AccountActivity) a).backHandler = null;
        } else if (a instanceof LockScreenActivity) {
            ((LockScreenActivity) a).backHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment as the back handler of whichever of the two supported activities
        // hosts it; other hosts are left untouched.
        FragmentActivity a = getActivity();
        if (a instanceof AccountActivity) {
            ((AccountActivity) a).backHandler = this;
        } else if (a instanceof LockScreenActivity) {
            ((LockScreenActivity) a).backHandler = this;
        }
        Logger3.logInfo(TAG + "mMode : " + mode);
    }

    /**
     * Re-applies every visible string after a language change, because the texts were set from
     * resources at creation time.
     */
    @Override
    public void onLanguageChanged3() {
        toolbar.setTitle(R.string.st_set_new_pw);
        newPwEditText.setHint(R.string.st_new_password);
        pwCheckEditText.setHint(R.string.st_check_the_new_password);
        pwErrorText.setText(getString(R.string.st_signin_characteres_must_changed_from_current_pw, 1));
        pwCheckErrorText.setText(R.string.st_passwords_do_not_match);

        nextButton.setText(R.string.st_next);
        finishButton.setText(R.string.st_complete);

        // The checkbox labels are looked up again by id instead of through the condition checkbox
        // fields.
        TextView tmp = (TextView) rootView.findViewById(R.id.cb_condition_check_1);
        tmp.setText(R.string.st_the_password_must_be_8_12_characters);
        tmp = (TextView) rootView.findViewById(R.id.cb_condition_check_2);
        tmp.setText(R.string.st_mix_english_characters_and_numbers_or_special_characters_and_numbers);
        tmp = (TextView) rootView.findViewById(R.id.cb_condition_check_3);
        tmp.setText(R.string.st_same_numbers_or_letters_cannot_be_continued_for_3_or_more_digits);
        tmp = (TextView) rootView.findViewById(R.id.cb_condition_check_4);
        tmp.setText(R.string.st_more_than_three_consecutive_numbers_cannot_be_used);

        // The description is chosen from whichever layout is showing, so the current step's
        // wording survives the language switch.
        if (pwValidationLayout.getVisibility() == View.VISIBLE) {
            descText.setText(R.string.st_enter_new_pw);
        } else {
            descText.setText(R.string.st_enter_pw_again);
        }

        if (changePwdGuideText.getVisibility() == View.VISIBLE) {
            changePwdGuideText.setText(R.string.st_cannot_include_personal_info_in_password);
        }
    }
}
