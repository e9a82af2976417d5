/*
 * Wraps another Source so that every read and close is bracketed by calls on an AsyncTimeout: i()
 * runs before delegating, and j(...) runs in a finally block afterwards. When an IOException
 * escapes the delegate and k() returns true, the exception thrown is the one returned by l(e)
 * rather than e itself.
 */
package unnamed;

import java.io.IOException;

public class AsyncTimeoutSource implements Source {

    public final Source source;

    public final AsyncTimeout timeout;

    public AsyncTimeoutSource(AsyncTimeout timeout, Source source) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public void close() throws IOException {
        // Becomes true only after the delegate call returns normally, so j(...) receives false
        // whenever the delegate throws.
        boolean sawException = false;
        timeout.i();
        try {
            source.close();
            sawException = true;
        } catch (IOException e) {
            throw timeout.k() ? e = timeout.l(e) : e;
        } finally {
            timeout.j(sawException);
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        boolean sawException = false;
        timeout.i();
        try {
            long result = source.read(sink, byteCount);
            sawException = true;
            return result;
        } catch (IOException e) {
            throw timeout.k() ? e = timeout.l(e) : e;
        }finally {
            timeout.j(sawException);
        }
    }

    @Override
    public String toString() {
        return ViewHelpers.newBuilderOne("AsyncTimeout.source(")
                .append(source)
                .append(")")
                .toString();
    }
}
