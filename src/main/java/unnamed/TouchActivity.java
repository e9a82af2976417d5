package unnamed;

/**
 * Adds nothing; it inherits all its behaviour from KeyHandler.
 */
public class TouchActivity extends KeyHandler {
}
