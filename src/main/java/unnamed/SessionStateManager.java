/*
 * Holds one KeyHandler as the current state and answers questions by testing its runtime type;
 * each test is false when state is null. The instance is built on the first getInstance call, and
 * building it creates a PowerModeReceiver.
 */
package unnamed;

public class SessionStateManager {
    public static SessionStateManager instance;
    public KeyHandler state;
    public final static Object lock = new Object();

    public static SessionStateManager getInstance(){
        if(instance == null)
            instance = new SessionStateManager();
        return instance;
    }

    public boolean isActiveState(){
        boolean result = false;
        // Any non-null state counts as active unless it is a BaseEventActivity.
        if(state != null && !(state instanceof BaseEventActivity))
            result = true;
        return result;
    }

    public boolean isSpecialState(){
        boolean result = false;
        if(state != null && (state instanceof TouchEventActivity
                || state instanceof TouchActivity))
            result = true;
        return result;
    }

    public boolean isMotionDialogState(){
        boolean result = false;
        if(state != null && state instanceof MotionDialogFragment)
            result = true;
        return result;
    }

    /**
     * PowerModeReceiver is built for its constructor's side effects only.
     */
    public SessionStateManager() {
        // the created instance is not kept
        new PowerModeReceiver();
    }
}
