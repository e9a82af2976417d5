/*
 * Stand-in for the client of the single sign-on agent (a separate sign-on app that shares one
 * sign-in, screen-lock password and last-use time between the maker's apps). The agent is not
 * here: the adaptor reports it installed only when the agent's package is on the device; then
 * connectAgent connects at once and tells the callback so on the main thread, and the agent's
 * sign-in is what agentUserId and agentToken hold (null: the agent has none, so the app shows its
 * own login screen). The member's screen-lock password in the agent is what agentLockPassword
 * holds (null: none); the agent gives it out hashed as the app compares it: the hex SHA-256 of
 * password + salt + reversed password, written twice, with the agent's own salt agentHashSalt.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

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
    public boolean connected;
    /** The agent's signed-in user and its access token, null while the agent has no sign-in. */
    public String agentUserId;
    public String agentToken;
    /** The member's screen-lock password in the agent (null: none) and the agent's hash salt. */
    public String agentLockPassword;
    public String agentHashSalt = Long.toHexString(new java.security.SecureRandom().nextLong());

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
        return connected;
    }

    /** Without the agent the connection is refused at once and no callback comes. */
    public boolean connectAgent(Context context, final SsoAgentCallback callback) {
        this.callback = callback;
        if (!isSsoAgentInstalled(context)) {
            return false;
        }
        connected = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAgentConnected(true);
            }
        });
        return true;
    }

    public void disconnectAgent(Context context) {
        connected = false;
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
        return connected ? agentToken : null;
    }

    public String getSsoUserId() {
        return connected ? agentUserId : null;
    }

    public String getCommonLockPassword() {
        if (!connected || agentLockPassword == null) {
            return null;
        }
        String reversed = new StringBuilder(agentLockPassword).reverse().toString();
        String once = agentLockPassword + agentHashSalt + reversed;
        return Crypto.hash(once + once);
    }

    public String getHashSalt() {
        return connected ? agentHashSalt : null;
    }

    /** Whether the agent is signed in (with a user and a token); never, without an agent. */
    public boolean isLoggedInAccountMatched(boolean strict) {
        return connected && !TextUtils.isEmpty(agentUserId) && !TextUtils.isEmpty(agentToken);
    }

    /** The agent's last-use time for the app, -1 when it has none. */
    public long getLastUsedTime(String appId) {
        return -1L;
    }

    public void setLastUsedTime(String appId, long time) {
    }
}
