/*
 * Contract for parsing one value of type V from a JsonReader, given a scale factor.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public interface ValueParser<V> {
    V parse(final JsonReader reader, final float scale) throws IOException;
}
