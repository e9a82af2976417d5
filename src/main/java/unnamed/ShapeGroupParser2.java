/*
 * Reads the fields of a shape group object and returns a ShapeGroup2 with its name, hidden flag
 * and child shapes. It expects the reader to be positioned inside the object already, and it
 * neither opens nor closes it.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeGroupParser2 {
    public static JsonReader.JsonReaderOptions groupNames = JsonReader.JsonReaderOptions.of(
            "nm", // 0
            "hd", // 1
            "it" // 2
    );

    public static ShapeGroup2 parseShapeGroup(JsonReader reader, LottieComposition composition)
            throws IOException {
        boolean hidden = false;
        String name = null;
        // Starts empty, so a group without "it" yields an empty shape list; a missing "nm" leaves
        // the name null.
        List<ContentModel> shapes = new ArrayList<>();

        while (reader.hasNext()) {
            switch (reader.selectName(groupNames)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentModel newShape = ShapeParser2.parse(reader, composition);
                        // ShapeParser2.parse may return null for an entry, and such entries are
                        // left out of the group.
                        if (newShape != null) {
                            shapes.add(newShape);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    // Keys other than "nm", "hd" and "it" have their values skipped.
                    reader.skipValue();
            }
        }
        return new ShapeGroup2(name, shapes, hidden);
    }
}
