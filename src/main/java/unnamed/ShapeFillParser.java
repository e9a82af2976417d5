/*
 * Reads a gradient fill object from a Lottie JSON stream in one pass, matching each key by its
 * index in a fixed name table and skipping unknown keys. The nested "g" object supplies the color
 * stop count and the keyframed gradient colors; the other keys give name, opacity, linear or
 * radial type, start and end points, fill rule and hidden flag. Missing fields stay null except
 * opacity, which defaults to a constant 100, fill type, which defaults to winding, and hidden,
 * which defaults to false.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

/** Helper class to parse a gradient fill from JSON. */
public class ShapeFillParser {

  public static GradientFill parse(
      JsonReader reader, LottieComposition composition)
      throws IOException {

    String name = null;
    AnimatableIntegerValue opacity = null;
    GradientType gradientType = null;
    AnimatableGradientColorValue gradientColor = null;
    AnimatablePointValue startPoint = null;
    AnimatablePointValue endPoint = null;
    Path.FillType fillType = Path.FillType.WINDING;
    boolean hidden = false;

    // The reader must already be inside the fill object; this method neither begins nor ends it.
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          int points = -1;
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(PROPERTY_NAMES)) {
              case 0:
                // "p" must come before "k" in the JSON, since the count is fixed in
                // GradientColorParser when "k" is read; with "k" first it gets -1.
                points = reader.nextInt();
                break;
              case 1:
                gradientColor = new AnimatableGradientColorValue(
                    AnimatableValueParser.parseKeyframes(
                        reader, composition, new GradientColorParser(points)));
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          opacity = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case 3:
          // 1 gives linear; any other value, e.g. 2, gives radial.
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 5:
          endPoint = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 6:
          // 1 gives WINDING and any other value EVEN_ODD; an absent key keeps WINDING.
          fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        default:
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipName();
          reader.skipValue();

      }
    }

    if (opacity == null) {
      opacity =
          new AnimatableIntegerValue(
              Collections.singletonList(new Keyframe<>(100)));
    }

    return new GradientFill(
        name, gradientType, fillType, gradientColor, opacity, startPoint, endPoint, null, null, hidden);
  }

  /**
   * The position of each name is its case number in parse, "nm" being 0 through "hd" being 7, so
   * reordering this list changes what each case reads.
   */
  public static final JsonReader.Options NAMES =
      JsonReader.Options.of("nm", "g", "o", "t", "s", "e", "r", "hd");

  public static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("p", "k");
}
