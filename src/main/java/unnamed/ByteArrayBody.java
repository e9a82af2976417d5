/*
 * Request body backed by a slice of a byte array whose content type, length, array and start
 * offset are fixed at construction. The reported length is the slice length, and writing sends
 * only that slice.
 */
package unnamed;

import java.io.IOException;

public final class ByteArrayBody extends JsonPart {
    public final ContentType source;
    public final int length;
    public final byte[] data;
    public final int offset;

    public ByteArrayBody(final ContentType contentType, int size, final byte[] bytes, int start) {
        super();
        this.source = contentType;
        this.length = size;
        this.data = bytes;
        this.offset = start;
    }

    @Override
    public long getContentLength() {
        return this.length;
    }

    @Override
    public void writeTo(final ByteSink outputStream) throws IOException {
        // Sends data[offset] up to data[offset + length - 1]; e.g. offset 4 and length 10 send
        // bytes 4 through 13.
        outputStream.write(this.data, this.offset, this.length);
    }

    @Override
    public ContentType getContentType() {
        return this.source;
    }
}
