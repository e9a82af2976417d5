package unnamed;

import android.graphics.Canvas;

import com.synono.doc.vcmsg.model.DrawPoint;

import java.util.List;

/**
 * One drawn stroke: sender, style, point list and drawing at a scale.
 */
public interface StrokeData {
	public String getSenderId();
	public void setVisible(boolean visible);
	public int getMode();
	public long getTimestamp();
	public void setMode(int mode);
	
	public void setColor(int color);
	public int getColor();
	
	public void setStrokeWidth(int width);
	public int getStrokeWidth();
	
	/**
	 * Points are integer coordinates, and draw applies the scale given when rendering.
	 */
	public void addPoint(int x, int y);
	public void setPoints(List<DrawPoint> points);
	public List<DrawPoint> getPoints();
	
	public void draw(Canvas canvas, float scale);
	
	public float getScale();
	
	public String getTitle();

	/**
	 * Size of the canvas the stroke was recorded on; the presenter view scales by the longer side.
	 * 0 when the stroke does not know it (then it is drawn at scale 1).
	 */
	public default int getCanvasWidth() {
		return 0;
	}

	public default int getCanvasHeight() {
		return 0;
	}
}
