/*
 * Reads a text-properties JSON object from an animation stream into an AnimatableTextProperties.
 * It acts only on the "a" key and skips every other key along with its value. Inside "a", the keys
 * "fc" and "sc" become point values and "sw" and "t" become float values, each parsed through
 * AppContext with the composition. The reader must sit at the start of the object and is left just
 * past its end.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class AnimatableTextPropertiesParser {
    public static JsonReader.JsonReaderOptions NAME_KEY = JsonReader.JsonReaderOptions.of("a");
    public static JsonReader.JsonReaderOptions PROPERTY_KEYS = JsonReader.JsonReaderOptions.of("fc", "sc", "sw", "t");

    public static AnimatableTextProperties parse(JsonReader reader, LottieComposition lottieComposition) throws IOException {
        reader.beginObject();
        // Stays null when no "a" key appears; if "a" appears twice, the later one replaces the
        // earlier.
        AnimatableTextProperties val = null;
        while (reader.hasNext()) {
            int selectName = reader.selectName(NAME_KEY);
            if (selectName != 0) {
                reader.skipName();
                reader.skipValue();
            } else {
                reader.beginObject();
                PointValue color = null;
                PointValue color2 = null;
                FloatAnimatableValue floatAnimatableValue = null;
                FloatAnimatableValue floatAnimatableValue2 = null;
                while (reader.hasNext()) {
                    int selectName2 = reader.selectName(PROPERTY_KEYS);
                    if (selectName2 == 0) {
                        color = AppContext.parsePointValue(reader, lottieComposition);
                    } else if (selectName2 == 1) {
                        color2 = AppContext.parsePointValue(reader, lottieComposition);
                    } else if (selectName2 != 2) {
                        if (selectName2 != 3) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            floatAnimatableValue2 = AppContext.parseFloatValue(reader, lottieComposition);
                        }
                    } else {
                        floatAnimatableValue = AppContext.parseFloatValue(reader, lottieComposition);
                    }
                }
                reader.endObject();
                // Any of the four keys missing from the nested object leaves its constructor
                // argument null.
                val = new AnimatableTextProperties(color, color2, floatAnimatableValue, floatAnimatableValue2);
            }
        }
        reader.endObject();
        // Never returns null: an object without "a" yields properties with all four values null.
        return val == null ? new AnimatableTextProperties(null, null, null, null) : val;
    }
}
