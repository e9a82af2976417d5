package unnamed;

import java.io.IOException;

/**
 * Turns the reader's current value into V, with scale applied by the implementation.
 */
public interface ValueParser<V> {
    V parse(final Reader2 reader, final float scale) throws IOException;
}
