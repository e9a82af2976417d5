/*
 * Reads a shape from JSON as a closed flag, a vertex list, and in and out tangent lists, then
 * builds a ShapeValue of the first vertex plus one cubic segment per edge. Tangents are stored
 * relative to their vertex, so each control point is its vertex plus the tangent. The parser holds
 * no state and is shared through INSTANCE.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  /**
   * Key order gives the selectName indices used below: c is 0, v is 1, i is 2, o is 3.
   */
  public static final JsonReader.Options JSON_KEYS = JsonReader.Options.of("c", "v", "i", "o");

  @Override public Object parse(JsonReader reader, float scale) throws IOException {
    // The shape data may come wrapped in an array; unwrap it here.
    boolean arrayWrapped = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
    if (arrayWrapped) {
      reader.beginArray();
    }

    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;

    reader.beginObject();
    boolean closed = false;
    while (reader.hasNext()) {
      switch (reader.selectName(JSON_KEYS)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = ColorPointJsonParser.parsePointList(reader, scale);
          break;
        case 2:
          inTangents = ColorPointJsonParser.parsePointList(reader, scale);
          break;
        case 3:
          outTangents = ColorPointJsonParser.parsePointList(reader, scale);
          break;
        // Unknown keys are skipped along with their values.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();


    if (reader.peek() == JsonReader.Token.END_ARRAY) {
      reader.endArray();
    }

    // All three lists are required, even for an empty shape.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    // An empty vertex list gives an unclosed shape at the origin with no segments, even if c was
    // true.
    if (pointsArray.isEmpty()) {
      return new ShapeValue(new PointF(), false, Collections.<CurveSegment>emptyList());
    }
    int length = pointsArray.size();
    PointF vertex = pointsArray.get(0);
    List<CurveSegment> bezierSegs = new ArrayList<>(length);
    // Segment i ends at vertex i; e.g. vertices (0,0),(10,0) with o[0]=(3,0) and i[1]=(-3,0) give
    // controls (3,0),(7,0) ending at (10,0). Both tangent lists must be at least as long as the
    // vertex list.
    for (int i = 1; i < length; i++) {
      PointF residualVertex = pointsArray.get(i);
      PointF previousVertex = pointsArray.get(i - 1);

      PointF cp1 = outTangents.get(i - 1);
      PointF cp2 = inTangents.get(i);

      PointF shapeCp1 = PointUtils.addPoints(previousVertex, cp1);
      PointF shapeCp2 = PointUtils.addPoints(residualVertex, cp2);

      bezierSegs.add(new CurveSegment(shapeCp1, shapeCp2, residualVertex));
    }
    // Closing adds the edge from the last vertex back to the first, so three closed vertices yield
    // three segments and three open ones yield two.
    if (closed) {
      PointF residualVertex = pointsArray.get(0);
      PointF previousVertex = pointsArray.get(length - 1);

      PointF cp1 = outTangents.get(length - 1);
      PointF cp2 = inTangents.get(0);

      PointF shapeCp1 = PointUtils.addPoints(previousVertex, cp1);
      PointF shapeCp2 = PointUtils.addPoints(residualVertex, cp2);

      bezierSegs.add(new CurveSegment(shapeCp1, shapeCp2, residualVertex));
    }
    return new ShapeValue(vertex, closed, bezierSegs);
  }
}
