package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lansabex.meeting.outmeeting.view.AccountActivity;

/**
 * Brings the app's screens back from a context that has no activity (the call side, when the
 * meeting ends while this member shares the screen and the app's screens are gone): starts the
 * launcher screen in a new task, reusing one that is already there.
 */
public class AppLauncher {

    public static AppLauncher getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void launch(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(context, AccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static class InstanceHolder {
        public static final AppLauncher INSTANCE = new AppLauncher();
    }
}
