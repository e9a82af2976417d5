/*
 * Presents a login form for joining a meeting room without a member account, and sends the sign-in
 * request. onCreateView can hide and prefill the user id, room number and password fields from the
 * fragment arguments. onClick and onLoginInfoTextChanged then fall back on those presets when a
 * field is blank. A complete form is posted through ApiClient off the main thread, and the reply
 * reaches LoginSessionCallback and a NonMemberLoginSubscriber through a ResultSubject. The logo
 * counts taps and long presses to open ServerSetterActivity, and performLogin swaps this fragment
 * for another page in the same container.
 */
package com.lansabex.meeting.web.ui.account;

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

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.gson.ExclusionStrategyConferenceModificationFragment$j;
import com.lansabex.meeting.ServerSetterActivity;
import com.lansabex.meeting.ui.util.ClearableEditText;
import com.lansabex.sdsmeeting.R;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import rx.schedulers.Schedulers;

import unnamed.ActionAdapter;
import unnamed.ActivityResultDispatcher;
import unnamed.ApiClient;
import unnamed.AppContext;
import unnamed.ArgumentKeys;
import unnamed.BaseFragment;
import unnamed.ProgressDialog;
import unnamed.LoginData;
import unnamed.LoginHelper;
import unnamed.LoginSessionCallback;
import unnamed.ViewHelpers;
import unnamed.MainScheduler;
import unnamed.NestedFragment;
import unnamed.NonMemberLoginSubscriber;
import unnamed.RequestKeys;
import unnamed.ResultSubject;
import unnamed.StringTable;
import unnamed.SubscriptionSet;
import rx.Observable;
import com.lansabex.meeting.outmeeting.view.AccountActivity;

