/*
 * Receives SSO agent callbacks for the account screen and turns credential and token events into
 * navigation. Connection events are only logged, and lock changes are ignored. Both navigation
 * callbacks post their work to activity.handler and read activity.resumed only when that work
 * runs. If the activity is not resumed, they set ssoLoginPending (and, for tokens, ssoUserId) so
 * the activity can move later; otherwise they show a login fragment at once.
 */
package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.LoginFragment;
import com.lansabex.meeting.outmeeting.view.SSOLoginFragment;

public class SsoEventHandler implements SsoAgentAdaptor.SsoAgentCallback {
    public final AccountActivity activity;
    public SsoEventHandler(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    
    public void onAgentConnected(boolean state) {

        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), AccountActivity.TAG, "onConnected()");
    }

    
    public void onAgentDisconnected() {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), AccountActivity.TAG, "onDisconnected()");
    }

    
    public void onCredentialUpdated(final String id, final String password) {
        StringBuilder stringbuilder = new StringBuilder();
        // Only the id is logged; the password is written as "****".
        ViewHelpers.appendFour(stringbuilder, AccountActivity.TAG, "onLoginInfoReceived() id : ", id, ", pw : ");
        Logger3.logDebug(stringbuilder.append("****").toString());
        // resumed is read inside the posted Runnable, so the decision uses the state at the time
        // the handler runs, not when the callback arrived.
        activity.handler.post(new Runnable() {
            public void run() {
                StringBuilder message = (new StringBuilder()).append(AccountActivity.TAG).append("AccountActivity onLoginInfoReceived - is data empty : ");
                boolean empty;
                if(TextUtils.isEmpty(id) || TextUtils.isEmpty(password))
                    empty = true;
                else
                    empty = false;
                Logger3.logInfo(message.append(empty).toString());
                // Credentials lead anywhere only when both id and password are non-empty;
                // otherwise nothing happens beyond the log. In the pending case neither value is
                // stored, only the flag.
                if(!activity.resumed && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(password)) {
                    ViewHelpers.logDebugBuilderTwo(new StringBuilder(), AccountActivity.TAG, "AccountActivity onLoginInfoReceived - move later");
                    activity.ssoLoginPending = true;
                }
                else
                if(!TextUtils.isEmpty(id) && !TextUtils.isEmpty(password)) {
                    ViewHelpers.logDebugBuilderTwo(new StringBuilder(), AccountActivity.TAG, "AccountActivity onLoginInfoReceived - move now");
                    activity.showFragment(new LoginFragment(false));
                }
            }
        });
    }

    
    public void onLockStateChanged(boolean state) {
    }

    
    public void onPasswordChanged(final String password) {
        StringBuilder stringbuilder = new StringBuilder();
        // The token is masked, but the SSO user id and the device serial number are logged in
        // full.
        ViewHelpers.appendFour(stringbuilder, AccountActivity.TAG, "onTokenReceived() appToken : ", "****", ", deviceId + ");
        Logger3.logDebug(stringbuilder.append(SsoAgentAdaptor.InstanceHolder.INSTANCE.getSsoUserId()).append(", mDevideId : ").append(WebConferencePro.getSerialNumber()).toString());
        activity.handler.post(new Runnable() {
            public void run() {
                // This path has no empty check, unlike the credential path. Any value, null
                // included, either opens SSOLoginFragment now or is saved in ssoUserId for later.
                if(activity.resumed) {
                    ViewHelpers.logDebugBuilderTwo(new StringBuilder(), AccountActivity.TAG, "AccountActivity onTokenReceived - move now");
                    SSOLoginFragment ssologinfragment = SSOLoginFragment.newInstance(password, null, null);
                    activity.showFragment(ssologinfragment);
                } else {
                    ViewHelpers.logDebugBuilderTwo(new StringBuilder(), AccountActivity.TAG, "AccountActivity onTokenReceived - move later");
                    activity.ssoLoginPending = true;
                    activity.ssoUserId = password;
                }
            }
        });
    }
}
