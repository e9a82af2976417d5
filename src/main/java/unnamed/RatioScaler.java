/*
 * Scores how closely a user size fits a camera size, 1 for identical sizes and smaller as scale or
 * aspect differ; bounds always cover the whole camera frame.
 */
package unnamed;

import android.graphics.Rect;

public class RatioScaler extends RectDistanceCalculator {
    public static float atLeastOne(float v) {
        if (v < 1f) {
            return 1f / v;
        }
        return v;
    }

    @Override
    public float computeDistance(Size user, Size camera) {
        if (user.width <= 0 || user.height <= 0) {
            return 0;
        }
        float widthRatio = atLeastOne(user.width * 1f / camera.width);
        float heightRatio = atLeastOne(user.height * 1f / camera.height);
        float distance = 1f / widthRatio / heightRatio;
        float aspectRatio = atLeastOne(user.width * 1f / user.height / (camera.width * 1f / camera.height));
        // E.g. user 1280x720, camera 640x480: scale ratios 2 and 1.5 give 1/3, aspect ratio 4/3
        // cubed gives 27/64, result about 0.14.
        return 1f / aspectRatio / aspectRatio / aspectRatio * distance;
    }

    @Override
    public Rect computeBounds(Size user, Size camera) {
			return new Rect(0, 0, camera.width, camera.height);
    }

}
