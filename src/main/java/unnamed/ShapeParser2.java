/*
 * Parses one Lottie shape object. It reads ahead to the "ty" type code, maps it to a case number,
 * and hands the reader to the matching parser for the rest of the object's fields. Once a type has
 * been found, any fields that parser leaves are skipped before the object is closed. A missing
 * type gives null straight away, and an unknown type logs a warning and gives null. A merge-paths
 * shape also adds a warning to the composition.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeParser2 {
    /**
     * Index 0 is the type key and index 1 is "d"; selectName returns these positions, and -1 for
     * any other key.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of(new String[] { "ty", "d" });
    
    public ShapeParser2() {
        
    }
    
    public static ContentModel parse(JsonReader reader, LottieComposition composition) throws IOException {
        reader.beginObject();
        String shapeType = null;
        // Defaults to 2 when "d" is absent or comes after "ty", and is passed only to the parser
        // used for "el".
        int d = 2;
        // Reading stops at the type, so "d" only counts when it comes before "ty"
        while (reader.hasNext()) {
            int j = reader.selectName(NAMES);
            if (j == 0) {
                shapeType = reader.nextString();
                break;
            } else if (j != 1) {
                reader.skipName();
                reader.skipValue();
            } else {
                d = reader.nextInt();
            }
        }
        // With no type key, there is no model to build, and the method returns before closing the
        // object.
        if (shapeType == null) return null;
        int typeIndex;
        // The string switch maps each code to a case number for the second switch; for example,
        // "tm" becomes 9 and is sent to TrimPathParser.
        switch (shapeType) {
        case "el":
            typeIndex = 7;
            break;
        case "fl":
            typeIndex = 3;
            break;
        case "gf":
            typeIndex = 4;
            break;
        case "gr":
            typeIndex = 0;
            break;
        case "gs":
            typeIndex = 2;
            break;
        case "mm":
            typeIndex = 11;
            break;
        case "rc":
            typeIndex = 8;
            break;
        case "rp":
            typeIndex = 12;
            break;
        case "sh":
            typeIndex = 6;
            break;
        case "sr":
            typeIndex = 10;
            break;
        case "st":
            typeIndex = 1;
            break;
        case "tm":
            typeIndex = 9;
            break;
        case "tr":
            typeIndex = 5;
            break;
        default:
            typeIndex = -1;
            break;
        }
        // Each parser continues from the field after "ty" in the same object.
        ContentModel model = null;
        switch (typeIndex) {
        case 0:
            model = ShapeGroupParser2.parseShapeGroup(reader, composition);
            break;
        case 1:
            model = ShapeStrokeParser.parse(reader, composition);
            break;
        case 2:
            model = GradientStrokeParser.parse(reader, composition);
            break;
        case 3:
            model = ShapeLayerParser.parse(reader, composition);
            break;
        case 4:
            model = ShapeFillParser2.parse(reader, composition);
            break;
        case 5:
            model = ShapeFillParser.parse(reader, composition);
            break;
        case 6:
            model = LayerParser.parseLayer(reader, composition);
            break;
        case 7:
            model = ShapeGroupParser.parse(reader, composition, d);
            break;
        case 8:
            model = ShapeItemParser.parse(reader, composition);
            break;
        case 9:
            model = TrimPathParser.parse(reader, composition);
            break;
        case 10:
            model = StarShapeParser.parse(reader, composition);
            break;
        case 11:
            model = MergePathsParser.parse(reader);
            composition.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
            break;
        case 12:
            model = ShapeRepeaterParser.parse(reader, composition);
            break;
        default:
            // An unknown type leaves the model null, but its remaining fields are still skipped
            // below.
            LottieLog.warnOnce("Unknown shape type " + shapeType);
            break;
        }
        // Skips whatever the chosen parser did not consume, so that endObject finds the end of
        // this object.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endObject();
        return model;
    }
}
