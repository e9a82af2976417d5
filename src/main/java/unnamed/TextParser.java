/*
 * Reads one text document object from Lottie JSON into DocumentData. The switch cases line up with
 * positions in FIELD_NAMES: t text, f font name, s size, j justification, tr tracking, lh line
 * height, ls baseline shift, fc fill colour, sc stroke colour, sw stroke width, and of the
 * fillAndStroke flag. Unlisted keys go to the default case, and missing keys keep their defaults,
 * such as null text, size 0 and CENTER. Parsing keeps no state between calls, so the single
 * INSTANCE serves every caller.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TextParser implements ValueParser<DocumentData> {
    public static final TextParser INSTANCE = new TextParser();
    public static final JsonReader.Options FIELD_NAMES = JsonReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of");

    @Override
    public DocumentData parse(final JsonReader reader, final float scale) throws IOException {
        String text = null;
        String fontName = null;
        float size = 0.0f;
        DocumentData.Justification justification = DocumentData.Justification.CENTER;
        int tracking = 0;
        float lineHeight = 0.0f;
        float baselineShift = 0.0f;
        float strokeWidth = 0.0f;
        int color = 0;
        int strokeColor = 0;
        reader.I();
        // fillAndStroke starts true, so it stays true when "of" is absent.
        boolean fillAndStroke = true;
        while (reader.M()) {
            switch (reader.V(TextParser.FIELD_NAMES)) {
                case 0: {
                    text = reader.R();
                    continue;
                }
                case 1: {
                    fontName = reader.R();
                    continue;
                }
                case 2: {
                    size = (float) reader.O();
                    continue;
                }
                case 3: {
                    // Only 0 to 2 index Justification.values(), so the result depends on the
                    // enum's declaration order; e.g. 5 or -1 falls back to CENTER.
                    final int index = reader.P();
                    if (index <= 2 && index >= 0) {
                        justification = DocumentData.Justification.values()[index];
                        continue;
                    }
                    justification = DocumentData.Justification.CENTER;
                    continue;
                }
                case 4: {
                    // Tracking is read as an int, while size, line height, baseline shift and
                    // stroke width are cast to float.
                    tracking = reader.P();
                    continue;
                }
                case 5: {
                    lineHeight = (float) reader.O();
                    continue;
                }
                case 6: {
                    baselineShift = (float) reader.O();
                    continue;
                }
                case 7: {
                    // Both colour keys go through ColorPointJsonParser.parseColor; an absent
                    // colour stays 0.
                    color = ColorPointJsonParser.parseColor(reader);
                    continue;
                }
                case 8: {
                    strokeColor = ColorPointJsonParser.parseColor(reader);
                    continue;
                }
                case 9: {
                    strokeWidth = (float) reader.O();
                    continue;
                }
                case 10: {
                    fillAndStroke = reader.N();
                    continue;
                }
                default: {
                    reader.W();
                    reader.X();
                    continue;
                }
            }
        }
        reader.K();
        return new DocumentData(text, fontName, size, justification, tracking, lineHeight, baselineShift, color, strokeColor, strokeWidth, fillAndStroke);
    }
}
