package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lansabex.meeting.outmeeting.view.LoginFragment;

/**
 * The type Login handler.
 */
public class LoginHandler extends Handler {
    public final LoginFragment fragment;

    /**
     * Instantiates a new Login handler.
     *
     * @param fragment the fragment
     */
    public LoginHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Clearing the count means a later back press starts counting again instead of completing
        // a double-press.
        fragment.backPressCount = 0;
    }
}
