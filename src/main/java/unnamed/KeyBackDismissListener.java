/*
 * Dialog key listener that counts volume-down presses in the activity's pendingCount and, on the
 * third, resets the count and sets AppConfig.isDebugMode.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lansabex.meeting.outmeeting.view.AccountActivity;

public class KeyBackDismissListener implements DialogInterface.OnKeyListener {
    public final AccountActivity activity;

    public KeyBackDismissListener(AccountActivity activity) {
        this.activity = activity;
    }

    // 개발자는 볼륨 키를 세번 눌러 디버그 모드를 전환할 수 있다
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.pendingCount++;
            if (activity.pendingCount == 3) {
                activity.pendingCount = 0;
                AppConfig.isDebugMode = true;
            }
        }
        // Returning false leaves every key to the dialog's default handling.
        return false;
    }
}
