package unnamed;

import android.graphics.Canvas;

/**
 * A stroke that fades out (vanishing pen, draw types 31/32): its clock starts on the first frame
 * it is drawn in; the view drops it when no time is left.
 */
public interface DrawObject {
    long getStartTime();

    void setStartTime(long startTime);

    long getRemainingTime();

    void drawVanishing(Canvas canvas, int screenWidth, int screenHeight, long now);
}
