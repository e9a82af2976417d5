package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

/**
 * Byte destination filled from a Buffer; it can also be flushed and closed.
 */
public interface OutputSink extends Closeable, Flushable {
  Timeout timeout();

  @Override public void close() throws IOException;

  /**
   * Copies {@code byteCount} bytes from {@code source} to this sink.
   */
  void write(Buffer source, long byteCount) throws IOException;

  @Override public void flush() throws IOException;
}
