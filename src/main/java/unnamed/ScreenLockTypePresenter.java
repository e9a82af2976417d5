package unnamed;

import com.lansabex.meeting.outmeeting.vo.MenuInfo;
import com.lansabex.sdsmeeting.R;

/**
 * Fills the screen lock type list: a number code, the SSO agent's password while the agent is in
 * use, and the device's biometrics (fingerprint before BiometricPrompt).
 */
public class ScreenLockTypePresenter {
    public final ScreenLockTypeFragment view;
    public final ScreenLockTypeAdapter adapter;

    public ScreenLockTypePresenter(ScreenLockTypeFragment view, ScreenLockTypeAdapter adapter) {
        this.view = view;
        this.adapter = adapter;
    }

    public void refresh() {
        adapter.items.clear();
        adapter.items.add(new MenuInfo(MenuInfo.TYPE_CHECK, R.string.st_number));
        if (AppPreferences.getInstance().isSauUsed()) {
            adapter.items.add(new MenuInfo(MenuInfo.TYPE_CHECK, R.string.st_text_number));
        }
        adapter.items.add(new MenuInfo(MenuInfo.TYPE_CHECK,
                BiometricHelper.supportsBiometricPrompt() ? R.string.st_biometrics : R.string.st_fingerprint));
        adapter.notifyDataSetChanged();
    }
}
