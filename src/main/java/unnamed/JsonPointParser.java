/*
 * Reads a Lottie point from a JSON stream and multiplies both coordinates by the scale. Arrays and
 * objects go to ColorPointJsonParser.parsePoint. A leading number is read as x, then y, and the
 * rest of the enclosing container is skipped.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.parser.moshi.JsonReader.Token;

import java.io.IOException;

public class JsonPointParser implements ValueParser<PointF> {
    /**
     * A single shared instance; the parser keeps no state between calls.
     */
    public static final JsonPointParser INSTANCE = new JsonPointParser();

    @Override
    public PointF parse(JsonReader reader, float scale) throws IOException {
        Token token = reader.peek();
        PointF value;
        if (token == Token.BEGIN_ARRAY) {
            value = ColorPointJsonParser.parsePoint(reader, scale);
        } else if (token == Token.BEGIN_OBJECT) {
            value = ColorPointJsonParser.parsePoint(reader, scale);
        } else if (token == Token.NUMBER) {
            // Reads x and then y, each scaled: with scale 2, the values 3 and 4 give (6, 8).
            value = new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
            // Drops any values after the first two while the current container still has elements.
            while (reader.hasNext()) {
                reader.skipValue();
            }
        } else {
            // Any other token, such as a string or null, is rejected with its name in the message.
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
        }
        return value;
    }
}
