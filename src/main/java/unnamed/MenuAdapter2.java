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
 * detected under a LockMenuFragment.
 */
public class MenuAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Fragment fragment;
  public List<MenuInfo> items;
  public OnMenuClickListener listener;

  public MenuAdapter2(Fragment fragment) {
    this.fragment = fragment;
    items = new ArrayList<>();
  }

  @Override
  public int getItemViewType(int position) {
    // Every row uses the same layout.
    return 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // "layout_inflater" is the standard Context service name for LayoutInflater.
    LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService("layout_inflater");
    View view = inflater.inflate(R.layout.item_checkable_menu, parent, false);
    return new MenuViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

    MenuInfo menu = items.get(position);
    MenuViewHolder menuViewHolder = (MenuViewHolder) holder;

    if (menu.getTitleId() == R.string.st_fingerprint || menu.getTitleId() == R.string.st_biometrics) {
      boolean fpTurnedOn;
      // Under any other fragment these rows are always disabled.
      if (fragment instanceof LockMenuFragment) {
        // Assumes the host activity is a BaseCompatActivity. Any other activity throws
        // ClassCastException.
        BaseCompatActivity activity = (BaseCompatActivity) fragment.getActivity();
        if (DeviceUtil.useSystemFingerprint()) {
          // This path checks only the hardware feature. It does not check whether a fingerprint is
          // enrolled.
          fpTurnedOn = activity.getPackageManager().hasSystemFeature("android.hardware.fingerprint");
        } else {
          try {
            // The helper is created once per activity and reused. initialize still runs on every
            // bind.
            if (activity.fingerprintHelper == null) {
              activity.fingerprintHelper = new FingerprintHelper();
            }
            activity.fingerprintHelper.initialize(activity);
            Logger3.logInfo("[BaseCompatActivity]isFingerPrintSupported()");
            fpTurnedOn = activity.fingerprintHelper.isSupported;
          } catch (Exception e) {
            // Any failure while probing the helper counts as unsupported.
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

    // A new listener is attached on every bind. It captures the position from that bind.
    menuViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          // The listener must be a LockMenuFragment.MenuClickHandler. Any other type throws
          // ClassCastException.
          LockMenuFragment.MenuClickHandler clickHandler = (LockMenuFragment.MenuClickHandler) listener;
          // The clicked item is read from the handler's fragment adapter, not from this adapter.
          MenuInfo clickedMenu = clickHandler.this$0.menuAdapter.items.get(position);
          if (clickedMenu == null) {
            ViewHelpers.logErrorBuilderTwo(new StringBuilder(), LockMenuFragment.TAG, "Menu Click Error!");
          } else {
            LockMenuFragment lockMenuFragment = clickHandler.this$0;
            int titleId = clickedMenu.getTitleId();
            PreferenceUtil preferenceUtil = PreferenceUtil.getInstance();
            String lockStatus = preferenceUtil.getLockStatus();
            String registerStatus = preferenceUtil.getRegisterStatus();
            // Stored lock values must be intact, otherwise the app is closed
            if (preferenceUtil.hasLockStatus() && !TextUtils.isEmpty(lockStatus)
                && (lockStatus.equals("locked") || lockStatus.equals("unlocked")) && preferenceUtil.hasRegisterStatus()
                && !TextUtils.isEmpty(registerStatus)
                && (registerStatus.equals("registered") || registerStatus.equals("unregistered"))) {
              ViewHelpers.logDebugBuilderTwo(new StringBuilder(), LockMenuFragment.TAG, "Normal status");
              switch (titleId) {
                case R.string.st_biometrics:
                case R.string.st_fingerprint:
                  ((BaseCompatActivity) lockMenuFragment.getActivity()).applyLockState(1);
                  break;
                case R.string.st_number:
                  // The number lock opens in a different mode depending on whether the stored
                  // status is "unlocked".
                  if (lockStatus.equals("unlocked")) {
                    lockMenuFragment.openNumberLock(1);
                    break;
                  }
                  lockMenuFragment.openNumberLock(4);
                  break;
                case R.string.st_text_number: {
                  // Choosing text-number stores the lock, register and password flags and the
                  // device key before the dialog is shown.
                  PreferenceUtil.getInstance().setLockStatus("locked");
                  PreferenceUtil.getInstance().setRegisterStatus("unregistered");
                  PreferenceUtil.getInstance().setPasswordUsage("used");
                  PreferenceUtil.getInstance().setDeviceKey(DeviceKeyManager.Holder.INSTANCE.getDeviceKey());
                  MessageDialog.show(lockMenuFragment.getActivity(),
                      AppContext2.context.getString(R.string.st_pw_is_same_as_screen_lock_pw_of_sso), "");
                  // Under AccountActivity the sign-in tokens and user info are copied into
                  // preferences and the app moves on to the main screen. Anywhere else it simply
                  // goes back.
                  if (lockMenuFragment.getActivity() instanceof AccountActivity) {
                    SignInHolder signInHolder = (SignInHolder) AppContext2.signInHolder;
                    TokenInfo tokenInfo = signInHolder.tokenInfo;
                    SignInInfo signInInfo = signInHolder.signInInfo;
                    PreferenceUtil.getInstance().setAccessToken(tokenInfo.getAccessToken());
                    PreferenceUtil.getInstance().setRefreshToken(tokenInfo.getRefreshToken());
                    PreferenceUtil.getInstance().setPro(tokenInfo.getPro());
                    PreferenceUtil.getInstance().setCsj(tokenInfo.getCsj());
                    PreferenceUtil.getInstance().setCsa(tokenInfo.getCsa());
                    PreferenceUtil.getInstance().setUserId(signInInfo.getUserId());
                    PreferenceUtil.getInstance().setProfileUrl(signInInfo.getProfileUrl());
                    PreferenceUtil.getInstance();
                    signInInfo.getUserNameKor();
                    PreferenceUtil.getInstance();
                    signInInfo.getUserNameEng();
                    // The cached user info is cleared after the new user id and profile URL are
                    // written.
                    PreferenceUtil.getInstance().userInfoCache = null;
                    signInInfo.setMyTimeZone();
                    Logger3.logDebug(LockMenuFragment.TAG + "PreferenceUtil.getInstance().isSSOAgentUsed() 1: "
                        + PreferenceUtil.getInstance().isSSOAgentUsed());
                    if (PreferenceUtil.getInstance().isSSOAgentUsed()) {
                      PreferenceUtil.getInstance().updateSSOAgentUsed(false, true);
                    }
                    // The audio flag is consumed once. It is reset before navigating so a later
                    // entry moves to main without audio.
                    if (AppState.mobileAudioNeeded) {
                      ViewHelpers.logInfoBuilderTwo(new StringBuilder(), LockMenuFragment.TAG, "Mobile Audio is Needed");
                      AppState.mobileAudioNeeded = false;
                      ((AccountActivity) lockMenuFragment.getActivity()).moveToMainWithAudio();
                      break;
                    }
                    ((AccountActivity) lockMenuFragment.getActivity()).moveToMain();
                    break;
                  }
                  lockMenuFragment.getActivity().onBackPressed();
                  break;
                }
                default:
                  break;
              }
            } else {
              // A value of 1 is Toast.LENGTH_LONG. The notifications are cancelled and the
              // activity is finished when stored lock values are malformed.
              Toast.makeText(AppContext2.context, R.string.st_damaged_apps_cannot_run, 1).show();
              NotificationHelper.cancel(20025);
              NotificationHelper.cancel(20029);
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
      titleView = (TextView) itemView.findViewById(R.id.tv_menu_name);
    }
  }

  public interface OnMenuClickListener {

  }
}
