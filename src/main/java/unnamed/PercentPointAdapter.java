package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * A parser that knows how to parse a {@link Size2} object;
 * It parses a Size2 from 2 doubles, optionally wrapped in a JSON array.
 * The values are treated as percentage parts of the parent dimensions provide as the second argument
 * of {@link #parse(JsonReader, float)}
 */
public class PercentPointAdapter implements ValueParser {

	/** The constant INSTANCE. */
	public static final PercentPointAdapter INSTANCE = new PercentPointAdapter();

	@Override
	public Object parse(JsonReader i, float parentSize) throws IOException {
		// The two values may or may not be wrapped in an array
		boolean wrapped = i.peek() == JsonReader.Token.BEGIN_ARRAY;

		if (wrapped) {
			i.beginArray();
		}

		final float x = (float) i.nextDouble();
		final float y = (float) i.nextDouble();
		// Values past the first two are skipped so endArray sees the closing bracket; unwrapped
		// input must hold exactly two numbers.
		while (i.hasNext()) {
			i.skipValue();
		}
		if (wrapped) {
			i.endArray();
		}

		// Each value is a percentage of the same parentSize, so 50 and 25 with parentSize 200 give
		// Size2(100, 50).
		return new Size2(x / 100.0F * parentSize, y / 100.0F * parentSize);
	}


}
