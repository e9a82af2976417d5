/*
 * Shows one drawn path, clipped to a layout rectangle, and builds stroke data for screen-share
 * annotation. createDiagram picks a stroke class by draw type and stamps it with the current
 * screenWidth and screenHeight. sendDrawData2 forwards the held diagram through ChannelManager's
 * event router only if those stamped values still match, and drops it otherwise. snapPoint aligns
 * a point with the anchor when the movement from the anchor is nearly horizontal or vertical.
 */
package com.lansabex.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import unnamed.ScreenShareStroke;
import unnamed.ChannelManager;
import unnamed.FreehandStroke;
import unnamed.LineDiagram;
import unnamed.StrokeData;
import unnamed.AppLog;
import unnamed.PenStrokeItem;
import unnamed.ScreenShareScaleListener;

public class ScreenShareParticipantDrawingView extends View {

	public float anchorX = 0.0f;
	public float anchorY = 0.0f;
	public float lastX = 0.0f;
	public float lastY = 0.0f;
	public final Matrix transform = new Matrix();

	public int screenWidth = 0;
	public int screenHeight = 0;

	// Layout
	public final PointF size = new PointF();
	/**
	 * drawOffset and size define the rectangle that onDraw clips to, so the path never paints
	 * outside it.
	 */
	public final PointF drawOffset = new PointF();

	// drawing data
	public StrokeData diagram = null;
	public final Path path = new Path();

	/**
	 * This paint is shared by every instance, so changing it affects all drawing views.
	 */
	public static final Paint strokePaint = new Paint();
	static {
		strokePaint.setFilterBitmap(false);
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setDither(true);
	}
	// define snap threshold
	private static final float SNAP_THRESHOLD = 15.0f;
	/**
	 * Multiplies SNAP_THRESHOLD, so the snapping distance follows the drawing scale.
	 */
	public float drawScaleRatio = 1.0f;

	// id counter
	public long diagramIdCounter = 0;

	public int drawMode;

	public float zoom = 1.0f;
	public ScaleGestureDetector scaleDetector;

	public ScreenShareParticipantDrawingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		transform.reset();

		this.scaleDetector = new ScaleGestureDetector(getContext(), new ScreenShareScaleListener(this));
	}

	@Override
	public void onDraw(Canvas canvas) {
		canvas.clipRect(this.drawOffset.x, this.drawOffset.y, this.drawOffset.x + this.size.x, this.drawOffset.y + this.size.y);

		if (path.isEmpty() == false) {
			canvas.drawPath(path, strokePaint);
		}
	}

	// Touch input is not handled by this view.
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	public final StrokeData createDiagram(int drawType, int drawColor) {
		StrokeData diagram = null;
		String actorId = ChannelManager.getMyRawActorId();
		// Each call uses the next diagramIdCounter value as the diagram id. Types 2, 8 and 16 get
		// their own classes. Type 1 and any other type use ScreenShareStroke.create, but the
		// fallback for other types ignores drawColor and uses cyan.
		if (drawType == 1) {
			diagram = ScreenShareStroke.create(actorId, diagramIdCounter++, drawColor);
		} else {
			if (drawType == 2)
				diagram = new LineDiagram(actorId, diagramIdCounter++, 2, drawColor);
			else if (drawType == 16) {
				diagram = new PenStrokeItem(actorId, diagramIdCounter++, 16, drawColor);
			} else if (drawType == 8) {
				diagram = new FreehandStroke(actorId, diagramIdCounter++, 8, drawColor);
			} else {
				diagram = ScreenShareStroke.create(actorId,diagramIdCounter++, Color.CYAN);
			}
		}
		// The screen width and height go into the diagram's color and stroke-width slots here, and
		// sendDrawData2 compares those slots with the fields at send time.
		diagram.setColor(screenWidth);
		diagram.setStrokeWidth(screenHeight);
		return diagram;
	}

	public final PointF snapPoint(float x, float y) {
		float dx = x - this.anchorX;
		float dy = y - this.anchorY;

		float tx = Math.abs(dx);
		float ty = Math.abs(dy);

		// This is the angle from the horizontal in degrees, from 0 to 90 because both deltas are
		// absolute. With the anchor at (0,0), the point (100,5) and a ratio of 1, the angle is
		// about 2.9 and ty of 5 is within 15, so the result is (100,0).
		double a = Math.atan2(ty, tx) * 180.0 / Math.PI;

		if (a <= 5.0 && ty <= SNAP_THRESHOLD * this.drawScaleRatio) {
			return new PointF(x, this.anchorY);
		} else if (a >= 85.0 && tx <= SNAP_THRESHOLD * this.drawScaleRatio) {
			return new PointF(this.anchorX, y);
		} else {
			return new PointF(x, y);
		}
	}

	public void setDrawingMode(boolean enabled) {
		this.path.reset();
		invalidate();
	}

	public final void sendDrawData2() {
		AppLog.info("[ScreenShareParticipantDrawingView] ::sendDrawData");
		if (diagram == null) {
			AppLog.warn("[ScreenShareParticipantDrawingView] sendDrawData :: mDiagram is NULL");
			return;
		}

		// If the screen size has changed since createDiagram, this test fails and the diagram is
		// dropped.
		if (diagram.getColor() == screenWidth && diagram.getStrokeWidth() == screenHeight) {
			AppLog.debug("[ScreenShareParticipantDrawingView] sendDrawData() getDrawPointList.size() : " + diagram.getPoints().size());
			AppLog.debug("[ScreenShareParticipantDrawingView] sendDrawData() diagram.getDrawType() : " + diagram.getMode());
			AppLog.debug("[ScreenShareParticipantDrawingView] sendDrawData() width : " + diagram.getColor());
			AppLog.debug("[ScreenShareParticipantDrawingView] sendDrawData() height : " + diagram.getStrokeWidth());
			// send to here
			ChannelManager.SingletonHolder.INSTANCE.eventRouter.sendDrawData4(diagram);
		} else {
			AppLog.warn("[ScreenShareParticipantDrawingView] sendDrawData :: Drop diagram :: ScreenSize Changed!!");
			return;
		}
	}
}
