/*
 * Stores a rounded-rectangle callback in ShapeRenderer's shared static slot on configure,
 * replacing whatever was stored there.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundRectDrawer extends ShapeDrawer {

    @Override
    public void configure() {
        ShapeRenderer.roundRect = new ShapeRenderer.Callback() {
            @Override
            public void draw(final Canvas canvas,
                             final RectF bounds,
                             final float r, final Paint paint) {
                // The one radius r is used for both the x and y corners.
                canvas.drawRoundRect(bounds, r, r, paint);
            }
        };
    }
}
