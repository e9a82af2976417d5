/*
 * Reads one float from the JSON reader and returns it multiplied by scale. For example, 2.5 at
 * scale 2 gives 5.0.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class IdentityMultiplier implements ValueParser {

  public static final IdentityMultiplier INSTANCE = new IdentityMultiplier();

  @Override
  public Object parse(JsonReader reader, float scale) throws IOException {
    return ColorPointJsonParser.parseFloat(reader) * scale;
  }
}
