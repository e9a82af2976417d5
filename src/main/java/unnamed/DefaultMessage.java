/*
 * A TextState subclass that adds no fields or behavior of its own.
 */
package unnamed;

public class DefaultMessage extends TextState {

}
