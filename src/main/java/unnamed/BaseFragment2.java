/*
 * Drives page navigation for this flow. showPage maps an integer key to one of the sign-in, terms,
 * privacy, account, password and screen-lock fragments, and copies chosen entries from an optional
 * map into that fragment's arguments. It then swaps the fragment into a container through the
 * parent fragment manager in a single transaction. For the login key, the screen can depend on
 * whether the SSO agent is installed and connected, and the choice may be handed off to
 * SsoConnectCallback. The other members hide the soft keyboard and show cancelable dialogs through
 * DialogHelper, and the language and orientation hooks are left empty.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lansabex.meeting.outmeeting.view.LoginFragment;
import com.lansabex.meeting.outmeeting.view.NonMemberLoginFragment;
import com.lansabex.meeting.outmeeting.view.SSOLoginFragment;
import com.lansabex.meeting.outmeeting.vo.CheckJoinUserInfo;

import java.util.Map;

public class BaseFragment2 extends BaseFragment {
    /**
     * The simple class name, used as the prefix of this class's log messages.
     */
    public static final String TAG = BaseFragment2.class.getSimpleName();

    /**
     * Adds nothing beyond the superclass's onAttach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Builds at most one fragment per call from pageKey and passes snackbarAchor as the container
     * id of replace. A key without a case, such as 12, adds no fragment, but the back stack and commit
     * steps below still run. With a non-null hashData each case reads fixed keys and unboxes some
     * of them, so a missing Boolean or Integer value throws NullPointerException. With null, the
     * fragment gets no arguments.
     */
    public void showPage(int pageKey, int snackbarAchor, boolean addToStack, Map hashData, boolean isAnimation) {
        // One transaction on the parent manager collects at most one replace from the switch and
        // is committed once at the end, so snackbarAchor must name a container in the parent's
        // view hierarchy.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Set by each branch that adds a fragment and used only within that case.
        Fragment currentFragment;

        // The keys that have cases are 0 through 11, 13 and 14, and the case labels are not in
        // numeric order.
        switch (pageKey) {
            // Before a login screen is picked, the parent manager's pending transactions run
            // synchronously, so a page change queued earlier is applied before this one is built.
            case 0:
                // 로그인 플로우 분기
                getParentFragmentManager().executePendingTransactions();
                LoginFragment orgLoginFragment = new LoginFragment(false);
                // When isAnimation is true, every SSO check is skipped and the plain LoginFragment
                // is shown. When it is false, the four-way SSO choice below runs.
                if (isAnimation) {
                    currentFragment = orgLoginFragment;
                    fragmentTransaction.replace(snackbarAchor, currentFragment, LoginFragment.class.getSimpleName());
                } else {
                    // Both login candidates are built up front because the disconnected branch
                    // hands both of them to SsoConnectCallback.
                    SSOLoginFragment ssoLoginFragment = new SSOLoginFragment();
                    // The adaptor comes from its holder's static INSTANCE field, and the static
                    // AppContext2.context is what its install check and connect call receive.
                    SsoAgentAdaptor ssoAgentAdaptor = SsoAgentAdaptor.InstanceHolder.INSTANCE;
                    Context context = AppContext2.context;
                    if (ssoAgentAdaptor.isSsoAgentInstalled(context)) {
                        // When the agent is not connected, no fragment is added here.
                        // SsoConnectCallback gets the container and both candidates and shows one
                        // of them when the agent answers.
                        if (ssoAgentAdaptor.isAgentConnected()) {
                            if (!TextUtils.isEmpty(ssoAgentAdaptor.getSsoAccount())) { // 1. SSO 설치 O Connected O UserInfo O -> SSOLoginFragment 호출
                                currentFragment = ssoLoginFragment;
                                // The SSO screen is tagged with LoginFragment's simple name, as
                                // every login branch is, so a lookup by that tag finds whichever
                                // login screen is shown.
                                fragmentTransaction.replace(snackbarAchor, currentFragment, LoginFragment.class.getSimpleName());
                                // This break leaves the switch directly, with the same effect as
                                // the break after the outer if.
                                break;
                            }
                            else {                                                         // 2. SSO 설치 O Connected O UserInfo X -> 기존 LoginFragment 호출
                                currentFragment = orgLoginFragment;
                                fragmentTransaction.replace(snackbarAchor, currentFragment, LoginFragment.class.getSimpleName());
                                break;
                            }
                        } else {                                                             // 3. SSO 설치 O Connected X
                            // 연결 결과에 따라 콜백에서 화면을 선택
                            ssoAgentAdaptor.connectAgent(context, new SsoConnectCallback(this,
                                    snackbarAchor, ssoLoginFragment, orgLoginFragment));
                        }
                    } else {                                                                 // 4. SSO 설치 X
                        // With no SSO agent installed, the plain login screen is used, the same
                        // result as when isAnimation is true.
                        currentFragment = orgLoginFragment;
                        fragmentTransaction.replace(snackbarAchor, currentFragment, LoginFragment.class.getSimpleName());
                    }
                }
                break;
            case 1:
                // Keys 1, 4, 6, 10 and 13 build their fragment with no arguments and ignore
                // hashData.
                currentFragment = new NonMemberLoginFragment();
                fragmentTransaction.replace(snackbarAchor, currentFragment, NonMemberLoginFragment.class.getSimpleName());
                break;

            case 2:
                // Each map lookup is cast to a fixed type, so a value of another type throws
                // ClassCastException, while a missing String key only yields a null argument.
                if (hashData != null) {
                    String roomNo = (String) hashData.get("roomNo");
                    String userAccount = (String) hashData.get("userAccount");
                    String contentMsg = (String) hashData.get("contentMsg");
                    boolean isPledgeConference = (Boolean) hashData.get("isPledgeConference");
                    String wyzProParam = (String) hashData.get("wyzProParam");
                    String nickname = (String) hashData.get("nickname");
                    int clientMode = (Integer) hashData.get("clientMode");

                    hashData.put("nickname", nickname);
                    hashData.put("clientMode", clientMode);

                    // The bundle uses the same key names as the map, with isPledgeConference and
                    // clientMode stored as primitive values.
                    PrivacyPolicyFragment privacyPolicyFragment = new PrivacyPolicyFragment();
                    Bundle privacyPolicyBundle = new Bundle();
                    privacyPolicyBundle.putString("roomNo", roomNo);
                    privacyPolicyBundle.putString("userAccount", userAccount);
                    privacyPolicyBundle.putBoolean("isPledgeConference", isPledgeConference);
                    privacyPolicyBundle.putString("contentMsg", contentMsg);
                    privacyPolicyBundle.putString("wyzProParam", wyzProParam);
                    privacyPolicyBundle.putString("nickname", nickname);
                    privacyPolicyBundle.putInt("clientMode", clientMode);

                    privacyPolicyFragment.setArguments(privacyPolicyBundle);
                    currentFragment = privacyPolicyFragment;
                } else {
                    currentFragment = new PrivacyPolicyFragment();
                }

                fragmentTransaction.replace(snackbarAchor, currentFragment, PrivacyPolicyFragment.class.getSimpleName());
                break;

            case 3:
                if (hashData != null) {
                    String userEmail = (String) hashData.get("userEmail");
                    // joinUserInfo may be absent and so null. putSerializable accepts it because
                    // CheckJoinUserInfo is Serializable, which that call's parameter type
                    // requires.
                    CheckJoinUserInfo checkJoinUserInfo = (CheckJoinUserInfo) hashData.get("joinUserInfo");
                    // pageOpenReason must be present here, as in keys 7, 9 and 14, because it is
                    // unboxed to int.
                    int pageOpenReason = (Integer) hashData.get("pageOpenReason");

                    TermsAgreementFragment termsAgreeFragment = new TermsAgreementFragment();
                    Bundle termsAgreeBundle = new Bundle();
                    termsAgreeBundle.putString("userEmail", userEmail);
                    termsAgreeBundle.putSerializable("joinUserInfo", checkJoinUserInfo);
                    termsAgreeBundle.putInt("pageOpenReason", pageOpenReason);

                    termsAgreeFragment.setArguments(termsAgreeBundle);
                    currentFragment = termsAgreeFragment;
                } else {
                    currentFragment = new TermsAgreementFragment();
                }

                fragmentTransaction.replace(snackbarAchor, currentFragment, TermsAgreementFragment.class.getSimpleName());
                break;

            case 9:
                if (hashData != null) {
                    // Key 9 handles joinUserInfo and pageOpenReason the same way as key 3, and
                    // adds a title and a URL passed as strings.
                    String termsTitle = (String) hashData.get("termsTitle");
                    String termsUrl = (String) hashData.get("termsUrl");
                    CheckJoinUserInfo checkJoinUserInfo = (CheckJoinUserInfo) hashData.get("joinUserInfo");
                    int pageOpenReason = (Integer) hashData.get("pageOpenReason");

                    TermsFragment privacyFragment = new TermsFragment();
                    Bundle privacyBundle = new Bundle();
                    privacyBundle.putString("termsTitle", termsTitle);
                    privacyBundle.putString("termsUrl", termsUrl);
                    privacyBundle.putSerializable("joinUserInfo", checkJoinUserInfo);
                    privacyBundle.putInt("pageOpenReason", pageOpenReason);

                    privacyFragment.setArguments(privacyBundle);
                    currentFragment = privacyFragment;
                } else {
                    currentFragment = new TermsFragment();
                }

                fragmentTransaction.replace(snackbarAchor, currentFragment, TermsFragment.class.getSimpleName());
                break;

            case 4:
                currentFragment = new OpenSourceLicenseFragment();
                fragmentTransaction.replace(snackbarAchor, currentFragment, OpenSourceLicenseFragment.class.getSimpleName());
                break;

            case 13:
                currentFragment = new ServiceDeskFragment();
                fragmentTransaction.replace(snackbarAchor, currentFragment, ServiceDeskFragment.class.getSimpleName());
                break;

            case 10:
                currentFragment = new IdRegistrationFragment();
                fragmentTransaction.replace(snackbarAchor, currentFragment, IdRegistrationFragment.class.getSimpleName());
                break;

            case 11:
                if (hashData != null) {
                    // Key 11 reads only strings, so any missing key gives a null bundle value
                    // rather than an exception.
                    String userName = (String) hashData.get("userName");
                    String userAccount = (String) hashData.get("userAccount");
                    String userEmail = (String) hashData.get("userEmail");
                    String userPhoneNum = (String) hashData.get("userPhoneNum");

                    AccountAuthenticationFragment authenticationFragment = new AccountAuthenticationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("userName", userName);
                    bundle.putString("userAccount", userAccount);
                    bundle.putString("userEmail", userEmail);
                    bundle.putString("userPhoneNum", userPhoneNum);

                    authenticationFragment.setArguments(bundle);
                    currentFragment = authenticationFragment;
                } else {
                    currentFragment = new AccountAuthenticationFragment();
                }

                fragmentTransaction.replace(snackbarAchor, currentFragment, AccountAuthenticationFragment.class.getSimpleName());
                break;

            case 5:
                if (hashData != null) {
                    String userEmail = (String) hashData.get("userEmail");
                    // isAgreeWithPhoneNumStore must be present as a Boolean because it is unboxed
                    // before the bundle is built.
                    boolean isAgreeWithPhoneNumStore = (Boolean)hashData.get("isAgreeWithPhoneNumStore");

                    PasswordSetupFragment passwordFragment = new PasswordSetupFragment();
                    Bundle pwdBundle = new Bundle();
                    pwdBundle.putString("userEmail", userEmail);
                    pwdBundle.putBoolean("isAgreeWithPhoneNumStore", isAgreeWithPhoneNumStore);

                    passwordFragment.setArguments(pwdBundle);
                    currentFragment = passwordFragment;
                } else {
                    currentFragment = new PasswordSetupFragment();
                }

                fragmentTransaction.replace(snackbarAchor, currentFragment, PasswordSetupFragment.class.getSimpleName());
                break;
            case 6:
                currentFragment = new FindIdPasswordFragment();
                fragmentTransaction.replace(snackbarAchor, currentFragment, FindIdPasswordFragment.class.getSimpleName());
                break;
            case 7:
                if (hashData != null) {
                    // This case reads the old password under KEY_OLD_PWD, unlike the plain key
                    // names used elsewhere. It passes both values to
                    // ChangePasswordFragment.newInstance instead of building a Bundle here.
                    String oldPwd = (String)hashData.get("KEY_OLD_PWD");
                    int openReason = (Integer)hashData.get("pageOpenReason");

                    currentFragment = ChangePasswordFragment.newInstance(oldPwd, openReason);
                } else {
                    currentFragment = new ChangePasswordFragment();
                }
                fragmentTransaction.replace(snackbarAchor, currentFragment, ChangePasswordFragment.class.getSimpleName());
                break;
            case 8:
                // Key 8 ignores hashData. It first sets the activity to SCREEN_ORIENTATION_USER,
                // and skips that step when the fragment has no activity.
                Activity activity = getActivity();
                if(activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                }

                // The preference is read on every call, so a changed setting takes effect the next
                // time key 8 is shown.
                if (AppPreferences.getInstance().isSauUsed()) {
                    currentFragment = new ScreenLockTypeFragment();
                    fragmentTransaction.replace(snackbarAchor, currentFragment, ScreenLockTypeFragment.class.getSimpleName());
                } else {
                    currentFragment = new ScreenLockCodeSettingFragment();
                    fragmentTransaction.replace(snackbarAchor, currentFragment, ScreenLockCodeSettingFragment.class.getSimpleName());
                }
                break;
            case 14:
                if (hashData != null) {
                    int pageOpenReason = (Integer)hashData.get("pageOpenReason");
                    String compCode = (String)hashData.get("companyCode");
                    // The (boolean) casts unbox the map values, so both flags must be present as
                    // Boolean.
                    boolean isEuPrivacyPolicyCompany = (boolean)hashData.get("isEuPrivacyPolicyCompany");
                    boolean isBrazilPrivacyPolicyCompany = (boolean)hashData.get("isBrazilPrivacyPolicyCompany");

                    // The listener travels through the map as an object and goes straight to
                    // newInstance; it is never placed in a Bundle.
                    PrivacyPolicyFragment2.PrivacyPolicyListener onAgreeMeetingPPListener = (PrivacyPolicyFragment2.PrivacyPolicyListener)hashData.get("onAgreeMeetingPPListener");

                    currentFragment = PrivacyPolicyFragment2.newInstance(pageOpenReason, compCode,
                            isEuPrivacyPolicyCompany, isBrazilPrivacyPolicyCompany, onAgreeMeetingPPListener);
                } else {
                    currentFragment = new PrivacyPolicyFragment2();
                }

                fragmentTransaction.replace(snackbarAchor, currentFragment, PrivacyPolicyFragment2.class.getSimpleName());
                break;
        }

        // addToBackStack is called before commit only when addToStack is true.
        if (addToStack) {
            // A null name makes the back stack entry unnamed, so it cannot be targeted by a pop by
            // name.
            fragmentTransaction.addToBackStack(null);
        }
        // Once the parent manager has saved its state, the transaction is committed allowing state
        // loss. An IllegalStateException from committing is logged.
        try {
            if (fragmentManager.isStateSaved()) {
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                // commit schedules the transaction rather than running it at once, so the new
                // fragment is not yet attached when showPage returns.
                fragmentTransaction
                        .commit();
            }
        } catch (IllegalStateException e) {
            // The exception is logged and not rethrown, so the caller gets no signal that the page
            // was not shown.
            Logger3.logError(TAG + "commit exception : " + e.getMessage());
        }
    }

    /**
     * Hides the soft keyboard using the decor view's window token, so this works whichever view
     * has focus. When the fragment is detached, getContext() or getActivity() returns null, and
     * the resulting NullPointerException is caught and logged as verbose.
     */
    public void hideKeyboard3() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        } catch (NullPointerException e) {
            Logger3.logVerbose(TAG + "hideKeyboard():exception");
        }
    }

    /**
     * getString throws IllegalStateException when the fragment is not attached to a context. Apart
     * from resolving msgId to text, every argument goes to DialogHelper unchanged.
     */
    public void showDialogById(int msgId, int positiveButtonId, DialogInterface.OnClickListener
            positiveListener, int negativeButtonId, DialogInterface.OnClickListener negativeListener, boolean debugFlag) {
        DialogHelper.getInstance().showCancelableDialog(getActivity(), getString(msgId), positiveButtonId, positiveListener, negativeButtonId, negativeListener, debugFlag);
    }

    public void showDialogByText(String msgText, int positiveButtonId, DialogInterface.OnClickListener
            positiveListener, int negativeButtonId, DialogInterface.OnClickListener negativeListener, boolean debugFlag) {
        // Passes getActivity() on as is, which is null when the fragment is detached.
        DialogHelper.getInstance().showCancelableDialog(getActivity(), msgText, positiveButtonId, positiveListener, negativeButtonId, negativeListener, debugFlag);
    }

    /**
     * Empty, so this class does nothing on a language change; subclasses can override it.
     */
    @Override
    public void onLanguageChanged3() {

    }

    /**
     * Empty as well, so orientation changes get no handling at this level.
     */
    @Override
    public void onOrientationChanged3(int orientation) {

    }
}
