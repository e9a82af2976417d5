/*
 * Reads colors, points and single numbers from a streaming Lottie JSON reader. parseColor turns an
 * array of 0–1 components into an opaque color. parsePoint accepts bare numbers, an array or an
 * {x, y} object and multiplies both coordinates by the scale. parsePointList walks an array of
 * inner arrays and hands each one to parsePoint. parseFloat is used for object fields and accepts
 * either a number or the first element of an array.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ColorPointJsonParser {
    public static final JsonReader.Options POINT_KEYS = JsonReader.Options.of("x", "y");

    public static int parseColor(JsonReader reader) throws IOException {
        reader.beginArray();
        // Each component is scaled from 0–1 to 0–255 and truncated, so 0.5 gives 127; nothing here
        // clamps values outside that range.
        int red = (int) (reader.nextDouble() * 255.0);
        int green = (int) (reader.nextDouble() * 255.0);
        int blue = (int) (reader.nextDouble() * 255.0);
        // Any elements after the third are skipped, and alpha is fixed at 255.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return Color.argb(255, red, green, blue);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            // Bare-number form: the reader is already inside an array, as parsePointList arranges.
            // The next two values are x and y, and any extra values are skipped. The closing
            // bracket is left for the caller to consume.
            case NUMBER:
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(x * scale, y * scale);
            case BEGIN_ARRAY:
                reader.beginArray();
                x = (float) reader.nextDouble();
                y = (float) reader.nextDouble();
                // Any trailing elements are skipped until the array closes, so [10, 20, 0] with
                // scale 2 gives (20, 40).
                while (reader.peek() != JsonReader.Token.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                return new PointF(x * scale, y * scale);
            case BEGIN_OBJECT:
                // A key missing from the object leaves its coordinate at 0.
                x = 0;
                y = 0;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.selectName(POINT_KEYS)) {
                        case 0:
                            x = parseFloat(reader);
                            break;
                        case 1:
                            y = parseFloat(reader);
                            break;
                        default:
                            // Names not in POINT_KEYS are skipped along with their values.
                            reader.skipName();
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return new PointF(x * scale, y * scale);
            default:
                throw new IllegalArgumentException((new StringBuilder("Unknown point starts ")
                        .append("with")
                        .append(' ')
                        .append(token)
                        .toString()));
        }
    }

    /**
     * Expects an array of inner arrays, such as [[1, 2], [3, 4]], which gives two points. The loop
     * stops at the first element that is not an array.
     */
    public static List<PointF> parsePointList(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            // The inner array is opened here, so parsePoint sees a NUMBER token and takes its
            // bare-number branch.
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    /**
     * Returns a number as-is or takes the first element of an array, skipping the rest, so [3.5,
     * 9] gives 3.5.
     */
    public static float parseFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            case BEGIN_ARRAY:
                reader.beginArray();
                float val = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return val;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
