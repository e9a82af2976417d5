/*
 * Stand-in for the client of the single sign-on agent (a separate sign-on app that shares one
 * sign-in, screen-lock password and last-use time between the maker's apps). The agent is not
 * here: the adaptor reports it installed only when the agent's package is on the device, never
 * connects to it (connectAgent answers false, so no callback comes and the app shows its own login
 * screen), and has no SSO account, password or salt to give.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class SsoAgentAdaptor {
    /** The agent's package (the package of its binder interface, SsoAgentInterface). */
    public static final String AGENT_PACKAGE = "com.lansabex.sso.agent";

    /** The callbacks the agent's events go to. */
    public interface SsoAgentCallback {
        void onCredentialUpdated(String id, String password);

        void onPasswordChanged(String password);

        void onAgentConnected(boolean isServiceCallbackRegistered);

        void onAgentDisconnected();

        void onLockStateChanged(boolean isLockState);
    }

    public static class InstanceHolder {
        public static final SsoAgentAdaptor INSTANCE = new SsoAgentAdaptor();
    }

    public SsoAgentCallback callback;

    public static SsoAgentAdaptor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public boolean isSsoAgentInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(AGENT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAgentConnected() {
        return false;
    }

    /** No agent service to bind here: the connection is refused at once and no callback comes. */
    public boolean connectAgent(Context context, SsoAgentCallback callback) {
        this.callback = callback;
        return false;
    }

    public void disconnectAgent(Context context) {
        callback = null;
    }

    public void clearCallback(SsoAgentCallback callback) {
        if (callback == null || this.callback == callback) {
            this.callback = null;
        }
    }

    /** Asks the agent to send its sign-in; with no agent nothing comes. */
    public void requestToken() {
    }

    public String getSsoAccount() {
        return null;
    }

    public String getSsoUserId() {
        return null;
    }

    public String getCommonLockPassword() {
        return null;
    }

    public String getHashSalt() {
        return null;
    }

    /** Whether the agent is signed in with the app's account; never, without an agent. */
    public boolean isLoggedInAccountMatched(boolean strict) {
        return false;
    }

    /** The agent's last-use time for the app, -1 when it has none. */
    public long getLastUsedTime(String appId) {
        return -1L;
    }

    public void setLastUsedTime(String appId, long time) {
    }
}
