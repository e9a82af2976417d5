/*
 * Rates and positions a camera preview size for centre cropping into a target size. Both methods
 * start from previewSize.fitOutside(maxSize). computeDistance turns it into a score, and
 * computeBounds into the rectangle that places the scaled preview centred, so any overflow is cut
 * evenly from both sides.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;

public class CenterCropStrategy extends RectDistanceCalculator {
    @Override
    public float computeDistance(Size previewSize, Size maxSize) {
        // A zero or negative preview side scores 0, which also avoids dividing by zero below.
        if (previewSize.width <= 0 || previewSize.height <= 0) {
            return 0.0F;
        }
        Size scaledPreviewSize = previewSize.fitOutside(maxSize);
        float widthVotes = 1.0F * (float)scaledPreviewSize.width / (float)previewSize.width;
        if (widthVotes > 1.0F) {
            // A ratio over 1 means enlarging and is turned into a value below 1; e.g. 640 wide
            // scaled to 1280 gives 2, then 0.5^1.1 ≈ 0.47.
            widthVotes = (float)Math.pow(1.0F / widthVotes, 1.1D);
        }
        // A ratio is 1 when the scaled size matches the target on that side; e.g. scaled 1280x960
        // for 1280x720 gives 1 and 0.75.
        float scaleByWidth = 1.0F * maxSize.width / scaledPreviewSize.width;
        float scaleByHeight = 1.0F * maxSize.height / scaledPreviewSize.height;
        float scaleVotes = scaleByWidth * scaleByHeight;
        // Cubing the scale product strongly favours sizes that already cover the target
        // closely.
        float scaleFactor = scaleVotes * scaleVotes * scaleVotes;
        return scaleFactor * widthVotes;
    }

    @Override
    public Rect computeBounds(Size previewSize, Size maxSize) {

        Size scaledPreviewSize = previewSize.fitOutside(maxSize);

        Log.i("tv", "Preview: " + previewSize + "; Scaled: " + scaledPreviewSize + "; Want: " + maxSize);

        // Half of each overflow; e.g. scaled 1280x960 for 1280x720 gives dh 120 and Rect(0, -120,
        // 1280, 840), and integer division drops an odd pixel.
        int dw = (scaledPreviewSize.width - maxSize.width) / 2;
        int dh = (scaledPreviewSize.height - maxSize.height) / 2;

        return new Rect(-dw, -dh, scaledPreviewSize.width - dw, scaledPreviewSize.height - dh);
    }
}
