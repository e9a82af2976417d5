/*
 * Reads a JSON number as a float, multiplies it by scale and rounds to the nearest int. For
 * example, 2.4 with scale 2 gives 4.8, which rounds to 5.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class IntegerValueParser implements ValueParser {
  public static final IntegerValueParser INSTANCE = new IntegerValueParser();

  @Override public Object parse(JsonReader reader, float scale) throws IOException {
    return Math.round(ColorPointJsonParser.parseFloat(reader) * scale);
  }
}
