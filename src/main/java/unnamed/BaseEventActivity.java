package unnamed;

/**
 * Marker base type combining KeyHandler behaviour with event dispatcher callbacks.
 */
public class BaseEventActivity extends KeyHandler implements EventDispatcher.Listener {
}
