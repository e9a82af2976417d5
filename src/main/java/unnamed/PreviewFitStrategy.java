/*
 * Rates how well a preview size suits a target area and computes where its scaled copy sits,
 * centred on that area; a size without positive width and height scores 0.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

public class PreviewFitStrategy extends RectDistanceCalculator {
    @Override
    public float computeDistance(Size s, Size area) {
        if (s.width <= 0 || s.height <= 0) {
            return 0f;
        }
        Size scaled = s.fitInside(area);
        float scaleX = scaled.width * 1f / s.width;
        if (scaleX > 1f) {
            // Upscaling is penalised: a scaled width of 960 from 640 gives 1.5, which becomes
            // (1/1.5)^1.1, about 0.64.
            scaleX = (float) Math.pow(1f / scaleX, 1.1);
        }
        float areaXFactor = scaled.width * 1f / area.width + scaled.height * 1f / area.height;
        float areaFactor = 1f / areaXFactor / areaXFactor;
        return scaleX * areaFactor;
    }

    @Override
    public Rect computeBounds(Size s, Size area) {
        Size scaledSize = s.fitInside(area);
        Log.i("rv", "Preview: " + s + "; Scaled: " + scaledSize + "; Want: " + area);
        int dX = (scaledSize.width - area.width) / 2;
        int dY = (scaledSize.height - area.height) / 2;
        return new Rect(-dX, -dY, scaledSize.width - dX, scaledSize.height - dY);
    }
}
