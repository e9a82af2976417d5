package unnamed;

import android.graphics.Canvas;

import com.synono.doc.vcmsg.model.DrawData;

/**
 * A vanishing pen stroke (draw type 32): drawn as a pen path; the views drop it after a while.
 */
public final class VanishingDrawObject extends LineDiagram implements DrawObject {

    /** How long a vanishing stroke stays, in ms, from its first frame. */
    public static final long LIFETIME_MS = 3000L;

    public long startTime = 0L;

    public VanishingDrawObject(DrawData drawData) {
        super(drawData);
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public long getRemainingTime() {
        return startTime == 0L ? LIFETIME_MS : LIFETIME_MS - (System.currentTimeMillis() - startTime);
    }

    @Override
    public void drawVanishing(Canvas canvas, int screenWidth, int screenHeight, long now) {
        draw(canvas, getScale());
    }
}
