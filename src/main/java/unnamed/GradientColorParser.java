/*
 * Parses a gradient from a flat list of numbers. The first colorPoints×4 values become opaque ARGB
 * color stops, and any values after them are pairs that set each color's alpha by interpolating
 * between alpha stops.
 */
package unnamed;

import android.graphics.Color;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientColorParser implements ValueParser {
  public int colorPoints;

  public GradientColorParser(int points) {
    colorPoints = points;
  }

  @Override
  public Object a(JsonReader reader, float scale) throws IOException {
    List<Float> array = new ArrayList<>();

    // 各カラーストップは{位置、赤、緑、青}として格納されています。

    boolean isArray = reader.T() == JsonReader.Token.BEGIN_ARRAY;
    if (isArray) {
      reader.H();
    }
    while (reader.M()) {
      array.add((float) reader.O());
    }

    if (isArray) {
      reader.J();
    }

    if (colorPoints == -1) {
      // -1 means the count is unknown, so 12 values give 3 color stops. The computed count is
      // stored in the field, so later calls on this parser reuse it.
      colorPoints = array.size() / 4;
    }

    float[] positions = new float[colorPoints];
    int[] colors = new int[colorPoints];

    int r = 0;
    int g = 0;
    int b = 0;

    // colorPoints×4 must not exceed the number of values read, or array.get throws
    // IndexOutOfBoundsException. Channels scale by 255 and truncate, so 0.5 becomes 127.
    for (int i = 0; i < colorPoints * 4; i++) {
      int colorPosition = i / 4;
      double value = array.get(i);
      switch (i % 4) {
        case 0:
          positions[colorPosition] = (float) value;
          break;
        case 1:
          r = (int) (value * 255);
          break;
        case 2:
          g = (int) (value * 255);
          break;
        case 3:
          b = (int) (value * 255);
          // r, g and b carry over from the earlier steps of the same stop, and the color is built
          // only when blue arrives.
          colors[colorPosition] = Color.argb(255, r, g, b);
          break;
      }
    }
    GradientColor gradientColors = new GradientColor(positions, colors);

// アルファ値を抽出します。
    if (array.size() > colorPoints * 4) {
      // 残りの値は{位置、アルファ}の組です。
      int alphaPoints = (array.size() - colorPoints * 4) / 2;
      double[] alphaPositions = new double[alphaPoints];
      double[] alphas = new double[alphaPoints];
      int alphaIndex = 0;
      for (int i = colorPoints * 4; i < array.size(); i++) {
        // Parity of the absolute index works because colorPoints×4 is even. The first leftover
        // index is even, so it is a position, and the next index is its alpha.
        if (i % 2 == 0) {
          alphaPositions[alphaIndex] = array.get(i);
        } else {
          alphas[alphaIndex] = array.get(i);
          alphaIndex++;
        }
      }

      for (int i = 0; i < gradientColors.b.length; i++) {
        int color = gradientColors.b[i];
        double position = gradientColors.a[i];
        // A color past the last alpha stop keeps the last alpha. For example, with alpha stops (0,
        // 1.0) and (1, 0.5) and a color at 0.5, at j=1 the ratio is 0.5, so alpha = 1.0 +
        // 0.5×(0.5−1.0) = 0.75, giving a = 191.
        double alpha = alphas[alphas.length - 1];
        for (int j = 1; j < alphaPositions.length; j++) {
          double lastAlphaStop = alphaPositions[j - 1];
          double currentAlphaStop = alphaPositions[j];
          if (alphaPositions[j] >= position) {
            // 前のアルファ位置と現在のアルファ位置の間の割合(0〜1に制限)
            double p = MiscUtils.b((position - lastAlphaStop) / (currentAlphaStop - lastAlphaStop), 0.0, 1.0);
            double lastAlpha = alphas[j - 1];
            double currentAlpha = alphas[j];
            alpha = lastAlpha + p * (currentAlpha - lastAlpha);
            break;
          }
        }

        int a = (int) (alpha * 255);
        gradientColors.b[i] = Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
      }
    }
    return gradientColors;
  }
}
