package unnamed;

import java.io.IOException;

/** Writes out an iterable. This just forwards each value to a delegate writer. */
public class IterableWriter extends ValueWriter {
    public final ValueWriter delegate;

    public IterableWriter(ValueWriter delegate) {
        this.delegate = delegate;
    }

    /**
     * A null value writes nothing. Each element is passed to the delegate's writeIterable, so the
     * delegate decides how elements are written.
     */
    @Override
    public void writeIterable(OutputWriter out, Object value) throws IOException {
        Iterable data = (Iterable) value;

        // check whether data is null before processing
        if (data != null) {
            for (Object obj : data) {
                delegate.writeIterable(out, obj);
            }
        }
    }
}
