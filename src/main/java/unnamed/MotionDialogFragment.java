package unnamed;

/**
 * Adds nothing of its own; all behaviour comes from KeyHandler.
 */
public class MotionDialogFragment extends KeyHandler {
}
