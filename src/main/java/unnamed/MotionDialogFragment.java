package unnamed;

/**
 * Adds nothing of its own; all behaviour comes from KeyHandler.
 */
public abstract class MotionDialogFragment extends KeyHandler {
}
