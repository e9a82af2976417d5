package unnamed;

import java.io.IOException;

public class IdentityMultiplier implements ValueParser {

  public static final IdentityMultiplier INSTANCE = new IdentityMultiplier();

  @Override
  public Object parse(Reader2 reader, float scale) throws IOException {
    // The parsed float is multiplied by scale. For example, 2.5 with scale 2 gives 5.0, returned
    // boxed.
    return ColorPointJsonParser.parseFloat(reader) * scale;
  }
}
