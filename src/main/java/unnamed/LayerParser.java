/*
 * Reads a layer transform from Lottie JSON into a TransformKeyframes. The transform may come
 * wrapped in its own object, or the reader may already be inside it; the flag taken on entry
 * decides whether the matching begin and end calls are made. Keys are matched through shapeNames,
 * and each recognised key goes to a parser from PositionParser, AnimatableValueParser or
 * AppContext. After reading, anchor point, position, rotation, scale, skew and skew angle are set
 * to null when they are static and hold their identity value. The three opacity values pass
 * through exactly as read.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class LayerParser {
    /**
     * The index of each key here is the case number in parseLayer's switch, so reordering or
     * inserting keys shifts every case below it.
     */
    public static JsonReader.JsonReaderOptions shapeNames = JsonReader.JsonReaderOptions.of(
            "a", // 0
            "p", // 1
            "s", // 2
            "rz", // 3
            "r", // 4
            "o", // 5
            "so", // 6
            "eo", // 7
            "sk", // 8
            "sa" // 9
    );

    /**
     * Inside the "a" object only "k" is read as the anchor point; other keys are skipped.
     */
    public static JsonReader.JsonReaderOptions keyframeNames = JsonReader.JsonReaderOptions.of(
            "k" // 0
    );

    public static TransformKeyframes parseLayer(
            JsonReader reader, LottieComposition composition) throws IOException {
        // True when the next token opens an object, meaning this call must consume both the
        // opening and the closing brace itself.
        boolean opacityFromJson = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (opacityFromJson) {
            reader.beginObject();
        }

        // Each property stays null unless its key appears in the JSON, and a null is passed on to
        // TransformKeyframes unchanged.
        AnimatablePointValue anchorPoint = null;
        KeyframeSource position = null;
        FloatAnimatableValue rotation = null;
        AnimatableSizeValue scale = null;
        IntegerKeyframeList opacity = null;
        FloatAnimatableValue startOpacity = null;
        FloatAnimatableValue endOpacity = null;
        FloatAnimatableValue skew = null;
        FloatAnimatableValue skewAngle = null;
        while (reader.hasNext()) {
            switch (reader.selectName(shapeNames)) {
                case 0:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.selectName(keyframeNames)) {
                            case 0:
                                anchorPoint = PositionParser.parseAnchorPoint(reader, composition);
                                break;
                            // Unknown keys inside the anchor object are consumed along with their
                            // values, so the loop never stalls on an unrecognised name.
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = PositionParser.parsePosition(reader, composition);
                    break;
                case 2:
                    scale = new AnimatableSizeValue(AnimatableValueParser.parseScale(reader, composition,
                        PercentPointAdapter.INSTANCE));
                    break;
                // "rz" is treated as ordinary rotation after a warning is recorded on the
                // composition, so a 3D rotation is flattened to a single 2D angle.
                case 3:
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // Fallthrough
                case 4:
                    rotation = AppContext.parseFloatValue(reader, composition, false);
                    // Guarantees a first keyframe with a non-null start value, built from zeros
                    // and the composition's end frame, because the identity check below unboxes
                    // keyframes.get(0).startValue and would throw on a null.
                    if (rotation.keyframes.isEmpty()) {
                        rotation.keyframes.add(new DataSourceItem(composition, Float.valueOf(0f), Float.valueOf(0f), null, 0f, Float.valueOf(composition.endFrame)));
                    } else if (rotation.keyframes.get(0).startValue == null) {
                        rotation.keyframes.set(0, new DataSourceItem<>(composition, Float.valueOf(0f), Float.valueOf(0f), null, 0f, Float.valueOf(composition.endFrame)));
                    }
                    break;
                case 5:
                    opacity = AppContext.parseIntegerValue(reader, composition);
                    break;
                case 6:
                    startOpacity = AppContext.parseFloatValue(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AppContext.parseFloatValue(reader, composition, false);
                    break;
                case 8:
                    skew = AppContext.parseFloatValue(reader, composition, false);
                    break;
                case 9:
                    skewAngle = AppContext.parseFloatValue(reader, composition, false);
                    break;
                // Any key outside shapeNames is skipped together with its value.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        if (opacityFromJson) {
            reader.endObject();
        }

        // A static anchor at (0, 0) is dropped.
        if (anchorPoint != null && anchorPoint.isStatic()
            && anchorPoint.keyframes.get(0).startValue.equals(0f, 0f)) {
            anchorPoint = null;
        }

        // A static position at (0, 0) is dropped, but a split-dimension position is always kept
        // because its first keyframe is not read here as a PointF.
        if (position != null
            && !(position instanceof AnimatableSplitDimensionPathValue)
            && position.isStatic()
            && ((PointF) ((DataSourceItem) position.getKeyframes().get(0)).startValue).equals(0f, 0f)) {
            position = null;
        }

        // A static rotation of 0 degrees is dropped. This comparison is safe only because the
        // block above filled in a null start value.
        if (rotation != null && rotation.isStatic() && rotation.keyframes.get(0).startValue == 0f) {
            rotation = null;
        }

        // Scale is the identity only when both width and height are 1; a static scale of (1, 0.5),
        // for example, is kept.
        if (scale != null
            && scale.isStatic()
            && scale.keyframes.get(0).startValue.width == 1
            && scale.keyframes.get(0).startValue.height == 1) {
            scale = null;
        }

        if (skew != null && skew.isStatic() && skew.keyframes.get(0).startValue == 0f) {
            skew = null;
        }

        if (skewAngle != null && skewAngle.isStatic()
            && skewAngle.keyframes.get(0).startValue == 0f) {
            skewAngle = null;
        }
        // Opacity, start opacity and end opacity are never trimmed, so they reach the result as
        // parsed or as null when absent.
        return new TransformKeyframes(anchorPoint, position, scale, rotation, opacity, startOpacity,
                endOpacity, skew, skewAngle);
    }
}
