package unnamed;

/**
 * Listener that may consume the back key; canHandleBack() returns true when it does.
 */
public abstract class KeyHandler implements EventBus.Listener, TouchEventDispatcher.TouchListener {

    /**
     * Returning true makes the window callback consume a back key release.
     */
    public abstract boolean canHandleBack();

}
