package unnamed;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.lansabex.meeting.outmeeting.view.LoginFragment;

/**
 * The answer of the SSO agent that BaseFragment2.showPage asked to connect before it shows the
 * login page: connected with an account, the SSO login screen; connected without one or gone, the
 * plain login screen. Either is tagged with LoginFragment's name, as showPage tags them.
 */
public class SsoConnectCallback implements SsoAgentAdaptor.SsoAgentCallback {
    public final BaseFragment2 fragment;
    public final int containerId;
    public final Fragment ssoLoginFragment;
    public final Fragment loginFragment;

    public SsoConnectCallback(BaseFragment2 fragment, int containerId, Fragment ssoLoginFragment, Fragment loginFragment) {
        this.fragment = fragment;
        this.containerId = containerId;
        this.ssoLoginFragment = ssoLoginFragment;
        this.loginFragment = loginFragment;
    }

    public void show(Fragment page) {
        if (fragment.isAdded()) {
            fragment.getParentFragmentManager().beginTransaction()
                    .replace(containerId, page, LoginFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onAgentConnected(boolean isServiceCallbackRegistered) {
        show(TextUtils.isEmpty(SsoAgentAdaptor.getInstance().getSsoAccount()) ? loginFragment : ssoLoginFragment);
    }

    @Override
    public void onAgentDisconnected() {
        show(loginFragment);
    }

    @Override
    public void onCredentialUpdated(String id, String password) {
    }

    @Override
    public void onPasswordChanged(String password) {
    }

    @Override
    public void onLockStateChanged(boolean isLockState) {
    }
}
