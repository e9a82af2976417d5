/*
 * Two-step password screen for sign-up. Step 1 takes a password, and Next is enabled only while
 * PasswordValidator accepts it. Step 2 asks for the password again and calls createAccount when
 * both entries match. The step field decides which layout is visible, the title and the back
 * behaviour. setStep switches the layouts and empties the confirmation field whenever it goes to
 * step 1. Listeners on both fields keep the buttons, error backgrounds and mismatch message in
 * sync. The fragment is AccountActivity's backHandler only while resumed.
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
import com.lansabex.sdsmeeting.R;

public class PasswordSetupFragment extends BaseFragment2 implements BackHandler, View.OnClickListener {
    public View container;

    public Toolbar toolbar;
    public RelativeLayout confirmationLayout, validationLayout;
    /**
     * 1 means entering the password and 2 means confirming it. handleBack returns false for any
     * other value.
     */
    public int step = 1;

    public ClearableEditText passwordInput, passwordCheckInput;

    public TextView passwordTitle, wrongCheckMessage;

    public Button nextButton, completeButton;

    public CheckBox condition1, condition2, condition3, condition4;

    /**
     * Built with this fragment; onDestroy unsubscribes its helper when one is set.
     */
    public final PasswordValidator presenter = new PasswordValidator(this);

    public String userEmail = "";
    /**
     * Defaults to true and is overwritten only when arguments exist; there, a missing key reads as
     * false, the Bundle.getBoolean default.
     */
    public boolean agreedWithPhoneNumStore = true;

    @Override
    public boolean handleBack() {
        // Back from step 1 leaves the screen by popping the back stack; back from step 2 stays on
        // the screen.
        switch (step) {
            case 1:
                hideKeyboard3();
                getFragmentManager().popBackStack();
                break;
            case 2: // 유효성 검증 단계로 되돌아갑니다.
                hideKeyboard3();
                setStep(1);
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Next only advances, because the text watcher enables it only while the password
            // passes validation.
            case R.id.btn_pw_next:
                setStep(2);
                break;
            case R.id.btn_pw_check_finish:
                String checkPw = passwordCheckInput.getText().toString();
                String pw = passwordInput.getText().toString();
                // TextUtils.equals compares content. "abc12345" against "abc1234" shows the
                // mismatch message and stays on step 2.
                if (TextUtils.equals(pw, checkPw)) {
                    hideKeyboard3();
                    presenter.createAccount(pw);
                } else {
                    wrongCheckMessage.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the field defaults above stay in place.
        if (getArguments() != null) {
            userEmail = getArguments().getString("userEmail");
            agreedWithPhoneNumStore = getArguments().getBoolean("isAgreeWithPhoneNumStore");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_registration_form, container, false);

        this.container = container;

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.st_sign_up);
        toolbar.setNavigationIcon(R.drawable.back);
        // Toolbar back always leaves the screen, even from step 2, unlike handleBack. It then
        // calls showPage with 0 and the parent container's id.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard3();
                getFragmentManager().popBackStack();

                showPage(0, PasswordSetupFragment.this.container.getId(), false, null, false);
            }
        });

        passwordInput = view.findViewById(R.id.cet_user_pw);
        passwordCheckInput = view.findViewById(R.id.cet_user_pw_check);

        wrongCheckMessage = view.findViewById(R.id.tv_wrong_pw_check_msg);

        nextButton = view.findViewById(R.id.btn_pw_next);
        nextButton.setOnClickListener(this);
        completeButton = view.findViewById(R.id.btn_pw_check_finish);
        completeButton.setOnClickListener(this);

        condition1 = view.findViewById(R.id.cb_condition_check_1);
        condition2 = view.findViewById(R.id.cb_condition_check_2);
        condition3 = view.findViewById(R.id.cb_condition_check_3);
        condition4 = view.findViewById(R.id.cb_condition_check_4);

        passwordInput.addTextChangedListener(new TextWatcher() {
            // Holds the text from before each edit, so onTextChanged can ignore changes that leave
            // the text the same, such as setting the identical string.
            public String previousText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                previousText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A real edit hides the mismatch message and re-evaluates Next from the validator.
                // It also drops back to step 1, which empties the confirmation field.
                if (!TextUtils.equals(charSequence.toString(), previousText)) {
                    hideWrongCheckMessage();

                    nextButton.setEnabled(presenter.validatePassword(passwordInput.getText().toString()));
                    setStep(1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        passwordInput.setOnCheckValidation(new ClearableEditText.CheckValidationListener() {
            @Override
            public void onValidated(boolean b) {
                // The error background appears only when the flag is true and the field has lost
                // focus, so it never shows while the user is typing.
                if (b && !passwordInput.hasFocus()) {
                    passwordInput.showErrorBackground();
                }
            }

            @Override
            public boolean isValid() {
                return presenter.validatePassword(passwordInput.getText().toString());
            }
        });

        passwordCheckInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit clears the confirmation field's error state. Complete is enabled once
                // the field has at least one character; the match itself is checked only on click.
                hideWrongCheckMessage();
                clearInput(2);

                completeButton.setEnabled(charSequence.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        passwordCheckInput.setOnCheckValidation(new ClearableEditText.CheckValidationListener() {
            @Override
            public void onValidated(boolean b) {
                // The mismatch message shows only when the flag is true and the field is not
                // focused; every other case hides it.
                if (b && !passwordCheckInput.hasFocus()) {
                    wrongCheckMessage.setVisibility(View.VISIBLE);
                } else {
                    hideWrongCheckMessage();
                }
            }

            @Override
            public boolean isValid() {
                String password = passwordInput.getText().toString();
                String passwordCheck = passwordCheckInput.getText().toString();
                // Reports valid while either field is empty, so an unfinished form shows no
                // mismatch. "" against "abc" is valid; "abc" against "abd" is not.
                if (!TextUtils.isEmpty(passwordCheck) && !TextUtils.isEmpty(password)) {
                    return TextUtils.equals(password, passwordCheck);
                } else {
                    return true;
                }
            }
        });

        validationLayout = (RelativeLayout) view.findViewById(R.id.rl_pw_validation);
        confirmationLayout = (RelativeLayout) view.findViewById(R.id.rl_pw_confirmation);

        passwordTitle = view.findViewById(R.id.tv_title_pw);

        new ProgressDialog(getContext());

        // Must come after the findViewById calls, since setStep uses the layouts, title and
        // confirmation field. Step 1 also sets the title and empties the confirmation field.
        setStep(1);

        return view;
    }

    public void hideWrongCheckMessage() {
        wrongCheckMessage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        // The helper may not exist if no request was made, hence the null check before
        // unsubscribing.
        if (presenter.helper != null) {
            presenter.helper.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        FragmentActivity activity = getActivity();
        // backHandler points at this fragment only between onResume and onPause, so a paused
        // fragment is not left registered with the activity.
        if (activity instanceof AccountActivity) {
            ((AccountActivity) activity).backHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity instanceof AccountActivity) {
            ((AccountActivity) activity).backHandler = this;
        }
    }

    /**
     * The parameter shadows the field. 1 resets the password field's background, 2 resets the
     * confirmation field's background, and other values do nothing.
     */
    public void clearInput(int step) {
        switch (step) {
            case 1:
                passwordInput.showNormalBackground();
                break;
            case 2:
                passwordCheckInput.showNormalBackground();
                break;
        }
    }

    /**
     * Any value other than 2 is shown as step 1, although the field keeps the value passed in.
     */
    public void setStep(int step) {
        this.step = step;

        if (step == 2) {
            // INVISIBLE rather than GONE keeps each hidden layout's space, so switching steps does
            // not shift the screen.
            validationLayout.setVisibility(View.INVISIBLE);
            confirmationLayout.setVisibility(View.VISIBLE);

            passwordTitle.setText(R.string.st_enter_pw_again);
            passwordCheckInput.requestFocus();
        } else {
            validationLayout.setVisibility(View.VISIBLE);
            confirmationLayout.setVisibility(View.INVISIBLE);

            passwordTitle.setText(R.string.st_set_password);
            clearInput(2);
            passwordCheckInput.setText("");
        }
    }

    @Override
    public void onLanguageChanged3() {
        toolbar.setTitle(R.string.st_sign_up);
        if (step == 2) passwordTitle.setText(R.string.st_enter_pw_again);
        else passwordTitle.setText(R.string.st_set_password);
        passwordInput.setHint(R.string.st_password);
        passwordCheckInput.setHint(R.string.st_check_password);
        wrongCheckMessage.setText(R.string.st_passwords_do_not_match);
        condition1.setText(R.string.st_the_password_must_be_8_12_characters);
        condition2.setText(R.string.st_mix_english_characters_and_numbers_or_special_characters_and_numbers);
        condition3.setText(R.string.st_same_numbers_or_letters_cannot_be_continued_for_3_or_more_digits);
        condition4.setText(R.string.st_more_than_three_consecutive_numbers_cannot_be_used);
        nextButton.setText(R.string.st_next);
        completeButton.setText(R.string.st_complete);
    }
}
