/*
 * Converts an OkHttp ResponseBody into an object by reading its character stream with a
 * preconfigured Jackson ObjectReader.
 */
package unnamed;

import com.fasterxml.jackson.databind.ObjectReader;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class JacksonResponseConverter<T> implements Converter {
    public final ObjectReader reader;

    public JacksonResponseConverter(ObjectReader reader2) {
        this.reader = reader2;
    }

    @Override // unnamed.Converter
    public Object convert(Object value) throws IOException {
        ResponseBody body = (ResponseBody) value;
        try {
            return this.reader.readValue(body.charStream());
        } finally {
            // Runs whether reading succeeds or throws, so the body is always released and cannot
            // be read again.
            body.close();
        }
    }
}
