/*
 * Reads one shape object from Lottie JSON into a RectangleShape, mapping the keys nm, p, s, r and
 * hd to the name, position, size, roundedness and hidden flag. Any other key is skipped.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class StarShapeParser {

    /**
     * selectName returns the index of the key in this list, so reordering these names would change
     * which switch case handles each key.
     */
    public static JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");

    public static RectangleShape parse(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        KeyframeSource<PointF, PointF> position = null;
        PointKeyframeAnimation size = null;
        FloatAnimatableValue roundedness = null;
        boolean hidden = false;

        // Only reads keys until the current object ends; the caller must already have entered the
        // object and must close it afterwards.
        while (reader.hasNext()) {
            switch (reader.selectName(PROPERTY_NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = AnimatablePathValueParser.parseSplitPath(reader, composition);
                    break;
                case 2:
                    size = AppContext.parsePointValue(reader, composition);
                    break;
                case 3:
                    roundedness = AppContext.parseFloatValue(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Skipping unknown values keeps the reader in step so the next key is read
                    // correctly.
                    reader.skipValue();
            }
        }

        // Keys absent from the JSON leave their value null, or false for hidden.
        return new RectangleShape(name, position, size, roundedness, hidden);
    }

}
