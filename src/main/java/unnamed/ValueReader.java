package unnamed;

import java.io.IOException;

/**
 * Stateless adapter that hands point parsing to ColorPointJsonParser with the given scale.
 */
public class ValueReader implements tq {
  public static final ValueReader INSTANCE = new ValueReader();

  @Override public Object a(Reader2 reader, float scale) throws IOException {
    return ColorPointJsonParser.parsePoint(reader, scale);
  }
}
