/*
 * Reads one shape-path JSON object into a ShapePath. "nm" gives the name, "ind" an index and "hd"
 * the hidden flag. "ks" gives shape data parsed through ShapeDataListParser and wrapped in
 * ShapeDataCollection. Keys that are absent leave the defaults null, 0, null and false.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeGroupParser {

  public static JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");
  public static ShapePath parse(JsonReader reader, AnimationComposition composition) throws IOException {
    String name = null;
    int ind = 0;
    ShapeDataCollection shapePaths = null;
    boolean hidden = false;

    // The caller opens and closes the object; this loop only reads its members.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          ind = reader.nextInt();
          break;
        case 2:
          shapePaths =
              new ShapeDataCollection(ShapeDataListParser.parse(reader, composition, ParserContext.create(), ShapeDataParser.INSTANCE));
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }
    return new ShapePath(name, ind, shapePaths, hidden);
  }
}
