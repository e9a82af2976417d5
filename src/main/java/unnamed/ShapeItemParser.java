/*
 * Reads one shape JSON object into a ShapeItem, taking its name, position, size, hidden flag and a
 * direction code.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeItemParser {

  public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "hd", "d");

  public static ShapeItem parse(JsonReader reader, AnimationComposition composition, int duration)
      throws IOException {
    String name = null;
    AnimatablePointValue<PointF, PointF> position = null;
    PointKeyframeAnimation size = null;
    boolean hidden = false;
    // The duration argument seeds the direction: reversed starts true only when it is 3, and a "d"
    // key overrides it.
    boolean reversed = duration == 3;
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = AnimatablePointParser.parse(reader, composition);
          break;
        case 2:
          size = AppContext.parseAnimation(reader, composition);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        case 4:
          // "d": 3 makes the item reversed; "d": 1 makes it not reversed.
          reversed = reader.nextInt() == 3;
          break;
        default:
          // selectName does not consume a name outside NAMES, so the name is skipped before its
          // value.
          reader.skipName();
          reader.skipValue();
      }
    }
    return new ShapeItem(name, position, size, reversed, hidden);
  }
}
