/*
 * Shows the screen-lock settings menu in a RecyclerView and turns item taps into actions.
 * onCreateView builds the toolbar, a MenuAdapter and a ScreenLockMenuPresenter. It registers for
 * bus events 50030 and 50031, which onDestroyView unregisters, and installs a click handler that
 * reads the tapped MenuInfo through the presenter. The two lock items first check the lock and
 * registration tokens stored in AppPreferences. Valid tokens lead to the activity or to a
 * code-setting or SSO fragment replacing this one. Any other token state shows a toast, sends two
 * bus events and finishes the activity.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.meeting.outmeeting.view.ScreenLockSSOFragment;
import com.lansabex.meeting.outmeeting.vo.MenuInfo;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;

public class ScreenLockSettingFragment extends BaseFragment implements UiEventBus.UiEventListener {
    public static final String TAG = ScreenLockSettingFragment.class.getSimpleName();
    public ViewGroup container;
    public Toolbar toolbar;
    public ScreenLockMenuPresenter presenter;
    public MenuAdapter adapter;

    /**
     * These codes must match the branches in handleUiEvent; the bus delivers only these to this
     * fragment.
     */
    public final UiEventBus.ActionList uiEvents = new UiEventBus.ActionList(Arrays.asList(new Integer[]{50030, 50031}));

    @Override
    public void handleUiEvent(int i, Message message) {
        // 50030 recomputes the lock-type summary on the presenter before redrawing, while 50031
        // only redraws the existing items.
        if (i == 50030) {
            this.presenter.updateLockTypeSummary();
            this.adapter.notifyDataSetChanged();
        } else if (i == 50031) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onOrientationChanged3(int i) {
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Orientation is set only when this device check passes. onDestroyView unlocks it again
        // unless the activity is finishing.
        if (BiometricHelper.isSamsungBiometricDevice(true)) {
            DeviceUtil.setOrientationByScreenSize(getActivity());
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_screen_lock_setting, null);
        // This container's id is the target of the replace transactions in showScreenLockMethod
        // and showScreenLockSso. onCreateView must therefore run before either is called.
        this.container = viewGroup;
        // Registering here pairs with the unregister in onDestroyView, so events arrive only while
        // the view exists.
        UiEventBus.register(this, this.uiEvents);
        this.toolbar = (Toolbar) inflate.findViewById(R.id.toolbar);
        this.toolbar.setTitle(getString(R.string.st_screen_lock_settings));
        this.toolbar.setNavigationIcon(R.drawable.back);
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreenLockSettingFragment.this.getActivity().onBackPressed();
            }
        });
        this.adapter = new MenuAdapter(this);
        // The presenter is built after the adapter because it receives it. The click handler below
        // reads items through presenter.menuAdapter.
        this.presenter = new ScreenLockMenuPresenter(this, this.adapter);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rv_screen_lock);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        recyclerView.setAdapter(this.adapter);
        this.adapter.listener = new MenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                ScreenLockMenuPresenter presenter = ScreenLockSettingFragment.this.presenter;
                // A null entry is logged and ignored. An index outside the list throws from get
                // instead.
                MenuInfo item = presenter.menuAdapter.items.get(i);
                if (item == null) {
                    Logger3.logDebug("[ScreenLockSettingPresenter]Menu Click Error!");
                    return;
                }
                // The action is chosen by the item's title string resource. Titles without a case
                // fall to default and do nothing.
                switch (item.getTitleId()) {
                    case R.string.st_change_screen_lock_method: {
                        ScreenLockSettingFragment view = presenter.view;
                        if (view == null) {
                            throw null;
                        }
                        AppPreferences lockInfo = AppPreferences.getInstance();
                        String lockState = lockInfo.getRockFestivalToken();
                        String registerState = lockInfo.getEommasonToken();
                        String ssoState = lockInfo.getSissoToken();
                        // Lock settings must be intact before they can be changed
                        if (lockInfo.hasRockFestivalToken() && !TextUtils.isEmpty(lockState)
                                && (lockState.equals("locked") || lockState.equals("unlocked"))
                                && lockInfo.hasEommasonToken() && !TextUtils.isEmpty(registerState)
                                && (registerState.equals("registered") || registerState.equals("unregistered"))) {
                            // A "registered" token hands off to the activity with lock state 3.
                            // With "unregistered", an SSO token of "used" opens the SSO fragment
                            // in mode 0, and any other value opens the code-setting fragment with
                            // setupType 3.
                            if (registerState.equals("registered")) {
                                ((BaseCompatActivity) view.getActivity()).applyLockState(3);
                                return;
                            }
                            if (TextUtils.equals(ssoState, "used")) {
                                view.showScreenLockSso(0);
                                return;
                            }
                            view.showScreenLockMethod(3);
                            return;
                        }
                        // The toast uses the application context, so it survives finishing the
                        // activity. Both events are sent before finish.
                        Toast.makeText(AppContext2.context, R.string.st_damaged_apps_cannot_run, 1).show();
                        UiEventBus.sendEvent(20025);
                        UiEventBus.sendEvent(20029);
                        view.getActivity().finish();
                        return;
                    }
                    // The password item opens the code-setting fragment with setupType 1 without
                    // checking the stored tokens.
                    case R.string.st_change_screen_lock_password:
                        presenter.view.showScreenLockMethod(1);
                        return;
                    case R.string.st_screen_lock_settings: {
                        MenuInfo menuInfo = item;
                        // The on flag is flipped before the token check, so it stays flipped even
                        // when the check fails and the activity finishes.
                        menuInfo.setIsOn(!menuInfo.getIsOn());
                        ScreenLockSettingFragment view = presenter.view;
                        if (view == null) {
                            throw null;
                        }
                        AppPreferences lockInfo = AppPreferences.getInstance();
                        String lockState = lockInfo.getRockFestivalToken();
                        String registerState = lockInfo.getEommasonToken();
                        String ssoState = lockInfo.getSissoToken();
                        if (lockInfo.hasRockFestivalToken() && !TextUtils.isEmpty(lockState)
                                && (lockState.equals("locked") || lockState.equals("unlocked"))
                                && lockInfo.hasEommasonToken() && !TextUtils.isEmpty(registerState)
                                && (registerState.equals("registered") || registerState.equals("unregistered"))) {
                            // Trace with lockState "unlocked": the account fragment opens whatever
                            // the registration. With "locked" and "registered", lock state 2 goes
                            // to the activity. With "locked", "unregistered" and SSO "used", the
                            // SSO fragment opens in mode 1. Otherwise the code-setting fragment
                            // opens with setupType 2.
                            if (lockState.equals("unlocked")) {
                                ((BaseCompatActivity) view.getActivity()).showAccountFragment(true);
                                return;
                            }
                            if (registerState.equals("registered")) {
                                ((BaseCompatActivity) view.getActivity()).applyLockState(2);
                                return;
                            }
                            if (TextUtils.equals(ssoState, "used")) {
                                view.showScreenLockSso(1);
                                return;
                            }
                            view.showScreenLockMethod(2);
                            return;
                        }
                        Toast.makeText(AppContext2.context, R.string.st_damaged_apps_cannot_run, 1).show();
                        UiEventBus.sendEvent(20025);
                        UiEventBus.sendEvent(20029);
                        view.getActivity().finish();
                        return;
                    }
                    default:
                        return;
                }
            }
        };
        // Items are loaded only after the click listener is set, so the first rows shown already
        // respond to taps.
        this.presenter.loadMenuItems();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        UiEventBus.unregister(this);
        // The orientation is left alone when the activity is gone or finishing.
        if (!(getActivity() == null || getActivity().isFinishing())) {
            DeviceUtil.unlockOrientation(getActivity());
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLanguageChanged3() {
        // The catch covers a call made before onCreateView, when toolbar, presenter or adapter are
        // still null. The title, items and list are rebuilt in the new language.
        try {
            this.toolbar.setTitle(getString(R.string.st_screen_lock_settings));
            this.presenter.loadMenuItems();
            this.adapter.notifyDataSetChanged();
        } catch (NullPointerException unused) {
            ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "onLanguageChanged() view is null");
        }
    }

    /**
     * The code-setting fragment replaces this one in the stored container with a slide animation.
     * It goes on the back stack, so back returns here. Callers pass setupType 1, 2 or 3.
     */
    public void showScreenLockMethod(int i) {
        ScreenLockCodeSettingFragment screenLockCodeSettingFragment = new ScreenLockCodeSettingFragment();
        screenLockCodeSettingFragment.setupType = i;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
            fragmentTransaction.replace(this.container.getId(), screenLockCodeSettingFragment, ScreenLockCodeSettingFragment.class.getSimpleName());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            return;
        }
        // Without a fragment manager this throws a NullPointerException instead of navigating.
        throw null;
    }

    /**
     * The SSO fragment is shown the same way as showScreenLockMethod. Mode 0 comes from the
     * change-method item and mode 1 from the toggle item.
     */
    public void showScreenLockSso(int i) {
        ScreenLockSSOFragment screenLockSsoSettingFragment = new ScreenLockSSOFragment();
        screenLockSsoSettingFragment.mode = i;
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
            fragmentTransaction.replace(this.container.getId(), screenLockSsoSettingFragment, ScreenLockSSOFragment.class.getSimpleName());
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            return;
        }
        throw null;
    }
}
