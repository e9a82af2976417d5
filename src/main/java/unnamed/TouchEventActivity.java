/*
 * Abstract base that adds nothing to KeyHandler, so subclasses get its behaviour unchanged.
 */
package unnamed;

public abstract class TouchEventActivity extends KeyHandler {
}
