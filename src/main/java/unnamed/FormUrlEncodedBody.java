/*
 * Request body in application/x-www-form-urlencoded form, built from two parallel lists of names
 * and values that are already encoded. A single routine, writeOrCount, both writes the body to a
 * sink and measures it by writing into a scratch buffer, so the length always matches what is
 * written.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FormUrlEncodedBody extends JsonPart {
    public static final MediaType CONTENT_TYPE = MediaType.get("application/x-www-form-urlencoded");
    public final List<String> encodedNames;
    public final List<String> encodedValues;

    public FormUrlEncodedBody(List<String> list, List<String> list2) {
        this.encodedNames = StringFormatter.immutableList(list);
        this.encodedValues = StringFormatter.immutableList(list2);
    }

    @Override // unnamed.JsonPart
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override // unnamed.JsonPart
    public long contentLength() {
        return writeOrCount(null, true);
    }

    @Override // unnamed.JsonPart
    public void writeTo(Sink sink) throws IOException {
        writeOrCount(sink, false);
    }

    public final long writeOrCount(Sink sink, boolean countBytes) {
        long j = 0;
        // When counting, the bytes go to a scratch buffer and the sink is never touched, so sink
        // may be null. When writing, the method returns 0.
        Buffer2 buffer = countBytes ? new Buffer2() : sink.buffer();
        int size = this.encodedNames.size();
        // Values are read at the same indices as names, so the values list must be at least as
        // long as the names list. One separator byte goes between pairs and another between each
        // name and its value, and the first pair has no leading separator.
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.writeByte(38);
            }
            buffer.writeEncodedString(this.encodedNames.get(i));
            buffer.writeByte(61);
            buffer.writeEncodedString(this.encodedValues.get(i));
        }
        if (countBytes) {
            j = buffer.size;
            buffer.clear();
        }
        return j;
    }

    public static final class Builder {
        public final List<String> encodedNames = new ArrayList<>();
        public final List<String> encodedValues = new ArrayList<>();

    }
}
