/*
 * Offers close and flush methods that both do nothing.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public final class FlushableCloseable implements Closeable, Flushable {
    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }
}
