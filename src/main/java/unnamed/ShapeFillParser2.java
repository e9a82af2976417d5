/*
 * Reads the fields of a fill shape from an animation JSON object the caller has already opened,
 * and builds a ShapeFill from them. The keys "nm", "c", "o", "fillEnabled", "r" and "hd" fill the
 * name, color, opacity, enabled flag, fill rule and hidden flag. Any other key is skipped along
 * with its value.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

public class ShapeFillParser2 {
    public static final JsonReader.JsonReaderOptions FILL_KEYS = JsonReader.JsonReaderOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");

    public static ShapeFill parse(JsonReader reader, LottieComposition lottieComposition) throws IOException {
        // A missing "r" keeps 1, which maps to WINDING below.
        int rule = 1;
        IntegerKeyframeList opacityAnimatable = null;
        String name = null;
        PointValue color = null;
        boolean fillEnabled = false;
        boolean hidden = false;
        while (reader.hasNext()) {
            int selectName = reader.selectName(FILL_KEYS);
            if (selectName == 0) {
                name = reader.nextString();
            } else if (selectName == 1) {
                color = AppContext.parsePointValue(reader, lottieComposition);
            } else if (selectName == 2) {
                opacityAnimatable = AppContext.parseIntegerKeyframeList(reader, lottieComposition);
            } else if (selectName == 3) {
                fillEnabled = reader.nextBoolean();
            } else if (selectName == 4) {
                rule = reader.nextInt();
            } else if (selectName != 5) {
                reader.skipName();
                reader.skipValue();
            } else {
                hidden = reader.nextBoolean();
            }
        }
        // With no "o" key, opacity becomes a single fixed value of 100.
        if (opacityAnimatable == null) {
            opacityAnimatable = new IntegerKeyframeList(Collections.singletonList(
                    new DataSourceItem<>(100)));
        }
        // Only rule 1 gives WINDING; any other number, such as 2, gives EVEN_ODD. Name and color
        // stay null when their keys are absent.
        return new ShapeFill(name, fillEnabled, rule == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD, color, opacityAnimatable, hidden);
    }
}
