/*
 * Builds the three-row screen lock menu and fills the lock method summary from stored preference
 * values. updateLockTypeSummary also checks that those values hold one of their expected words. If
 * any check fails, it shows the damaged-app message, sends two UI events and finishes the
 * activity.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.lansabex.meeting.outmeeting.vo.MenuInfo;
import com.lansabex.sdsmeeting.R;

public class ScreenLockMenuPresenter {

    public final ScreenLockSettingFragment view;

    public final MenuAdapter menuAdapter;


    public ScreenLockMenuPresenter(ScreenLockSettingFragment view, MenuAdapter menuAdapter) {
        this.view = view;
        this.menuAdapter = menuAdapter;
    }

    public void loadMenuItems() {
        menuAdapter.items.clear();

        // Rows 0 to 2 go in this order; updateLockTypeSummary writes to index 2, the change lock
        // method row.
        menuAdapter.items.add(new MenuInfo(2, R.string.st_screen_lock_settings));
        menuAdapter.items.add(new MenuInfo(1, R.string.st_change_screen_lock_password));
        menuAdapter.items.add(new MenuInfo(1, R.string.st_change_screen_lock_method));

        updateLockTypeSummary();
    }

    public void updateLockTypeSummary() {
        // Which label array is used depends on biometric prompt support; both are indexed by
        // labelIndex below.
        String[] methodItems = BiometricHelper.supportsBiometricPrompt()
                ? view.getResources().getStringArray(R.array.entries_screen_lock_type_pos)
                : view.getResources().getStringArray(R.array.entries_screen_lock_type);
        AppPreferences appPreferences = AppPreferences.getInstance();
        String lockState = appPreferences.getRockFestivalToken();
        String biometricState = appPreferences.getEommasonToken();
        String ssoState = appPreferences.getSissoToken();

        if (appPreferences.hasRockFestivalToken() && !TextUtils.isEmpty(lockState) && (lockState.equals("locked") || lockState.equals("unlocked")) &&
                appPreferences.hasEommasonToken() && (!TextUtils.isEmpty(biometricState) && (biometricState.equals("registered") || biometricState.equals("unregistered")))) {
            int labelIndex;
            // Example: biometric state "unregistered", SSO state "used" and lock state "locked"
            // set row 2's summary to methodItems[0]; a "registered" biometric state picks index 2
            // whatever the SSO state is.
            if (biometricState.equals("registered")) {
                labelIndex = 2;
            } else if (TextUtils.equals(ssoState, "used")) {
                labelIndex = 0;
            } else {
                labelIndex = 1;
            }
            // While the lock state is "unlocked", the summary is left as it was.
            if (lockState.equals("locked")) {
                menuAdapter.getItem(2).setSummary(methodItems[labelIndex]);
            }
        } else {
            Toast.makeText(AppContext2.context, R.string.st_damaged_apps_cannot_run, Toast.LENGTH_LONG).show();
            UiEventBus.sendEvent(20025);
            UiEventBus.sendEvent(20029);
            view.getActivity().finish();
        }
    }
}
