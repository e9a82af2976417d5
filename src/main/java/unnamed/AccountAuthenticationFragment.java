/*
 * Shows the email and phone number passed in as fragment arguments and lets the user ask for a
 * temporary password by email or by SMS through AccountAuthPresenter. onCreate reads the
 * arguments, and onCreateView builds the views and enables each send button only when its contact
 * value is non-empty. onLanguageChanged3 later reapplies the localized texts, so it relies on
 * rootView and the views from onCreateView. While resumed, the fragment is the hosting
 * AccountActivity's back handler, and back returns to page 0 in the same container.
 * setLoadingVisible and showResendPasswordDialog are public entry points that take the loading
 * state and a retry prompt from outside.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.sdsmeeting.R;

/**
 * 아이디 조회 계정 확인 화면 프래그먼트
 */

public class AccountAuthenticationFragment extends BaseFragment2 implements BackHandler {

    /**
     * The presenter is built with this fragment, and its pendingRequest is unsubscribed in
     * onDestroy.
     */
    public final AccountAuthPresenter presenter = new AccountAuthPresenter(this);
    public View rootView, container;
    public Toolbar toolbar;

    /**
     * These are set from the arguments in onCreate and stay null when there are no arguments or a
     * key is missing; they go to the presenter exactly as read.
     */
    public String userName, userAccount, userEmail, userPhone;
    public TextView userIdText, userPhoneText, mobileAuthDescText;
    public Button sendEmailButton, sendSmsButton;
    /**
     * The dialog is created in onCreateView, so it is null before then, and setLoadingVisible
     * returns early in that case.
     */
    public ProgressDialog loadingDialog;

    public RelativeLayout mobileAuthLayout;
    /**
     * Starts true and is recomputed in onCreateView from whether a phone number was passed;
     * onLanguageChanged3 picks the mobile description text from it.
     */
    public boolean mobileAuthEnabled = true;


    /**
     * 임시 패스워드 재발송 여부 다이얼로그 보여주는 메서드
     */
    public void showResendPasswordDialog(final String userName
            , final String userAccount
            , final boolean isSendToEmail
            , final boolean isSendToMobile) {

        // "Yes" repeats the request with the same name, account and email/mobile flags, and "No"
        // only closes the dialog.
        showDialogById(R.string.st_failed_to_send_a_temporary_password
                , R.string.st_yes
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.sendTemporaryPassword(userName, userAccount, isSendToEmail, isSendToMobile);
                    }
                }
                , R.string.st_no
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
                , true);
    }

    @Override
    public boolean handleBack() {
        // This always returns true, whether it is reached from the toolbar arrow or through the
        // activity's back handler.
        showPage(0, container.getId(), true, null, true);
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The phone number is read from the key "userPhoneNum". If there are no arguments, all
        // four fields stay null, and onCreateView treats them as empty: both buttons are disabled
        // and both texts are cleared.
        if (getArguments() != null) {
            userName = getArguments().getString("userName");
            userAccount = getArguments().getString("userAccount");
            userEmail = getArguments().getString("userEmail");
            userPhone = getArguments().getString("userPhoneNum");

        }
    }
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {

        // Passing false for attach means the container only supplies layout parameters, and the
        // view is returned and not added to it here.
        rootView = inflater.inflate(R.layout.fragment_account_authentication, container, false);
        // The parent is kept so handleBack can replace this fragment inside the same container
        // by its id.
        this.container = container;
        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.st_find_id_pw);
        toolbar.setNavigationIcon(R.drawable.back);

        // The toolbar arrow shares handleBack with the activity's back path, so both go to the
        // same page.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
            }
        });

        userIdText = rootView.findViewById(R.id.tv_user_id);
        userPhoneText = rootView.findViewById(R.id.tv_user_phone_num);
        sendEmailButton = rootView.findViewById(R.id.btn_send_email);
        sendEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The email button passes (email=true, mobile=false), and the SMS button below
                // passes (false, true).
                presenter.sendTemporaryPassword(userName, userAccount, true, false);
            }
        });

        sendSmsButton = rootView.findViewById(R.id.btn_send_sms);
        sendSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.sendTemporaryPassword(userName, userAccount, false, true);
            }
        });

        mobileAuthDescText = rootView.findViewById(R.id.tv_mobile_auth_desc);
        mobileAuthLayout = rootView.findViewById(R.id.rl_mobile_area);

        loadingDialog = new ProgressDialog(getContext());

        String email = userEmail;
        String mobileNum = userPhone;

        if (TextUtils.isEmpty(email)) {
            userIdText.setText("");
            sendEmailButton.setEnabled(false);
        } else {
            userIdText.setText(email);
            sendEmailButton.setEnabled(true);
        }

        // With no phone number the mobile area is made INVISIBLE and not GONE, so it still takes
        // up its layout space. The flag is cleared so onLanguageChanged3 shows the "no number" text.
        if (TextUtils.isEmpty(mobileNum)) {
            mobileAuthDescText.setText(R.string.st_no_registered_mobile_number);
            userPhoneText.setText("");
            sendSmsButton.setEnabled(false);
            mobileAuthEnabled = false;
            mobileAuthLayout.setVisibility(View.INVISIBLE);
        } else {
            userPhoneText.setText(mobileNum);
            sendSmsButton.setEnabled(true);
            mobileAuthEnabled = true;
            mobileAuthLayout.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        // pendingRequest is null when no request was made, so it is unsubscribed only when a
        // request exists.
        if (presenter.pendingRequest != null) {
            presenter.pendingRequest.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The handler is cleared on pause and set again on resume, so the activity routes back
        // presses here only while this fragment is resumed. In any other host activity the check
        // makes this a no-op.
        if (getActivity() instanceof AccountActivity) {
            ((AccountActivity)getActivity()).backHandler = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof AccountActivity) {
            ((AccountActivity)getActivity()).backHandler = this;
        }
    }

    public void setLoadingVisible(boolean visible) {
        // The loading dialog is null until onCreateView has run.
        if (loadingDialog == null) {
            return;
        }
        if (visible) {
            loadingDialog.show();
        } else {
            // The dialog is dismissed only when it is showing, so hiding an already hidden dialog
            // does nothing.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onLanguageChanged3() {
        toolbar.setTitle(R.string.st_find_id_pw);
        sendEmailButton.setText(R.string.st_send_temporary_password);
        sendSmsButton.setText(R.string.st_send_temporary_password);
        // Views are looked up again on each call, which needs rootView to be non-null, so this
        // must run after onCreateView.
        TextView authDescView = rootView.findViewById(R.id.tv_auth_desc);
        authDescView.setText(R.string.st_select_authentication_method);
        TextView emailTitle = rootView.findViewById(R.id.tv_email_auth_title);
        emailTitle.setText(R.string.st_email_authentication);
        ((TextView)rootView.findViewById(R.id.tv_mobile_auth_title))
                .setText(R.string.st_mobile_authentication);
        // The flag set in onCreateView keeps the "no registered number" text from being replaced
        // by the carrier notice.
        if (mobileAuthEnabled) {
            mobileAuthDescText.setText(R.string.st_sms_is_only_sent_to_subscribers_of_korean_mobile_carriers);
        } else {
            mobileAuthDescText.setText(R.string.st_no_registered_mobile_number);
        }
    }
}
