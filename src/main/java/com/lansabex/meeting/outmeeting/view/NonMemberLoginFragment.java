/*
 * Shows the guest entry screen for a conference: a user ID (email), room number, optional password
 * and display name, with a login button that stays disabled until the required values are present.
 * Prefill values come either from fragment arguments or from fields of a hosting AccountActivity.
 * A prefilled user ID or room number hides its field and is kept in savedUserId or savedRoomNo,
 * which validation and submission use as a fallback. Pressing login validates the input, then
 * sends an RxJava sign-in request through the shared SignInHolder and passes the mapped result
 * through a ResultSubject to an ExtLoginSubscriber tied to the presenter. Page switches go through
 * showPage with the container id captured in onCreateView, so that method must run before
 * handleLoginRequest.
 */
package com.lansabex.meeting.outmeeting.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.sdsmeeting.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

import com.lansabex.meeting.ServerSetterActivity;

import rx.Observable;

import unnamed.ContactProvider;
import unnamed.ConferenceMessages;
import unnamed.ExtSignInMapper;
import unnamed.ProgressDialog;
import unnamed.AppContext2;
import unnamed.ViewHelpers;
import unnamed.ExtLoginSubscriber;
import unnamed.NonMemberEntrancePresenter;
import unnamed.SignInHolder;
import unnamed.MapFunc;
import unnamed.ApiClient;
import unnamed.ResultSubject;
import unnamed.FloatingFragment;
import unnamed.BaseFragment2;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class NonMemberLoginFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * Keys shared by the fragment arguments and by the temporary map that onCreateView builds from
     * AccountActivity fields.
     */
    static final String USER_ID = "userId";
    static final String ROOM_NO = "roomNo";
    static final String IS_SHOW_PASSWORD = "isShowPW";
    static final String IS_VMR = "isVMR";

    static {
        new SimpleDateFormat("yyMMddHHmm");
    }

    @BindView(R.id.et_user_id)
    public ClearableEditText mUserId;
    @BindView(R.id.et_room_no)
    public ClearableEditText mRoomNo;
    @BindView(R.id.et_room_pw)
    public ClearableEditText mRoomPw;
    @BindView(R.id.et_nickname)
    public ClearableEditText mNickname;
    @BindView(R.id.btn_login)
    public Button mBtnLogin;
    @BindView(R.id.btn_member_login)
    public Button mBtnGoToMemberLogin;
    @BindView(R.id.iv_login_logo)
    public ImageView mIvLogo;
    /**
     * Set only by handleLoginRequest for loginType 2; onPause then blanks all four inputs once and
     * clears the flag again.
     */
    public boolean clearInputsOnPause = false;
    /**
     * Stays empty unless a user ID was supplied for a non-VMR entry; when set, its field is hidden
     * and this value is used whenever the field is blank.
     */
    public String savedUserId = "";
    public String savedRoomNo = "";
    public Unbinder unbinder;
    public boolean isVmr;
    public ProgressDialog progressDialog;
    public View container;
    public final NonMemberEntrancePresenter loginPresenter = new NonMemberEntrancePresenter(this);
    public FloatingFragment accountFragment;
    /**
     * Progress counters for the hidden logo gesture; both go back to 0 on a wrong step or on
     * completion.
     */
    public int clickCount = 0;
    public int longClickCount = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_non_member_login, null);
        unbinder = ButterKnife.bind(this, view);
        // Kept only for its id, which handleLoginRequest passes to showPage.
        this.container = container;

        mBtnLogin.setOnClickListener(this);
        mBtnGoToMemberLogin.setOnClickListener(this);
        progressDialog = new ProgressDialog(getContext());

        boolean isVmr = false;
        String userId = "";
        String roomNo = "";
        boolean isShowPassword = true;

        // Becomes true only when one of the two prefill sources exists; otherwise every field
        // stays visible and both saved values stay empty.
        boolean parameterAppliable = false;
        if (getArguments() != null) {
            isVmr = getArguments().getBoolean(IS_VMR);
            // getString can yield null here; the TextUtils.isEmpty checks below treat null like an
            // empty string.
            userId = getArguments().getString(USER_ID);
            roomNo = getArguments().getString(ROOM_NO);
            isShowPassword = getArguments().getBoolean(IS_SHOW_PASSWORD);

            parameterAppliable = true;
        } else if (getActivity() instanceof AccountActivity) {
            final AccountActivity activity = (AccountActivity) getActivity();
            final String actRepetitionType = activity.repetitionType;

            // The activity fields go through the same keys as the arguments; IS_VMR starts false
            // and becomes true only when repetitionType is exactly "1".
            Map<String, Object> params = new HashMap<>();
            params.put(IS_VMR, false);
            params.put(USER_ID, activity.userId);
            params.put(ROOM_NO, activity.roomNo);
            params.put(IS_SHOW_PASSWORD, activity.guestPasswordYn);

            if (!TextUtils.isEmpty(actRepetitionType)) {
                if ("1".equals(actRepetitionType)) {
                    params.put(IS_VMR, true);
                }
            }

            isVmr = (boolean) params.get(IS_VMR);
            userId = (String) params.get(USER_ID);
            roomNo = (String) params.get(ROOM_NO);
            isShowPassword = (boolean) params.get(IS_SHOW_PASSWORD);

            parameterAppliable = true;
        }

        if (parameterAppliable) {
            this.isVmr = isVmr;
            // In a VMR entry the user ID field stays visible and savedUserId stays empty, so the
            // typed ID must pass the email check at login.
            if (!isVmr && !TextUtils.isEmpty(userId)) {
                mUserId.setVisibility(View.GONE);
                savedUserId = userId;
            }

            if (!TextUtils.isEmpty(roomNo)) {
                mRoomNo.setVisibility(View.GONE);
                savedRoomNo = roomNo;
            }

            // This only hides the field; handleNonMemberLogin still reads and sends whatever text
            // it holds.
            if (!isShowPassword) {
                mRoomPw.setVisibility(View.GONE);
            }
        }

        mNickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns false so the editor's default handling of the action still runs after
                // the click.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mBtnLogin.isEnabled()) {
                        mBtnLogin.performClick();
                    }
                }
                return false;
            }
        });

        mNickname.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                // Only the key-up event triggers the click and is consumed; the matching key-down
                // returns false, so one Enter press clicks once.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                        if (mBtnLogin.isEnabled()) {
                            mBtnLogin.performClick();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Hidden gesture on the logo (long click, ten clicks, long click) opens the server settings.
        mIvLogo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Clicks count only after exactly one long click; a click at any other point
                // resets the whole sequence.
                if (longClickCount == 1) {
                    clickCount++;
                    if (checkAndResetSecretSequence(NonMemberLoginFragment.this)) {
                        startActivity(new Intent(getActivity(), ServerSetterActivity.class));
                    }
                } else {
                    clickCount = 0;
                    longClickCount = 0;
                }
            }

        });

        mIvLogo.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                // Trace from 0/0: a long click gives longClickCount 1, ten clicks raise clickCount
                // to 10, and another long click gives longClickCount 2, so the check passes and
                // settings open. An eleventh click would leave clickCount at 11, and the next long
                // click would reset both counters.
                if (clickCount == 10 || clickCount == 0) {
                    longClickCount++;
                    if (checkAndResetSecretSequence(NonMemberLoginFragment.this)) {
                        startActivity(new Intent(getActivity(), ServerSetterActivity.class));
                    }
                } else {
                    clickCount = 0;
                    longClickCount = 0;
                }

                return true;
            }
        });
        return view;
    }

    /**
     * The && chain reaches the two assignments only when clickCount is 10 and longClickCount is 2.
     * Each assignment compares equal to 0, so a match resets both counters and returns true, while
     * any other state returns false and leaves the counters untouched.
     */
    public static boolean checkAndResetSecretSequence(NonMemberLoginFragment f) {
        return f.clickCount == 10 && f.longClickCount == 2 && (f.clickCount = 0) == 0 && (f.longClickCount = 0) == 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // unbind sets every bound view field to null, which is why onPause and
        // saveUserIdToActivity check those fields for null.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        SignInHolder s = (SignInHolder) AppContext2.signInHolder;
        // Drops any sign-in result stored on the shared holder each time the screen returns to the
        // foreground; handleNonMemberLogin clears it again before sending.
        s.extSignInInfo = null;
    }

    @Override
    public void onPause() {
        if (clearInputsOnPause) {
            if (mUserId != null) {
                mUserId.setText("");
            }
            if (mRoomNo != null) {
                mRoomNo.setText("");
            }
            if (mRoomPw != null) {
                mRoomPw.setText("");
            }
            if (mNickname != null) {
                mNickname.setText("");
            }
            clearInputsOnPause = false;
        }
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                hideKeyboard3();
                handleNonMemberLogin();
                break;
            case R.id.btn_member_login:
                // Switches to the member login page through showPage with loginType 0, no error
                // popup and no extra parameters.
                handleLoginRequest(0, false, null, true);
                break;
            default:
                break;
        }
    }

    @OnTextChanged({R.id.et_user_id, R.id.et_room_no, R.id.et_nickname})
    public void onLoginInfoTextChanged() {
        String userId = mUserId.getText().toString().trim();
        String roomNo = mRoomNo.getText().toString();
        String name = mNickname.getText().toString().trim();

        // Each required value counts as present if it is typed or saved: with savedUserId set,
        // room "123" and name "x" enable the button. The room number is not trimmed here, so "  "
        // enables the button, but handleNonMemberLogin trims it and then uses savedRoomNo or shows
        // the fill-in dialog.
        boolean canEnableLoginBtn = !(TextUtils.isEmpty(userId) && TextUtils.isEmpty(savedUserId))
                && !(TextUtils.isEmpty(roomNo) && TextUtils.isEmpty(savedRoomNo))
                && !TextUtils.isEmpty(name);

        mBtnLogin.setEnabled(canEnableLoginBtn);
    }

    private void handleNonMemberLogin() {
        final String userId = mUserId.getText().toString().trim();
        final String roomNo = mRoomNo.getText().toString().trim();
        final String password = mRoomPw.getText().toString();
        final String name = mNickname.getText().toString().trim();

        // True when any single required value is missing after trimming, with saved values
        // counting as present.
        boolean isAllEmpty = (TextUtils.isEmpty(userId) && TextUtils.isEmpty(savedUserId))
                || (TextUtils.isEmpty(roomNo) && TextUtils.isEmpty(savedRoomNo))
                || TextUtils.isEmpty(name);

        // Typed values take priority: the saved ID or room number is used only when its field is
        // blank.
        boolean useLastUserId = TextUtils.isEmpty(userId) && !TextUtils.isEmpty(savedUserId);
        boolean useLastRoomNo = TextUtils.isEmpty(roomNo) && !TextUtils.isEmpty(savedRoomNo);

        if (isAllEmpty) {
            showDialogById(R.string.st_please_enter_all_email_conference_number_password_and_participant_name, R.string.st_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            }, R.string.st_null, null, true);
            return;
        } else {

            // The email format is checked only when no user ID was prefilled; a saved ID is sent
            // without this check.
            if (TextUtils.isEmpty(savedUserId) && !ContactProvider.isValidEmail(userId)) {
                showDialogById(R.string.st_invalid_email_format, R.string.st_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                }, R.string.st_null, null, true);
                return;
            } else {
                final String conferenceNo = useLastRoomNo ? savedRoomNo : roomNo;
                final String email = useLastUserId ? savedUserId : userId;

                NonMemberEntrancePresenter presenter = loginPresenter;
                presenter.fragment.showProgress(true);
                CompositeSubscription subscriptions = presenter.subscriptions;
                SignInHolder signInHolder = (SignInHolder) AppContext2.signInHolder;
                // Cleared before the new request so no earlier sign-in result remains on the
                // shared holder while this one is pending.
                signInHolder.extSignInInfo = null;
                ResultSubject subject = ResultSubject.create();
                HashMap params = ViewHelpers.newMap("conferenceNo", conferenceNo);
                // Email and password are passed through ConferenceMessages.escapeFormatSpecifiers before sending;
                // the conference number and name are not.
                params.put("email", ConferenceMessages.escapeFormatSpecifiers(email));
                params.put("password", ConferenceMessages.escapeFormatSpecifiers(password));
                params.put("platform", "android");
                // The version is sent as the device API level, an int.
                params.put("platformVersion", Build.VERSION.SDK_INT);
                CompositeSubscription requestSubscriptions = signInHolder.subscriptions;
                // The network call runs on the io scheduler, and its mapped result is delivered on
                // the Android main thread.
                Observable request = ApiClient.getApiService().signInNonMember(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                ExtSignInMapper mapper = new ExtSignInMapper(signInHolder);
                // The request subscription is kept in the holder's CompositeSubscription and the
                // subscriber's in the presenter's, so each owner holds its own side.
                // ExtLoginSubscriber receives the conference number, email and name but not the
                // password.
                requestSubscriptions.add(request.lift(new MapFunc<>(mapper)).subscribe(subject));
                subscriptions.add(subject.asObservable().subscribe(new ExtLoginSubscriber(presenter, conferenceNo, email, name)));
            }
        }
    }

    @Override
    public void onLanguageChanged3() {
        mUserId.setHint(R.string.st_invited_email);
        mRoomNo.setHint(R.string.st_conference_number);
        mRoomPw.setHint(R.string.st_password_only_if_necessary);
        mNickname.setHint(R.string.st_name_to_use_in_conference);
        mBtnLogin.setText(R.string.st_login);
        mBtnGoToMemberLogin.setText(R.string.st_login_as_knox_id);
        if (accountFragment != null && accountFragment.isVisible()) {
            accountFragment.onLanguageChanged3();
        }
    }

    public void handleLoginRequest(final int loginType, final boolean errorPopup, final Map<String, Object> loginParams, final boolean sendParentIntent) {
        // Only loginType 2 marks the inputs for clearing on the next onPause; other types keep
        // what was typed.
        if (loginType == 2) {
            clearInputsOnPause = true;
        }
        showPage(loginType, this.container.getId(), errorPopup, loginParams, sendParentIntent);
    }

    public void showProgress(boolean show) {

        // Null until onCreateView creates the dialog.
        if (progressDialog == null) {
            return;
        }

        if (show) {
            progressDialog.show();
        } else {
            // dismiss is skipped when the dialog is not showing, so showProgress(false) can be
            // called repeatedly.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public void saveUserIdToActivity() {
        // Null after onDestroyView, because unbind clears the field.
        if (mUserId == null) {
            return;
        }
        final String userId = mUserId.getText().toString().trim();
        if (getActivity() instanceof AccountActivity) {
            final AccountActivity activity = (AccountActivity) getActivity();
            if (activity != null) {
                // A blank field leaves any earlier tempUserId in place rather than erasing it.
                if (!TextUtils.isEmpty(userId)) {
                    activity.tempUserId = userId;
                }
            }
        }
    }

    /** Holder of hidden text (not decoded here); each member returns a neutral value, its own name. */
    public static final class ProtocolStrings {
        public static String urlPrefix() {
            return "urlPrefix";
        }

        public static String viewAction() {
            return "viewAction";
        }
    }
}
