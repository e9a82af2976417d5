package unnamed;

/**
 * Combines KeyHandler with InputEvents.Listener and adds no members of its own.
 */
public class TouchEventActivity extends KeyHandler implements InputEvents.Listener {
}
