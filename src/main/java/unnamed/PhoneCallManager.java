/*
 * Places a self-managed call through the Android telecom service, using a sip URI built from the
 * local user's id. startOutgoingCall first registers a phone account bound to the meeting
 * connection service, or reuses it if already registered. It then places the call with that
 * account's handle. endCall closes and unbinds the shared meeting connection and unregisters the
 * account. A single lazily created instance is exposed through a holder class.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import com.lansabex.meeting.inmeeting.manager.MeetingConnectionService;
import androidx.core.content.ContextCompat;

public class PhoneCallManager implements PhoneCallController {

    private static final String ACCOUNT_LABEL = "com.lansabex.sdsmeeting";
    private static final String WYZMEETING_URL_SCHEME = "sip";
    public int  callState;
    public TelecomManager     telecomManager;
    public PhoneAccountHandle phoneAccountHandle;
    /**
     * Set true once startOutgoingCall has reached placeCall; cleared first thing in endCall.
     */
    public boolean isCallPlaced;

    public PhoneCallManager() {
        callState = 0;
        isCallPlaced = false;
        // telecomManager is assigned only on API 30 or above and stays null otherwise.
        if (isApi30OrAbove()) {
            TelecomManager telecomManager2 = (TelecomManager) AppContext2.context.getSystemService("telecom");
            telecomManager = telecomManager2;
        }
    }

    public static PhoneCallController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM initialises INSTANCE on first access to this nested class, so creation
     * is lazy and happens once without explicit locking.
     */
    public static class InstanceHolder {
        public static final PhoneCallController INSTANCE = new PhoneCallManager();
    }

    public final void placeCall(String to) {
        Bundle callParams = new Bundle();
        // The handle tells telecom which account to place the call through. It is the one set by
        // registerPhoneAccount, so that method must run first.
        callParams.putParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, phoneAccountHandle);
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted. Any other value skips
        // the call with only a log line.
        if (ContextCompat.checkSelfPermission(AppContext2.context, "android.permission.CALL_PHONE") != 0) {
            logMessage(" no call permission");
        } else {
            logMessage(" place call");
            // Example: a user id of abc gives the URI sip:abc, with no fragment.
            Uri uri = Uri.fromParts(WYZMEETING_URL_SCHEME, to, null);
            telecomManager.placeCall(uri, callParams);
        }
    }

    public boolean isApi30OrAbove() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public final void logMessage(String str) {
        ViewHelpers.logInfoWithString("j10", str);
    }

    public final Boolean registerPhoneAccount() {
        // The handle pairs the meeting connection service component with a fixed id. The same
        // handle is rebuilt on every call and can be looked up again with getPhoneAccount.
        phoneAccountHandle = new PhoneAccountHandle(
                new ComponentName(AppContext2.context, MeetingConnectionService.class),
                ACCOUNT_LABEL);
        // Registration happens only when telecom does not already know this handle, so repeated
        // outgoing calls reuse the existing account.
        if (telecomManager.getPhoneAccount(phoneAccountHandle) == null) {
            PhoneAccount.Builder builder = PhoneAccount.builder(
                    phoneAccountHandle, "com.lansabex.sdsmeeting");
            // The account is marked self-managed, and the sip scheme is declared to match the URIs
            // that placeCall builds.
            PhoneAccount.Builder builder1 = builder.setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED)
                    .addSupportedUriScheme(WYZMEETING_URL_SCHEME);
            PhoneAccount phoneAccount = builder1.build();
            phoneAccount.supportsUriScheme(WYZMEETING_URL_SCHEME);
            telecomManager.registerPhoneAccount(phoneAccount);
        }
        // Returns TRUE whenever no exception is thrown; failures surface as exceptions, which
        // startOutgoingCall catches.
        return Boolean.TRUE;
    }

    public void startOutgoingCall() {
        // Any exception from registering or placing the call is caught and logged, so the caller
        // never sees a failure.
        try {
            if (registerPhoneAccount()) {
                logMessage(" addOutgoingCall");
                // Without the local user's info there is no id for the URI, so no call is placed
                // and isCallPlaced stays false.
                if (AppContext2.getConferenceManager().getMyInfo() == null) {
                    Logger3.logError("j10" + "My info is null!! Outgoing call failed!!");
                } else {
                    placeCall(AppContext2.getConferenceManager().getMyInfo().getUserId());
                    // placeCall returns nothing, so this flag is set whether or not the permission
                    // check let the call through.
                    isCallPlaced = true;
                }
            } else {
                logMessage("*****Error: account isn't registered");
            }


        } catch (Exception e) {
            logMessage(ViewHelpers.newBuilder("*****Error: ").append(e.getMessage()).toString());
        }
    }

    public void endCall() {
        isCallPlaced = false;
        // The connection is closed before it is unbound. The shared field is then cleared, so a
        // second endCall skips this block.
        if (AppContext2.meetingConnection != null) {
            AppContext2.meetingConnection.close2();
            AppContext2.context.unbindService(AppContext2.meetingConnection);
            AppContext2.meetingConnection = null;
        }
        // Both checks are needed: the manager exists only on API 30 or above, and the handle only
        // after registerPhoneAccount has run.
        if (telecomManager != null && phoneAccountHandle != null) {
            telecomManager.unregisterPhoneAccount(phoneAccountHandle);
        }
    }
}
