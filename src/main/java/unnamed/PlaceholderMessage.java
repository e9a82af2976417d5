/*
 * Final subclass of EmmResponseParser that adds no members or overrides.
 */
package unnamed;

public final class PlaceholderMessage extends EmmResponseParser {
}