public class NonMemberLoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView
    public Button mBtnGoToMemberLogin;
    @BindView
    public Button mBtnLogin;
    @BindView
    public ImageView mIvLogo;
    @BindView
    public ClearableEditText mNickname;
    @BindView
    public ClearableEditText mRoomNo;
    @BindView
    public ClearableEditText mRoomPw;
    @BindView
    public TextView mTvTitle;
    @BindView
    public ClearableEditText mUserId;
    /**
     * Set when performLogin switches to page 2; the next onPause then empties every input field
     * once and clears this flag.
     */
    public boolean manualLogin = false;
    public View containerView;
    /**
     * Read from the arguments; when true, the preset user id argument is ignored and the user id
     * field stays visible.
     */
    public boolean flagFromArgs;
    public final LoginHelper loginHelper;
    public ProgressDialog progressDialog;
    /**
     * An empty value means no preset; a non-empty value hides the matching field and replaces
     * blank input on login.
     */
    public String presetUserId;
    public String presetRoomNo;
    public NestedFragment presenter;
    public Unbinder unbinder;
    /**
     * Counters for the logo gesture sequence; any out-of-order gesture resets both to zero.
     */
    public int clickCount;
    public int longClickCount;

    {
        presetRoomNo = presetUserId = "";
        // The helper keeps this fragment, which is how onClick reaches toggleProgress through
        // helper.fragment.
        loginHelper = new LoginHelper(this);
        clickCount = longClickCount = 0;
    }

    static {
        new SimpleDateFormat(StringTable.dateFormatPattern());
    }

    // Ten taps and two long presses on the logo unlock the server settings; the counters reset once matched.
    public static boolean checkSecretSequence(NonMemberLoginFragment fragment) {
        // Trace of a match: one long press gives (0 taps, 1 long), ten taps give (10, 1), and a
        // second long press gives (10, 2).
        if (fragment.clickCount == 10 && fragment.longClickCount == 2) {
            fragment.clickCount = 0;
            fragment.longClickCount = 0;
            return true;
        }
        return false;
    }

    @Override
    public void refreshLabels() {
        // string resource ids
        mUserId.setHint(0x7F0F020B);
        mRoomNo.setHint(0x7F0F0113);
        mRoomPw.setHint(0x7F0F01AE);
        mNickname.setHint(0x7F0F029E);
        mBtnLogin.setText(0x7F0F026A);
        mBtnGoToMemberLogin.setText(0x7F0F027D);
        mTvTitle.setText(0x7F0F02B8);
        // The nested presenter refreshes its own texts only while visible; a null or hidden
        // presenter is left alone.
        if (presenter != null) {
            if (presenter.isVisible()) {
                presenter.refreshTexts();
                return;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        boolean show = true;
        switch (id) {
            case R.id.btn_member_login:
                // Switches to page 0 with no extra data; manualLogin stays unchanged because only
                // page 2 sets it.
                performLogin(0, false, null, show);
                return;
            case R.id.btn_login:
                hideKeyboard();
                // The password alone is not trimmed, so leading or trailing spaces in it are sent
                // as typed.
                String userId = mUserId.getText().toString().trim();
                String roomNo = mRoomNo.getText().toString().trim();
                String password = mRoomPw.getText().toString();
                String nickname = mNickname.getText().toString().trim();
                boolean missing = false;
                // A blank id or room number falls back on its preset; the nickname has no preset,
                // so a blank nickname always counts as missing.
                if (TextUtils.isEmpty(userId)) {
                    if (TextUtils.isEmpty(presetUserId)) {
                        missing = true;
                    } else {
                        userId = presetUserId;
                    }
                }
                if (TextUtils.isEmpty(roomNo)) {
                    if (TextUtils.isEmpty(presetRoomNo)) {
                        missing = true;
                    } else {
                        roomNo = presetRoomNo;
                    }
                }
                if (TextUtils.isEmpty(nickname)) {
                    missing = true;
                }
                if (!missing) {
                    // The format check runs only when no preset id exists; on failure a dialog
                    // with a cancel button appears and login stops before progress is shown.
                    if (TextUtils.isEmpty(presetUserId) && !ActivityResultDispatcher.isValidUserId(userId)) {
                        showDialog(0x7F0F022F, 0x7F0F011A, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        }, 0x7F0F02CD, null, true);
                        return;
                    }
                    LoginHelper helper = loginHelper;
                    helper.fragment.toggleProgress(show);
                    SubscriptionSet helperSubscriptions = helper.subscriptions;
                    LoginData loginData = AppContext.loginData;
                    // Any cached result from an earlier sign-in is dropped before the new request
                    // starts.
                    loginData.cachedResult = null;
                    ResultSubject subject = ResultSubject.create();
                    // The room number goes in as typed, the user id and password pass through
                    // encode, and a fixed pair and the device SDK level are added.
                    HashMap params = ViewHelpers.mapOf(RequestKeys.roomNoKey(), roomNo);
                    params.put(StringTable.userIdKey(), ActivityResultDispatcher.encode(userId));
                    params.put(StringTable.passwordKey(), ActivityResultDispatcher.encode(password));
                    params.put(StringTable.fixedParamKey(), StringTable.fixedParamValue());
                    params.put(StringTable.sdkVersionKey(), Build.VERSION.SDK_INT);
                    SubscriptionSet sessionSubscriptions = loginData.subscriptions;
                    // The network call runs on the io scheduler, and results are delivered on the
                    // main scheduler so subscribers can touch views.
                    Observable request = ApiClient.getApiService().signInNonMember(params).subscribeOn(Schedulers.io())
                            .observeOn(MainScheduler.get());
                    LoginSessionCallback callback = new LoginSessionCallback(loginData);
                    // Each response reaches LoginSessionCallback through doOnNext before it is
                    // pushed into the subject. This subscription lives in the login data's set,
                    // while the UI subscriber below lives in the helper's set, so each set holds
                    // its own subscription.
                    sessionSubscriptions.add(request.doOnNext(new ActionAdapter<>(callback)).subscribe(subject));
                    helperSubscriptions.add(subject.asObservable()
                            .subscribeWith(new NonMemberLoginSubscriber(helper, roomNo, userId, nickname)));
                    return;
                }
                // Reached when a required field is blank and has no preset; shows a different
                // message with the same cancel button.
                showDialog(0x7F0F0332, 0x7F0F011A, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                }, 0x7F0F02CD, null, true);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // layout resource id
        View inflate = inflater.inflate(0x7F0C005C, null);
        unbinder = ButterKnife.bind(this, inflate);
        containerView = container;
        mBtnLogin.setOnClickListener(this);
        mBtnGoToMemberLogin.setOnClickListener(this);
        progressDialog = new ProgressDialog(getContext());
        // Without arguments, every field stays visible and both presets stay empty.
        if (getArguments() != null) {
            flagFromArgs = getArguments().getBoolean(ExclusionStrategyConferenceModificationFragment$j.aGetResolution());
            if (!flagFromArgs) {
                String userIdKey = ArgumentKeys.userIdArg();
                if (!TextUtils.isEmpty(getArguments().getString(userIdKey))) {
                    mUserId.setVisibility(View.GONE);
                    presetUserId = getArguments().getString(userIdKey);
                }
            }
            // The room preset applies whatever flagFromArgs holds, unlike the user id preset.
            String roomNoKey = zalCreateConfResponse.getEnumTypeSetTitle();
            if (!TextUtils.isEmpty(getArguments().getString(roomNoKey))) {
                mRoomNo.setVisibility(View.GONE);
                presetRoomNo = getArguments().getString(roomNoKey);
            }
            // The password field shows only when this boolean argument is true; a missing key
            // reads as false, so the field is hidden.
            if (!getArguments().getBoolean(ExclusionStrategyConferenceModificationFragment$j.isCachableAccess$11500())) {
                mRoomPw.setVisibility(View.GONE);
            }
        }
        mNickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's Done action submits only when the button is enabled, and
                // returning false leaves the editor's default handling in place.
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                if (!mBtnLogin.isEnabled()) {
                    return false;
                }
                mBtnLogin.performClick();
                return false;
            }
        });
        mNickname.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Key-up of Enter or D-pad center is consumed even when the button is disabled;
                // all other keys and key-down events pass through.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
                        return false;
                    }
                    if (mBtnLogin.isEnabled()) {
                        mBtnLogin.performClick();
                    }
                    return true;
                }
                return false;
            }
        });
        mIvLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NonMemberLoginFragment fragment = NonMemberLoginFragment.this;
                // Taps count only after exactly one long press; a tap at any other time resets
                // both counters, for example a tap before the first long press.
                if (fragment.longClickCount != 1) {
                    fragment.clickCount = 0;
                    fragment.longClickCount = 0;
                    return;
                }
                fragment.clickCount += 1;
                if (NonMemberLoginFragment.checkSecretSequence(fragment)) {
                    fragment.startActivity(new Intent(fragment.getActivity(), ServerSetterActivity.class));
                }
            }
        });
        mIvLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                NonMemberLoginFragment fragment = NonMemberLoginFragment.this;
                // A long press counts only at 0 or 10 taps; after an eleventh tap, clickCount is
                // 11, so the next long press resets instead of matching.
                if (fragment.clickCount != 0 && fragment.clickCount != 10) {
                    fragment.clickCount = 0;
                    fragment.longClickCount = 0;
                    return true;
                }
                fragment.longClickCount += 1;
                if (NonMemberLoginFragment.checkSecretSequence(fragment)) {
                    fragment.startActivity(new Intent(fragment.getActivity(), ServerSetterActivity.class));
                }
                return true;
            }
        });
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings made in onCreateView before the view hierarchy is torn
        // down.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnTextChanged
    public void onLoginInfoTextChanged() {
        // Mirrors the required-field checks in onClick, except that the room number is not trimmed
        // here. A room field holding only spaces enables the button, and onClick then trims it to
        // empty and shows the missing-field dialog.
        if (TextUtils.isEmpty(mUserId.getText().toString().trim())) {
            if (TextUtils.isEmpty(presetUserId)) {
                mBtnLogin.setEnabled(false);
                return;
            }
        }
        if (TextUtils.isEmpty(mRoomNo.getText().toString())) {
            if (TextUtils.isEmpty(presetRoomNo)) {
                mBtnLogin.setEnabled(false);
                return;
            }
        }
        mBtnLogin.setEnabled(!TextUtils.isEmpty(mNickname.getText().toString().trim()));
    }

    @Override
    public void onPause() {
        if (manualLogin) {
            // Each view is checked for null before it is cleared.
            if (!(mUserId == null)) {
                mUserId.setText("");
            }
            if (!(mRoomNo == null)) {
                mRoomNo.setText("");
            }
            if (!(mRoomPw == null)) {
                mRoomPw.setText("");
            }
            if (!(mNickname == null)) {
                mNickname.setText("");
            }
            manualLogin = false;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any cached login result is dropped each time the fragment returns to the foreground, as
        // onClick does before a request.
        AppContext.loginData.cachedResult = null;
    }

    public void performLogin(int page, boolean isEndOfStream, Map<String, Object> map, boolean showDialog) {
        if (page == 2) {
            manualLogin = true;
        }
        // The replacement targets the container kept in onCreateView, so this needs the view to
        // have been created first.
        replaceFragment(page, containerView.getId(), isEndOfStream, map, showDialog);
    }

    public void toggleProgress(boolean show) {
        ProgressDialog loadingDialog = progressDialog;
        // Without a dialog nothing happens; hiding dismisses the dialog only when it is currently
        // showing.
        if (!(loadingDialog == null)) {
            if (show) {
                loadingDialog.show();
                return;
            }
            if (loadingDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    public void storeAccountId() {
        if (!(mUserId == null)) {
            // Only a typed, trimmed, non-empty id is stored; a preset id or a blank field leaves
            // the activity's earlier savedUserId untouched.
            String trim = mUserId.getText().toString().trim();
            if (getActivity() instanceof AccountActivity) {
                AccountActivity activity = (AccountActivity) getActivity();
                if (!TextUtils.isEmpty(trim)) {
                    activity.savedUserId = trim;
                }
            }
        }
    }
}
