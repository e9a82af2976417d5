/*
 * Abstract subclass of KeyHandler that adds no members of its own.
 */
package unnamed;

public abstract class TouchActivity extends KeyHandler {
}
