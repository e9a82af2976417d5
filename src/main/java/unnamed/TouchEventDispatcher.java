/*
 * A singleton, created lazily on first use, that holds the list of TouchListener objects for touch
 * events and lock-state changes.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class TouchEventDispatcher {
    public static TouchEventDispatcher instance;

    public List<TouchListener> listeners = new ArrayList<>();

    public static TouchEventDispatcher getInstance() {
        if (instance == null) {
            instance = new TouchEventDispatcher();
        }
        return instance;
    }

    public interface TouchListener {
        void onTouchEvent(MotionEvent event);
        /**
         * Reports whether the lock state is now on (true) or off (false).
         */
        void onStateChanged(boolean locked);
    }
}
