package unnamed;

import android.os.CountDownTimer;

/**
 * Holds the lock screen back for a moment after a correct unlock when it was opened for a pending
 * launch (LockScreenActivity.handleLaunchIntent), then tells its listener. The lock screen cancels
 * the timer when it is destroyed.
 */
public class LockController {
    /** How long the unlocked screen waits before the launch goes on. */
    public static final long LAUNCH_DELAY_MS = 1000L;

    public interface LockTimeoutListener {
        void onFinished();
    }

    public final Object owner;
    public CountDownTimer timer;
    public LockTimeoutListener listener;

    public LockController(Object owner) {
        this.owner = owner;
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(LAUNCH_DELAY_MS, LAUNCH_DELAY_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinished();
                }
            }
        };
        timer.start();
    }
}
