/*
 * Reads a Lottie stroke object from JSON into a ShapeStroke. Each key is matched against
 * propertyNames, and its value goes to a local that is passed to the constructor. Dash entries in
 * "d" are read as small objects keyed by itemKeys and sorted into gradientColors or
 * nullableGradientFill by their "n" value. Missing values keep their defaults, except opacity,
 * which becomes a constant 100.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeJsonParser {
    public static final JsonReader.Options itemKeys = JsonReader.Options.of("n", "v");

    /**
     * selectName returns the key's position in this list, so the case numbers below depend on this
     * order.
     */
    public static JsonReader.Options propertyNames = JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");

    public static ShapeStroke parse(
            JsonReader reader, LottieComposition composition) throws IOException {
        boolean blurEffectExists = false;
        String name = null;
        AnimatableColorValue color = null;
        List<AnimatableFloatValue> gradientColors = new ArrayList<>();
        AnimatableFloatValue nullableGradientFill = null;
        AnimatableIntegerValue opacity = null;
        AnimatableFloatValue nullableGradientStroke = null;
        ShapeStroke.LineJoinType joinType = null;
        ShapeStroke.LineCapType capType = null;
        float width = 0f;

        while (reader.hasNext()) {
            switch (reader.selectName(propertyNames)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    color = AnimatableValueParser.parseColor(reader, composition);
                    break;
                case 2:
                    nullableGradientStroke = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 3:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 4:
                    // The JSON value is one-based, so 1 maps to the first enum constant.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case 5:
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                case 6:
                    width = (float) reader.nextDouble();
                    break;
                case 7:
                    // The "hd" flag is stored in blurEffectExists.
                    blurEffectExists = reader.nextBoolean();
                    break;
                case 8:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        reader.beginObject();
                        String propertyName = null;
                        AnimatableFloatValue fill = null;
                        while (reader.hasNext()) {
                            switch (reader.selectName(itemKeys)) {
                                case 0:
                                    propertyName = reader.nextString();
                                    break;
                                case 1:
                                    fill = AnimatableValueParser.parseFloat(reader, composition);
                                    break;
                                default:
                                    // selectName does not consume an unmatched key's name, so both
                                    // the name and its value are skipped.
                                    reader.skipName();
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        // Entries named "g" or "d" mark the composition as having a dash pattern
                        // and go to gradientColors, "o" sets nullableGradientFill, and other names
                        // are dropped.
                        switch (propertyName) {
                            case "g":
                            case "d":
                                composition.hasDashPattern = true;
                                gradientColors.add(fill);
                                break;
                            case "o":
                                nullableGradientFill = fill;
                                break;
                        }

                    }
                    reader.endArray();
                    // A single entry is duplicated, e.g. [a] becomes [a, a]; empty lists and lists
                    // of two or more stay as they are.
                    if (gradientColors.size() == 1) {
                        // Make sure there are at least 2 entries.
                        gradientColors.add(gradientColors.get(0));
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        // When "o" is absent, opacity is a fixed value of 100 instead of null.
        if (opacity == null) {
            opacity = new AnimatableIntegerValue(Collections.singletonList(
                    new DataSourceItem<>(100)));
        }
        // capType and joinType stay null when "lc" or "lj" is missing, and width stays 0 without
        // "ml".
        return new ShapeStroke(
                name, nullableGradientFill, gradientColors, color, opacity,
                nullableGradientStroke, capType, joinType, width, blurEffectExists);
    }
}
