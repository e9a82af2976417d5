/*
 * Shows one checkable row per MenuInfo for choosing a screen-lock type and applies the choice when
 * a row is clicked. A click first checks that the stored lock status and registration status each
 * hold one of their two expected values. If they do, the clicked title decides the action: apply a
 * lock state, navigate the fragment to another type, or switch to the shared SSO password and
 * carry on with sign-in. If the stored values are malformed, the activity is closed instead.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.vo.MenuInfo;
import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.TokenInfo;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the lock menu. Fingerprint and biometric rows are enabled only when support is
 * detected under a ScreenLockTypeFragment.
 */
public class ScreenLockTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Fragment fragment;
  /**
   * Starts empty; getItemCount follows this list's size, so rows appear only once something fills
   * it.
   */
  public List<MenuInfo> items;
  public OnItemClickListener itemClickListener;

  public ScreenLockTypeAdapter(Fragment fragment) {
    this.fragment = fragment;
    items = new ArrayList<>();
  }

  @Override
  public int getItemViewType(int position) {
    // Every row uses the same single view type and layout.
    return 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // "layout_inflater" is the string value of Context.LAYOUT_INFLATER_SERVICE.
    LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService("layout_inflater");
    View view = inflater.inflate(R.layout.item_checkable_menu, parent, false);
    return new MenuViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

    MenuInfo menu = items.get(position);
    MenuViewHolder menuViewHolder = (MenuViewHolder) holder;

    // Rows other than fingerprint and biometrics are always enabled. These two are disabled when
    // the host is not a ScreenLockTypeFragment or when the support check fails.
    if (menu.getTitleId() == R.string.st_fingerprint || menu.getTitleId() == R.string.st_biometrics) {
      boolean fpTurnedOn;
      if (fragment instanceof ScreenLockTypeFragment) {
        BaseCompatActivity activity = (BaseCompatActivity) fragment.getActivity();
        // When the biometric prompt is available, support is judged by the fingerprint hardware
        // feature flag. Otherwise the activity's FingerprintManager is created once, reused,
        // initialised and asked whether a sensor is supported, and any exception counts as
        // unsupported.
        if (BiometricHelper.supportsBiometricPrompt()) {
          fpTurnedOn = activity.getPackageManager().hasSystemFeature("android.hardware.fingerprint");
        } else {
          try {
            if (activity.fingerprintHelper == null) {
              activity.fingerprintHelper = new FingerprintManager();
            }
            activity.fingerprintHelper.init(activity);
            Logger3.logInfo("[BaseCompatActivity]isFingerPrintSupported()");
            fpTurnedOn = activity.fingerprintHelper.sensorSupported;
          } catch (Exception e) {
            fpTurnedOn = false;
          }
        }
      } else {
        fpTurnedOn = false;
      }
      if (!fpTurnedOn) {
        menuViewHolder.itemView.setEnabled(false);
      } else {
        menuViewHolder.itemView.setEnabled(true);
      }
    } else {
      menuViewHolder.itemView.setEnabled(true);
    }

    menuViewHolder.titleView.setText(menu.getTitleId());

    // The click handler uses the position passed in at bind time.
    menuViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clicks are acted on only when itemClickListener is non-null.
        if (itemClickListener != null) {
          // The host must be a ScreenLockTypeFragment. Any other type throws ClassCastException.
          ScreenLockTypeFragment lockMenuFragment = (ScreenLockTypeFragment) fragment;
          // The clicked item is read from the fragment's adapter, not from this adapter.
          MenuInfo clickedMenu = lockMenuFragment.adapter.items.get(position);
          // A null MenuInfo in the list is logged, and the click is otherwise ignored.
          if (clickedMenu == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), ScreenLockTypeFragment.TAG, "Menu Click Error!");
          } else {
            int titleId = clickedMenu.getTitleId();
            AppPreferences preferenceUtil = AppPreferences.getInstance();
            String lockStatus = preferenceUtil.getRockFestivalToken();
            String registerStatus = preferenceUtil.getEommasonToken();
            // Stored lock values must be intact, otherwise the app is closed
            if (preferenceUtil.hasRockFestivalToken() && !TextUtils.isEmpty(lockStatus)
                && (lockStatus.equals("locked") || lockStatus.equals("unlocked")) && preferenceUtil.hasEommasonToken()
                && !TextUtils.isEmpty(registerStatus)
                && (registerStatus.equals("registered") || registerStatus.equals("unregistered"))) {
              ViewHelpers.logDebugBuilderTwo(new StringBuilder(), ScreenLockTypeFragment.TAG, "Normal status");
              switch (titleId) {
                case R.string.st_biometrics:
                case R.string.st_fingerprint:
                  ((BaseCompatActivity) lockMenuFragment.getActivity()).applyLockState(1);
                  break;
                case R.string.st_number:
                  // For example, the number row navigates to type 1 when the status is "unlocked"
                  // and to type 4 when it is "locked". Fingerprint and biometrics both apply lock
                  // state 1.
                  if (lockStatus.equals("unlocked")) {
                    lockMenuFragment.navigateToType(1);
                    break;
                  }
                  lockMenuFragment.navigateToType(4);
                  break;
                case R.string.st_text_number: {
                  // The text-number option marks the app locked and unregistered, records the SSO
                  // path as used, and stores the common lock password as the PIN before telling
                  // the user.
                  AppPreferences.getInstance().setRockFestivalToken("locked");
                  AppPreferences.getInstance().setEommasonToken("unregistered");
                  AppPreferences.getInstance().setSissoToken("used");
                  // The lock password is the SSO agent's common screen-lock password.
                  AppPreferences.getInstance().setPinCode(SsoAgentAdaptor.InstanceHolder.INSTANCE.getCommonLockPassword());
                  SnackbarHelper.showMessage(lockMenuFragment.getActivity(),
                      AppContext2.context.getString(R.string.st_pw_is_same_as_screen_lock_pw_of_sso), "");
                  // Only under AccountActivity are the signed-in tokens and user details from the
                  // shared sign-in holder saved to preferences. The user then goes to mobile audio
                  // entrance if an SSO login is pending, or to the main tab otherwise. Any other
                  // activity simply goes back.
                  if (lockMenuFragment.getActivity() instanceof AccountActivity) {
                    SignInHolder signInHolder = (SignInHolder) AppContext2.signInHolder;
                    TokenInfo tokenInfo = signInHolder.tokenInfo;
                    SignInInfo signInInfo = signInHolder.signInInfo;
                    AppPreferences.getInstance().setWyzToken(tokenInfo.getAccessToken());
                    AppPreferences.getInstance().setRefreshToken(tokenInfo.getRefreshToken());
                    AppPreferences.getInstance().setProKey(tokenInfo.getPro());
                    AppPreferences.getInstance().setCsjToken(tokenInfo.getCsj());
                    AppPreferences.getInstance().setCsaToken(tokenInfo.getCsa());
                    AppPreferences.getInstance().setUserId(signInInfo.getUserId());
                    AppPreferences.getInstance().setProfileUrl(signInInfo.getProfileUrl());
                    AppPreferences.getInstance().setUserNameKor(signInInfo.getUserNameKor());
                    AppPreferences.getInstance().setUserNameEng(signInInfo.getUserNameEng());
                    AppPreferences.getInstance().userName = null;
                    signInInfo.setMyTimeZone();
                    Logger3.logDebug(ScreenLockTypeFragment.TAG + "PreferenceUtil.getInstance().isSSOAgentUsed() 1: "
                        + AppPreferences.getInstance().isSauUsed());
                    if (AppPreferences.getInstance().isSauUsed()) {
                      AppPreferences.getInstance().updateLastUsedTime(false, true);
                    }
                    if (AppConfig.isSsoLoginPending) {
                      ViewHelpers.logInfoBuilderTwo(new StringBuilder(), ScreenLockTypeFragment.TAG, "Mobile Audio is Needed");
                      // The pending flag is cleared before mobile audio entrance starts, so a
                      // later pass through this branch opens the main tab.
                      AppConfig.isSsoLoginPending = false;
                      ((AccountActivity) lockMenuFragment.getActivity()).startMobileAudioEntrance();
                      break;
                    }
                    ((AccountActivity) lockMenuFragment.getActivity()).openTabMain();
                    break;
                  }
                  lockMenuFragment.getActivity().onBackPressed();
                  break;
                }
                default:
                  break;
              }
            } else {
              // A value of 1 is Toast.LENGTH_LONG. Events 20025 and 20029 are sent and the
              // activity is finished when stored lock values are malformed.
              Toast.makeText(AppContext2.context, R.string.st_damaged_apps_cannot_run, 1).show();
              UiEventBus.sendEvent(20025);
              UiEventBus.sendEvent(20029);
              lockMenuFragment.getActivity().finish();
            }
          }
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public class MenuViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public MenuViewHolder(View itemView) {
      super(itemView);
      // Each holder looks up its title view once, so binding only sets the text and the enabled
      // state.
      titleView = (TextView) itemView.findViewById(R.id.tv_menu_name);
    }
  }

  public interface OnItemClickListener {
    void onClick(int position);
  }
}
