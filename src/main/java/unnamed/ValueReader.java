/*
 * Shared stateless parser that reads a point from Lottie JSON through
 * ColorPointJsonParser.parsePoint, passing the scale along.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ValueReader implements ValueParser {
  public static final ValueReader INSTANCE = new ValueReader();

  @Override public Object parse(JsonReader reader, float scale) throws IOException {
    return ColorPointJsonParser.parsePoint(reader, scale);
  }
}
