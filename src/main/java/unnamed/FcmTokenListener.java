/*
 * Receives the result of an FCM registration token request. A failed task only logs its exception
 * and returns, while a successful one passes the token to PushHelper.saveFcmToken.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// Create an OnCompleteListener and implement the onComplete function
public final class FcmTokenListener implements OnCompleteListener<String> {
    @Override
    public void onComplete(Task<String> task) {

        if (!task.isSuccessful()) {
            Logger3.logError("j00 Fetching FCM registration token failed :: " + task.getException());
            return;
        }

        PushHelper.saveFcmToken(task.getResult());
    }

}
