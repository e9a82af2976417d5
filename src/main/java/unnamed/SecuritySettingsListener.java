/*
 * Handles a dialog button press: when BiometricHelper reports biometric prompt support it opens
 * the system security settings screen, otherwise it hands the activity's fingerprint helper a
 * message whose what is 1004.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.provider.Settings;

import com.lansabex.meeting.common.BaseCompatActivity;

public class SecuritySettingsListener implements DialogInterface.OnClickListener {
    public final BaseCompatActivity activity;

    public SecuritySettingsListener(BaseCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {

            if (BiometricHelper.supportsBiometricPrompt()) {
                Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                activity.startActivity(intent);
            } else {
                Message message = new Message();
                message.what = 1004;
                activity.fingerprintHelper.handleMessage(message);
            }
        } catch (Exception e) {
            // An exception from either branch goes to AppContext2.handleError instead of escaping
            // the click callback.
            AppContext2.handleError(e);
        }
    }
}
