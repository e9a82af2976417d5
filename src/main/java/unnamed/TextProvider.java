/*
 * One method that supplies text on request.
 */
package unnamed;

public interface TextProvider {
    CharSequence getText();
}
