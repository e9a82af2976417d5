/*
 * Draws an ellipse stroke inside the rectangle spanned by the start point and a point from the end
 * of the stroke's point list. Both corners and the stroke width are multiplied by the zoom scale.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.synono.doc.vcmsg.model.DrawData;

public class EllipseShape extends DrawStroke {
	public EllipseShape(DrawData object) {
		super(object.getUserId(), object.getObjectId(), object.getDataType(), object.getColor());
		strokeWidth = object.getSize();
	}

	@Override
	public void draw(Canvas g, float scale) {
		
		// At least two points are needed to span a rectangle, and anything less draws nothing.
		if (points == null || points.size() < 2) {
			return;
		}
		
		super.draw(g, scale);
		
		AppLog.info("y41" + "::Ellipse drawing");
	
		// Point coordinates are scaled to canvas units and truncated to int.
		extraX = (int) (ViewHelpers.getFromEnd(points, -1).getX() * scale);
		extraY = (int) (ViewHelpers.getFromEnd(points, -1).getY() * scale);
	
		// Stroke width is scaled with scale so line thickness follows zoom.
		paint.setStrokeWidth(strokeWidth * scale);
	
		RectF rec = new RectF();
		// Taking min and max gives a valid rectangle in any drag direction, e.g. start (100,80)
		// and end (40,20) give (40,20)-(100,80).
		rec.set(Math.min(startX, extraX), Math.min(startY, extraY),
				Math.max(startX, extraX), Math.max(startY, extraY));
	
		path.addOval(rec, Path.Direction.CW);
		g.drawPath(path, paint);
		
	}
}
