package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.List;

/**
 * Lottie's animatable-value parsing helpers (a copy of the library's internals, moved here from AppContext).
 * Only the other Lottie copies call it; it stays out of the build with them (README).
 */
public class AnimatableValueParser {
    public static <T> List<AnimationKeyframe<T>> parseKeyframes(JsonReader reader,
            AnimationComposition composition, ValueParser<T> valueParser) throws IOException {
        return KeyframeListParser.parse(reader, composition, 1.0F, valueParser);
    }

    public static AnimatableColor parseColor(JsonReader reader, AnimationComposition composition)
            throws IOException {
        return new AnimatableColor(parseKeyframes(reader, composition, ColorValueParser.INSTANCE));
    }

    public static AnimatableFloat parseFloat(JsonReader reader, AnimationComposition composition)
            throws IOException {
        return parseFloat(reader, composition, true);
    }

    public static AnimatableFloat parseFloat(JsonReader reader, AnimationComposition composition,
            boolean isDp) throws IOException {
        return new AnimatableFloat(KeyframeListParser.parse(reader, composition,
                isDp ? ScreenUtils.dpScale() : 1.0F, FloatValueParser.INSTANCE));
    }

    public static AnimatableInteger parseInteger(JsonReader reader, AnimationComposition composition)
            throws IOException {
        return new AnimatableInteger(parseKeyframes(reader, composition, IntegerValueParser.INSTANCE));
    }

    public static AnimatablePoint parsePoint(JsonReader reader, AnimationComposition composition)
            throws IOException {
        return new AnimatablePoint(KeyframeListParser.parse(reader, composition, ScreenUtils.dpScale(),
                PointValueParser.INSTANCE));
    }
}
