/*
 * Shows a full-screen overlay window above a shared screen, where the presenter draws pen strokes
 * or a fading laser pointer, and renders the strokes that arrive through the event router. Touch
 * input builds a StrokeData from down to up. finishStroke appends it to the shared ImageCache
 * pending list, and refreshDrawingData paints pending strokes into the static
 * ImageCache.drawingBitmap, either redrawing all of them or only the appended ones, decided by
 * comparing against ImageCache.lastLoadedIds. Stroke, undo, redo and erase events arrive through
 * diagramListener and handleUiEvent, change the pending, running and waiting queues, and then
 * refresh. onDraw composites the cached bitmap, vanishing pens, the live path and the laser trail,
 * while presenterListener switches whether the window takes touches.
 */
package com.lansabex.sdk.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.synono.doc.vcmsg.model.DrawData;
import com.synono.doc.vcmsg.model.SendDrawDataReq;
import com.lansabex.cpaas.common.util.Log;
import com.lansabex.meeting.inmeeting.view.MyScreenShareDrawingTool;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ActionClickListener2;
import unnamed.AnnotationManager;
import unnamed.AppContext;
import unnamed.AppContext2;
import unnamed.AppLog;
import unnamed.BitmapUtils;
import unnamed.ChannelManager;
import unnamed.ConferenceManager2;
import unnamed.DrawEventListener;
import unnamed.DrawObject;
import unnamed.DrawableResourceIds;
import unnamed.DrawingViewLayoutListener;
import unnamed.FreehandStroke;
import unnamed.ImageCache;
import unnamed.LineDiagram;
import unnamed.Logger;
import unnamed.MeetingEventAdapter;
import unnamed.PaasManager;
import unnamed.PenStrokeItem;
import unnamed.RedoDrawAction;
import unnamed.ScreenShareController2;
import unnamed.ScreenShareManager;
import unnamed.ScreenShareChannel;
import unnamed.ScreenShareStroke;
import unnamed.SendDrawDataTask;
import unnamed.UiEventBus2;
import unnamed.UiEventHandler;
import unnamed.UndoDiagram;
import unnamed.ScreenShareEndHelper;
import unnamed.ScreenShareController;
import unnamed.StrokeData;
import unnamed.WhiteboardView;
import unnamed.WindowDialogView;

public class ScreenSharePresenterDrawingView extends View implements UiEventBus2.UiEventListener, UiEventHandler{

	public static final String TAG = ScreenSharePresenterDrawingView.class.getSimpleName();

	/**
	 * The paints, the pointer position and the laser trail are static, so every instance of this
	 * view shares them; overlay blending with round joins and caps styles the live stroke.
	 */
	public static final Paint strokePaint = new Paint();
	public static final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	public static final PointF pointerPosition = new PointF();
	public static final Paint fadePaint = new Paint();
	/**
	 * Keeps at most four laser trail segments, newest first; older segments drop off as
	 * onTouchEvent pushes new ones.
	 */
	public static final BoundedDeque<FadingStroke> fadingStrokes = new BoundedDeque<>(4);
	static {
		strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
		strokePaint.setFilterBitmap(false);
		strokePaint.setAntiAlias(true);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setDither(true);

		// Laser trail paint; the constructor sets its width from screen density, and onDraw sets
		// its colour and alpha for each segment.
		fadePaint.setFilterBitmap(false);
		fadePaint.setAntiAlias(true);
		fadePaint.setStrokeCap(Paint.Cap.ROUND);
		fadePaint.setStyle(Paint.Style.STROKE);
		fadePaint.setDither(true);
	}
	/**
	 * Live path of the stroke under the finger, reset on down and in finishStroke; onDraw draws it
	 * directly so it shows before the stroke reaches the cached bitmap.
	 */
	public final Path strokePath = new Path();
	public WindowManager windowManager;
	public WindowManager.LayoutParams layoutParams;
	/**
	 * Real display size in pixels, read in the constructor and again on event 70021; used for
	 * orientation checks, pen scaling and vanishing-pen drawing.
	 */
	public int screenWidth, screenHeight;

	/**
	 * The stroke being drawn between ACTION_DOWN and finishStroke, null otherwise; while null,
	 * ACTION_MOVE ignores pen input, for example after the ten-second cutoff.
	 */
	public StrokeData currentDiagram = null;

	/**
	 * 사라지는 펜 관련
	 * 
	 * <pre>
	 * - 가장 최근의 펜 정보를 유지하고 있음
	 * 
	 * </pre>
	 */
	public List<DrawObject> vanishingPens = new ArrayList<>();

	/**
	 * 레이저 포인터 아이콘
	 */
	public Bitmap cursorBitmap = null;

	
	/**
	 * 레이저 포인터
	 */
	public static class FadingStroke {
		/**
		 * 그림.
		 */
		public final Path path = new Path();
		/**
		 * 그림의 투명도.
		 */
		public int alpha = 50;

		/**
		 * 생성자.
		 */
		public FadingStroke() {
		}
	}

	/**
	 * Number of curve segments added to the newest laser segment; reset to 0 whenever a new
	 * segment starts.
	 */
	public int moveCount = 0;

	/**
	 * some queue which contains the size limit.
	 */
	public static class BoundedDeque<E> extends ArrayDeque<E> {

		/**
		 * capacity.
		 */
		public final int capacity;

		/**
		 * constructor.
		 * 
		 * @param capacity
		 *            capacity.
		 */
		public BoundedDeque(final int capacity) {
			// Only addFirst enforces this limit; add, addLast and offer are inherited unchanged
			// from ArrayDeque and do not trim.
			this.capacity = capacity;
		}

		@Override
		public void addFirst(final E element) {
			super.addFirst(element);
			// Trims from the tail, so the oldest entries go: with capacity 4, a fifth addFirst
			// keeps only the four newest.
			while (size() > this.capacity) {
				super.removeLast();
			}
		}
	}

	/**
	 * Bound to the ImageCache singleton on attach and by selectItem or setStatus; while null, new
	 * strokes get placeholder ids and refreshDrawingData does nothing.
	 */
	public ImageCache diagramManager = null;

	/**
	 * 터치 지점.
	 */
	public int lastX = 0;
	/**
	 * Previous touch point in screen coordinates (touch plus screenOffset); the smoothing in
	 * onTouchEvent uses it as the curve control point.
	 */
	public int lastY = 0;

	/**
	 * Added to touch coordinates and subtracted from the canvas in onDraw, so strokes are stored
	 * in screen coordinates yet drawn aligned with the view.
	 */
	public final int[] screenOffset = new int[2];

	/**
	 * 매트릭스.
	 */
	public final Matrix bitmapMatrix = new Matrix();

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            context.
	 */
	public ScreenSharePresenterDrawingView(Context context) {
		// The view adds itself to the window manager as soon as it is built, as a full-screen
		// translucent overlay that starts not touchable and not focusable, so touches pass through
		// until presenterListener enables drawing.
		super(context);

		if (windowManager == null) {
			windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		}

		// From Android O an overlay window must use TYPE_APPLICATION_OVERLAY; older releases use
		// TYPE_PHONE with the same flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
					| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
					| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		} else {
			layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_PHONE,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
					| WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
					| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		}
		layoutParams.gravity = Gravity.START | Gravity.TOP;
		windowManager.addView(this, layoutParams);
		
		addOnLayoutChangeListener(new DrawingViewLayoutListener(this));

		setVisibility(VISIBLE);

		// Real metrics include the system bars, so the size matches the full-screen overlay rather
		// than the app area.
		final DisplayMetrics matrix = new DisplayMetrics();
		windowManager.getDefaultDisplay().getRealMetrics(matrix);

		screenWidth = matrix.widthPixels;
		screenHeight = matrix.heightPixels;

		// In landscape the cached bitmap is treated as portrait: rotating by -90 maps bitmap point
		// (x, y) to (y, -x), and the translation turns that into (y, screenHeight - x). On a
		// 1920x1080 screen, bitmap point (0, 0) lands at (0, 1080).
		if (screenWidth > screenHeight) {
			bitmapMatrix.postRotate(-90, 0, 0);
			bitmapMatrix.postTranslate(0, screenHeight);
		}

		// 레이저 포인터 아이콘은 캐시에서 재사용한다.
		final Context viewContext = getContext();
		final int laserPoint = DrawableResourceIds.laser_point;
		Bitmap bitmap = BitmapUtils.bitmapCache.get(laserPoint);
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(viewContext.getResources(), laserPoint);
			BitmapUtils.bitmapCache.put(laserPoint, bitmap);
		}
		cursorBitmap = bitmap;
		// The trail is 10 density-independent pixels wide, rounded to whole pixels; at density 2.0
		// that gives 20.
		fadePaint.setStrokeWidth(Math.round(10 * getContext().getResources().getDisplayMetrics().density));
	}

	/**
	 * finishStroke
	 * 
	 * @param event
	 *            MotionEvent
	 */
	public final void finishStroke(final MotionEvent event) {
		// Converts the touch point to screen coordinates the same way onTouchEvent does. In laser
		// mode it clears the trail and zeroes the pointer, which hides the cursor in onDraw.
		// Otherwise it adds the final point, queues the stroke and repaints the bitmap. In both
		// modes it then resets the live path. Runs on up, on cancel and at the ten-second cutoff.
		final int x = (int) event.getX() + screenOffset[0];
		final int y = (int) event.getY() + screenOffset[1];
		// 14: 레이저 포인터 모드
		if (AnnotationManager.getInstance().drawType == 14) {
			fadingStrokes.clear();
			pointerPosition.set(0, 0);
		} else {
			if (currentDiagram != null) {
				currentDiagram.addPoint(x, y);
			}

			// The stroke is queued only when a manager is bound, and currentDiagram is cleared
			// only in that case; the draw counters are updated with the stroke's mode.
			if (diagramManager != null && currentDiagram != null) {
				diagramManager.running.clear();
				diagramManager.pending.add(currentDiagram);
				ChannelManager.SingletonHolder.INSTANCE.eventRouter.updateDrawCounts(currentDiagram.getMode());
				currentDiagram = null;
			}

			// Pending has just gained one id at its end, so this refresh normally takes the
			// partial path and draws only the new stroke.
			refreshDrawingData();
		}

		strokePath.reset();
		invalidate();
	}

	/**
	 * Erase drawing data.
	 */
	public void eraseAll() {
		// Works only while a manager is bound. It empties every queue, sends the erase-all request
		// and reports count code 7. The refresh then finds an empty pending list that no longer
		// matches a non-empty lastLoadedIds, so it does a full redraw that leaves the bitmap
		// clear.
		AppLog.debug(TAG + "onEraseAll");

		if (diagramManager != null) {
			diagramManager.clearQueues();
			((ScreenShareManager) AppContext.serviceManager).requestEraseAll();

			ChannelManager.SingletonHolder.INSTANCE.eventRouter.updateDrawCounts(7);
			refreshDrawingData();
		}
	}

	/**
	 * refreshDrawingData
	 */
	public final void refreshDrawingData() {
		// Builds a signature of pending, '#' followed by each stroke's timestamp, and compares it
		// with ImageCache.lastLoadedIds, the signature of what the bitmap already holds. From that
		// it chooses a full redraw, a partial draw or no drawing, stores the new signature, and
		// invalidates whenever a manager exists. A zero width or height skips drawing and leaves
		// the stored signature unchanged.
		AppLog.debug(TAG + "Draw :: refershDrawingData()");

		final ImageCache manager = diagramManager;
		if (manager != null) {
			final int width = screenWidth;
			final int height = screenHeight;
			final long startTime = System.currentTimeMillis();

			// 현재 그림 목록을 "#id#id..." 형태로 만든다.
			final StringBuilder ids = new StringBuilder();
			for (final StrokeData item : manager.pending) {
				ids.append('#');
				ids.append(item.getTimestamp());
			}
			Log.d("[DiagramManager] Draw::loadDrawData new  : " + ids.toString());
			Log.d("[DiagramManager] Draw::loadDrawData last : " + ImageCache.lastLoadedIds);

			if (width > 0 && height > 0) {
				boolean redrawAll = true;
				boolean drawPartial;
				int partialCount;
				// Case 1: nothing is pending and nothing has been drawn, so there is no work, and
				// the signature stays empty.
				if (manager.pending.isEmpty() && TextUtils.isEmpty(ImageCache.lastLoadedIds)) {
					Log.d("[DiagramManager] Draw::loadDrawData : pageNum : CASE 1");
					ids.delete(0, ids.length());
					redrawAll = false;
					drawPartial = false;
					partialCount = 0;
				} else if (!manager.pending.isEmpty() && TextUtils.isEmpty(ImageCache.lastLoadedIds)) {
					Log.d("[DiagramManager] Draw::loadDrawData : pageNum : CASE 2");
					drawPartial = false;
					partialCount = 0;
				} else if (!TextUtils.equals(ids.toString(), ImageCache.lastLoadedIds)) {
					if (ImageCache.lastLoadedIds.length() >= ids.length()) {
						Log.d("[DiagramManager] Draw::loadDrawData : pageNum : CASE 4");
						drawPartial = false;
						partialCount = 0;
					} else {
						// Case 5: the old signature is shorter. If it is a prefix of the new one,
						// only the trailing strokes are drawn: an old "#5#7" and a new "#5#7#9"
						// leave one extra '#', so partialCount is 1 and only the last pending
						// stroke is drawn.
						Log.d("[DiagramManager] Draw::loadDrawData : pageNum : CASE 5");
						// 이전 목록이 현재 목록의 앞부분과 같으면 추가된 그림만 그린다.
						boolean isPrefix = true;
						// ids is longer than lastLoadedIds in this branch, so charAt stays in
						// range.
						for (int index = 0; index < ImageCache.lastLoadedIds.length(); index++) {
							if (ids.charAt(index) != ImageCache.lastLoadedIds.charAt(index)) {
								Log.d("[DiagramManager] Draw::loadDrawData : pageNum : CASE 5-1");
								isPrefix = false;
								break;
							}
						}
						if (isPrefix) {
							partialCount = 0;
							for (int index = ImageCache.lastLoadedIds.length(); index < ids.length(); index++) {
								if (ids.charAt(index) == '#') {
									partialCount++;
								}
							}
							Log.d("[DiagramManager] Draw::loadDrawData : pageNum : CASE 5-2    countPartialDiagrams:"
									+ partialCount);
							drawPartial = true;
							redrawAll = false;
						} else {
							Log.d("[DiagramManager] Draw::loadDrawData : pageNum : CASE 5-3");
							drawPartial = false;
							partialCount = 0;
						}
					}
				} else {
					// Case 3: the signatures are equal, so the bitmap already shows exactly the
					// pending list.
					Log.d("[DiagramManager] Draw::loadDrawData : pageNum :  CASE 3");
					redrawAll = false;
					drawPartial = false;
					partialCount = 0;
				}

				// A full redraw first clears the bitmap to transparent, then draws every pending
				// stroke.
				if (redrawAll) {
					Log.d("[DiagramManager] Draw::loadDrawData : pageNum : CASE 10");
					final Canvas canvas = new Canvas(ImageCache.drawingBitmap);
					canvas.drawColor(0, PorterDuff.Mode.CLEAR);
					// In landscape the canvas is rotated 90 degrees and shifted by the bitmap
					// width W, the reverse of bitmapMatrix. Stroke point (x, y) goes to bitmap
					// point (W - y, x), and the display matrix maps that to (x, screenHeight - W +
					// y), which is (x, y) when W equals screenHeight.
					if (width > height) {
						canvas.rotate(90, 0, 0);
						canvas.translate(0, -ImageCache.drawingBitmap.getWidth());
					}
					if (manager.pending.isEmpty()) {
						Log.d("[DiagramManager] Draw::loadDrawData : pageNum : CASE 10-2");
						ids.delete(0, ids.length());
					} else {
						for (final StrokeData item : manager.pending) {
							// canvasScale rescales each stroke from the canvas it was recorded on
							// to this screen.
							item.draw(canvas, canvasScale(item, width, height));
						}
					}
				} else if (drawPartial) {
					Log.d("[DiagramManager] Draw::loadDrawData : pageNum : CASE 11");
					final Canvas canvas = new Canvas(ImageCache.drawingBitmap);
					if (width > height) {
						canvas.rotate(90, 0, 0);
						canvas.translate(0, -ImageCache.drawingBitmap.getWidth());
					}
					// A partial draw does not clear the bitmap; it adds only the last partialCount
					// strokes on top of the ones already there.
					for (int index = manager.pending.size() - partialCount; index < manager.pending.size(); index++) {
						final StrokeData item = manager.pending.get(index);
						item.draw(canvas, canvasScale(item, width, height));
					}
				} else {
					Log.d("[DiagramManager] Draw::loadDrawData : CASE 12");
				}
				// Stored even when nothing was drawn; the cases that emptied ids store "", so the
				// next non-empty list triggers a full draw.
				ImageCache.lastLoadedIds = ids.toString();
				Log.d("[DiagramManager] Draw::loadDrawData : TIME : "
						+ Long.toString(System.currentTimeMillis() - startTime) + "ms");
			} else {
				Log.d("[DiagramManager] Draw::loadDrawData : pageNum : CASE 0");
			}
			invalidate();
		} else {
			AppLog.debug(TAG + "Draw :: refershDrawingData() mDiagramManager is NULL!!");
		}

	}

	/**
	 * remove From Window.
	 */
	public void removeFromWindow() {

		// Removes the overlay that the constructor added, looking the window manager up again if
		// the field is null.
		if (windowManager == null) {
			windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		}

		windowManager.removeView(this);
	}

	/**
	 * Back while AnnotationManager reports drawing stops drawing and returns false instead of
	 * passing the key on; every other key goes to the default handling.
	 */
	@Override
	public boolean dispatchKeyEvent(final KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && AnnotationManager.getInstance().isDrawing) {
			AnnotationManager.getInstance().stopDrawing();
			return false;
		}

		return super.dispatchKeyEvent(event);
	}

	/**
	 * WhiteboardView
	 */
	public WhiteboardView diagramListener = new MeetingEventAdapter() {

		// Only the first stroke's mode decides the action. Modes 31 and 32 go to vanishingPens and
		// bypass the queues. Mode 11 moves the newest pending stroke from the same sender to the
		// front of waiting. Mode 12 moves the first matching waiting stroke back to the end of
		// pending. Any mode except 15 then appends the whole list and drops that sender's waiting
		// entries. Apart from vanishing pens, every path ends in refreshDrawingData.
		@Override
		public void setStrokes(final List<StrokeData> diagramList) {
			final ImageCache manager = getDiagramManager();

			if (manager == null) {
				AppLog.debug(TAG + "onPushDrawData() manager is NULL!!");
				return;
			}

			if (diagramList == null || diagramList.isEmpty()) {
				AppLog.debug(TAG + "onPushDrawData() diagramList is empty!!");
				return;
			}

			final StrokeData diagram = diagramList.get(0);
			final int mode = diagram.getMode();

			// 사라지는 펜은 별도 목록에서 그린다.
			if (mode == 31 || mode == 32) {
				// Vanishing strokes are kept out of pending, so they never reach the cached
				// bitmap; onDraw expires them.
				vanishingPens.add((DrawObject) diagram);
				invalidate();
				return;
			}

			// 액션에 따라 작업.
			if (mode == 11) {
				final UndoDiagram undo = (UndoDiagram) diagram;
				final long objectID = undo.undoId;
				final String actorId = undo.getSenderId();

				Log.d("[DiagramManager] ReqUndo(object Id : " + objectID + ") otherUndoList.size() : "
						+ manager.waiting.size());

				// A negative undo id skips the search; otherwise the match is made on the sender
				// alone, not on the undo id.
				if (objectID >= 0) {
					Log.d("[DiagramManager] mDiagramList.size : " + manager.pending.size());
					// Walks from the end, so the sender's most recent stroke is undone; the
					// removal after the loop is valid because the iterator's last call was
					// previous.
					ListIterator<StrokeData> i = manager.pending.listIterator(manager.pending.size());
					boolean find = false;

					while (i.hasPrevious()) {
						final StrokeData normalDiagram = i.previous();
						Log.d("[DiagramManager] normal diagram : " + normalDiagram.getTimestamp());
						Log.d("[DiagramManager] actorId : " + normalDiagram.getSenderId());

						if (normalDiagram.getSenderId().equals(actorId)) {
							find = true;
							// addFirst keeps waiting ordered newest first, so the redo branch
							// finds this stroke before older undone ones.
							manager.waiting.addFirst(normalDiagram);
							normalDiagram.setVisible(true);
							Log.d("[DiagramManager] localUndo Diagram : " + normalDiagram.getTimestamp()
									+ ", otherUndoList.size() : " + manager.waiting.size());
							break;
						}
					}

					if (find) {
						i.remove();
					}
				} else {
					Log.d("[DiagramManager] Undo Object Id < 0");
				}
			} else if (mode == 12) {
				// undo 목록에서 재 조회
				final RedoDrawAction act = (RedoDrawAction) diagram;
				final long objectID = act.redoId;
				final String actorId = diagram.getSenderId();
				boolean find = false;

				Log.d("[DiagramManager] ReqUndo(object Id : " + objectID + ") otherUndoList.size() : "
						+ manager.waiting.size());

				if (objectID >= 0) {
					// Iterates waiting from the front, which is the stroke from this sender that
					// was undone most recently, and moves it back to the end of pending.
					final Iterator<StrokeData> i = manager.waiting.iterator();
					while (i.hasNext()) {
						final StrokeData normalDiagram = i.next();

						if (normalDiagram.getSenderId().equals(actorId)) {
							find = true;

							// 그리는 목록으로 복원.
							manager.pending.add(normalDiagram);
							normalDiagram.setVisible(false);

							Log.d("[DiagramManager] Redo Diagram : " + normalDiagram.getTimestamp()
									+ ", otherUndoList.size() : " + manager.waiting.size());
							break;
						}
					}

					if (find) {
						i.remove();
					}
				} else {
					Log.d("[DiagramManager] Redo Object Id < 0");
				}

			} else if (mode != 15) {
				// Strokes that are neither undo, redo nor mode 15 are appended in full.
				Log.d("[DiagramManager] addToUpdatedDiagramList()");

				// list 추가.
				if (!diagramList.isEmpty()) {
					manager.pending.addAll(diagramList);
				}

				// 해당 액터의 언도 목록을 지운다.
				final String actorId1 = diagram.getSenderId();

				int count = 0;

				// Removes every waiting entry from this sender, so drawing anything new discards
				// that sender's redo history; count only feeds the log.
				for (final Iterator<StrokeData> i = manager.waiting.descendingIterator(); i.hasNext();) {
					final StrokeData undoable = i.next();

					if (undoable.getSenderId().equals(actorId1)) {

						Log.d("[DiagramManager] removeActorDrawData Diagram undoList - count : " + count);
						i.remove();
						count++;
					}
				}
			}

			refreshDrawingData();
		}

		@Override
		public void selectItem(final String item) {
			// selectItem and setStatus both rebind the field to the singleton and empty its
			// queues; neither repaints the bitmap.
			diagramManager = ImageCache.instance;
			diagramManager.clearQueues();
		};

		@Override
		public void setStatus(final String status) {
			diagramManager = ImageCache.instance;
			diagramManager.clearQueues();
		};
	};

	/**
	 * 그림 그리는 권한 있을 때, 이벤트 처리.
	 */
	public final DrawEventListener presenterListener = new DrawEventListener() {

		// Restores the not-touchable and not-focusable flags so touches reach the apps beneath,
		// then forwards the exit to the drawing tool through a cast, which throws unless the
		// listener is a MyScreenShareDrawingTool.
		@Override
		public void onPresenterExitDraw() {
			setVisibility(View.VISIBLE);
			
			layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
					| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
					| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
					| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

			
			windowManager.updateViewLayout(ScreenSharePresenterDrawingView.this, layoutParams);

			if (drawingTouchListener != null) {
				((MyScreenShareDrawingTool) drawingTouchListener).onPresenterExitDraw();
			}
		}

		// Drops the not-touchable and not-focusable flags so the overlay receives touches for
		// onTouchEvent and keys for dispatchKeyEvent.
		@Override
		public void onPresenterEnterDraw() {

			setVisibility(View.VISIBLE);
			
			layoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
										| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
					
			windowManager.updateViewLayout(ScreenSharePresenterDrawingView.this, layoutParams);

			if (drawingTouchListener != null) {
				Logger.log("[MyScreenShareDrawingTool] onPresenterEnterDraw");
			}
		}

		// The remaining callbacks are empty, so this view ignores participant drawing, count
		// changes, failures and length warnings.
		@Override
		public void onParticipantEnterDraw() {

		}

		@Override
		public void onParticipantExitDraw() {
		}

		@Override
		public void onDrawCountChanged(int drawCount, int drawIndex) {
		}

		@Override
		public void onDrawRequestFailed() {
		}

		@Override
		public void onDrawLengthExceed() {
		}
	};

	/**
	 * ImageCache.
	 * 
	 * @return mDiagramManager
	 */
	public ImageCache getDiagramManager() {
		// Returns the singleton itself rather than the field, so setStrokes works on
		// ImageCache.instance even before the field is bound.
		return ImageCache.instance;
	}

	/**
	 * event message filter.
	 */
	public final UiEventBus2.EventCodes messageFilter = new UiEventBus2.EventCodes(
			Arrays.asList(new Integer[] { 70021, 70091, 70092 }));

	/**
	 * Receives only the three codes in messageFilter. 70021 re-reads the screen size, rebuilds
	 * bitmapMatrix and forces a full redraw. 70091 and 70092 act only when the local member is the
	 * screen share host: 70091 erases everything, and 70092 removes the strokes of the actor id in
	 * msg.obj and sends an erase request.
	 */
	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void handleUiEvent(int what, Message msg) {


		switch (what) {
		case 70021: {// 회의화면 회전
			DisplayMetrics matrix = new DisplayMetrics();
			windowManager.getDefaultDisplay().getRealMetrics(matrix);
			screenWidth = matrix.widthPixels;
			screenHeight = matrix.heightPixels;
			// Clearing the signature forces case 1 or 2 in refreshDrawingData, so the strokes are
			// redrawn under the new rotation instead of being added to a bitmap drawn for the old
			// one.
			ImageCache.lastLoadedIds = "";

			bitmapMatrix.reset();
			if (screenWidth > screenHeight) {
				bitmapMatrix.postRotate(-90, 0, 0);// rotate 되도록...
				bitmapMatrix.postTranslate(0, screenHeight);
			}

			refreshDrawingData();

			break;
		}

		case 70091: { // 모두 지움
			final ScreenShareManager sessionManager = (ScreenShareManager) AppContext.serviceManager;
			String actorId1 = sessionManager.shareInfo.screenShareId;
			String localId = ((ConferenceManager2) AppContext.sessionManager).localMember.getActorId();
			if (TextUtils.equals(actorId1, localId)) {
				eraseAll();
				((ScreenShareManager) AppContext.serviceManager).requestEraseAll();
			}
			break;
		}
		case 70092: {// 사용자 지움
			final ScreenShareManager sessionManager = (ScreenShareManager) AppContext.serviceManager;
			String actorId1 = sessionManager.shareInfo.screenShareId;
			String localId = ((ConferenceManager2) AppContext.sessionManager).localMember.getActorId();

			if (TextUtils.equals(actorId1, localId)) {
				final String actorId = (String) msg.obj;

				AppLog.debug(TAG + "onEraseAll");

				if (diagramManager != null) {
					// The actor id is compared in encrypted form against each stroke's title.
					String encId = PaasManager.encrypt(actorId);

					// remove from all queue.
					int removed = 0;

					// A null or empty encrypted id clears every queue instead of filtering.
					if (encId != null && encId.length() != 0) {
						// Only removals from pending add to removed; running and waiting are
						// filtered the same way but do not change the count.
						for (final Iterator<StrokeData> i = diagramManager.pending.iterator(); i.hasNext();) {
							final StrokeData diagram = i.next();
							if (encId.equals(diagram.getTitle())) {
								i.remove();
								removed++;
							}

						}

						for (final Iterator<StrokeData> i = diagramManager.running.iterator(); i.hasNext();) {
							final StrokeData diagram = i.next();
							if (encId.equals(diagram.getTitle())) {
								i.remove();
							}
						}

						for (final Iterator<StrokeData> i = diagramManager.waiting.iterator(); i.hasNext();) {
							final StrokeData diagram = i.next();
							if (encId.equals(diagram.getTitle())) {
								i.remove();
							}
						}
					} else {
						diagramManager.clearQueues();
					}

					final ScreenShareController2 screenService = ChannelManager.SingletonHolder.INSTANCE.eventRouter;
					// Both counters drop by the pending removals: with drawCount 5, drawIndex 5
					// and two strokes removed, listeners are told 3 and 3.
					screenService.drawCount -= removed;
					screenService.drawIndex -= removed;

					AnnotationManager.getInstance().listener.onDrawCountChanged(screenService.drawCount,
							screenService.drawIndex);

					refreshDrawingData();
				}

				// 다른 참가자에게 지움 요청 전송.
				final ScreenShareManager shareManager = (ScreenShareManager) AppContext.serviceManager;
				final String targetId = (String) (msg.obj);
				Log.i("[ScreenShareManager] requestEraseActor()");
				// The request is sent only while sharing. Since this block runs only for the host,
				// the item gets type 19 when the target is not the host, and no type is set when
				// the target is the host.
				if (((ScreenShareController) ScreenShareController.getInstance()).isSharing()) {
					final SendDrawDataReq req = new SendDrawDataReq();
					final ArrayList<DrawData> dataList = new ArrayList<>();
					final DrawData data = new DrawData();
					final String hostId = shareManager.shareInfo.screenShareId;
					if (TextUtils.equals(hostId, ((ConferenceManager2) AppContext.sessionManager).localMember.getActorId())) {
						if (!TextUtils.equals(targetId, hostId)) {
							data.setDataType(19);
						}
					} else {
						data.setDataType(18);
						data.setUserId(targetId);
						req.setHostId(hostId);
					}
					dataList.add(data);
					req.setDrawDataList(dataList);
					new SendDrawDataTask(req, shareManager).sendRequest();
				}
			}

			break;
		}
		default:
			break;
		}
	}

	/*
	 * --------------------------------------------------------------- global event process.
	 * ---------------------------------------------------------------
	 */

	@Override
	public void onAttachedToWindow() {
		// Subscribes to the event bus with messageFilter, binds the singleton, and registers
		// diagramListener and presenterListener. It then repaints, so strokes that are already
		// pending appear at once.
		AppLog.debug(TAG + ":: onAttachedToWindow :: " + hashCode());
		// event listener....
		UiEventBus2.register(this, messageFilter);

		diagramManager = ImageCache.instance;

		super.onAttachedToWindow();

		ChannelManager.SingletonHolder.INSTANCE.eventRouter.addListener(diagramListener);

		AnnotationManager.getInstance().addListener(presenterListener);

		refreshDrawingData();
	}

	@Override
	public void onDetachedFromWindow() {
		// Reverses the attach registrations, removing each listener at the index that indexOf
		// finds. It also empties the singleton's queues, so pending strokes are dropped when the
		// overlay goes away.
		UiEventBus2.unregister(this);

		AppLog.debug(TAG + ":: onDetachedFromWindow :: " + hashCode());

		final ScreenShareController2 screenService = ChannelManager.SingletonHolder.INSTANCE.eventRouter;
		final ScreenShareChannel service = screenService.dispatcher;
		final CopyOnWriteArrayList<WhiteboardView> listeners = service.listeners;
		if (listeners != null) {
			final int index = listeners.indexOf(diagramListener);
			if (index >= 0) {
				service.listeners.remove(index);
			}
			AppLog.debug("[PaasChannel][ScreenShareService]removeListener count : " + service.listeners.size());
		}

		ImageCache.instance.clearQueues();

		final AnnotationManager annotationManager = AnnotationManager.getInstance();
		final ArrayList<DrawEventListener> drawListeners = annotationManager.listeners;
		if (drawListeners != null) {
			final int index = drawListeners.indexOf(presenterListener);
			if (index >= 0) {
				annotationManager.listeners.remove(index);
			}
		}

		super.onDetachedFromWindow();
	}

	/**
	 * Shifts the canvas by screenOffset so strokes in screen coordinates line up. The cached
	 * bitmap is drawn through bitmapMatrix, and only while pending is non-empty. Vanishing pens,
	 * the live path, the laser trail and the cursor are drawn on top in that order.
	 */
	@Override
	public void onDraw(final Canvas canvas) {
		canvas.translate(-screenOffset[0], -screenOffset[1]);
		if (ImageCache.drawingBitmap != null) {
			if (diagramManager != null && diagramManager.pending != null && !diagramManager.pending.isEmpty()) {
				canvas.drawBitmap(ImageCache.drawingBitmap, bitmapMatrix, bitmapPaint);
			}
		}

		if (!vanishingPens.isEmpty()) {
			long currentTime = System.currentTimeMillis();
			Iterator<DrawObject> i = vanishingPens.iterator();

			while (i.hasNext()) {
				DrawObject vp = i.next();

				// The start time is set on the first draw, so a vanishing stroke's lifetime counts
				// from when it first appears here.
				if (vp.getStartTime() == 0)
					vp.setStartTime(currentTime);

				if (vp.getRemainingTime() <= 0) {
					i.remove();
					AppLog.debug("remove vanishing pen : " + ((StrokeData) vp).getTitle());
				} else {
					vp.drawVanishing(canvas, screenWidth, screenHeight, currentTime);
				}
			}

			// Asks for another frame while any vanishing pen remains, so onDraw keeps running
			// until the list is empty.
			invalidate(); // 점을 계속 그려주기 위해.
		}

		if (!strokePath.isEmpty()) {
			canvas.drawPath(strokePath, strokePaint);
		}

		// A pointer at (0, 0) means the laser is not shown; finishStroke sets it there when the
		// finger lifts.
		if (pointerPosition.x != 0 || pointerPosition.y != 0) {
			// continuously paint fading stroke.
			if (!fadingStrokes.isEmpty()) {
				invalidate();
			}

			// Each frame lowers the alpha of every visited segment by 2. A segment starting at 50
			// reaches -2 after 26 frames; the tail segment is then removed, and the break stops
			// the iteration over the now-changed deque.
			for (final FadingStroke stroke : fadingStrokes) {
				fadePaint.setColor(0xFFFF01FE);
				fadePaint.setAlpha(stroke.alpha);
				canvas.drawPath(stroke.path, fadePaint);

				// remove the last in the stack.
				stroke.alpha -= 2;
				if (stroke.alpha < 0) {
					fadingStrokes.removeLast();
					break;
				}
			}

			// The cursor icon is centred on the pointer position.
			if (cursorBitmap != null) {
				canvas.drawBitmap(cursorBitmap, pointerPosition.x - cursorBitmap.getWidth() / 2f,
						pointerPosition.y - cursorBitmap.getHeight() / 2f, bitmapPaint);
			}
		}
	}

	/**
	 * Always returns true so the view keeps receiving the whole gesture. Down starts a laser
	 * segment in mode 14, or a new StrokeData otherwise. Move extends the current one, and up or
	 * cancel hands over to finishStroke.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			lastX = (int) event.getX() + screenOffset[0];
			lastY = (int) event.getY() + screenOffset[1];

			// 14: 레이저 포인터 모드
			if (AnnotationManager.getInstance().drawType == 14) {
				pointerPosition.set(lastX, lastY);

				final FadingStroke stroke = new FadingStroke();
				stroke.path.moveTo(lastX, lastY);
				moveCount = 0;
				fadingStrokes.addFirst(stroke);
			} else {// 펜 선택한 것이면...
				// Pen width is scaled from bitmap to screen: a screen width of 1080 over a bitmap
				// width of 540 gives 2.0, so pen size 5 draws 10 pixels wide. The static bitmap
				// must already exist here, since its width is read.
				final float scale = (float) screenWidth / ImageCache.drawingBitmap.getWidth();
				final int mode = AnnotationManager.getInstance().drawType;
				final int color = AnnotationManager.getInstance().penColor;
				final ImageCache manager = diagramManager;
				StrokeData diagram;
				// Without a bound manager the stroke gets a placeholder sender, id and colour, and
				// finishStroke never queues it.
				if (manager == null) {
					diagram = PenStrokeItem.create("UNKNOWN", 9000L, 0xFF00FFFF);
				} else {
					// 새 그림의 object id 를 만든다.
					Log.d("[DiagramManager] createObjId()");
					// With no session key the id counter just increments. Otherwise lastObjId is
					// first raised to this actor's highest pending timestamp: with lastObjId 5 and
					// the actor's strokes at 3 and 8, the new id is 9.
					final String actorId = manager.getSessionKey();
					long objId;
					if (TextUtils.isEmpty(actorId)) {
						objId = manager.lastObjId + 1L;
						manager.lastObjId = objId;
					} else {
						for (final StrokeData item : manager.pending) {
							if (item.getSenderId().equals(actorId) && item.getTimestamp() > manager.lastObjId) {
								Log.d("[DiagramManager] getObjId() : " + item.getTimestamp());
								manager.lastObjId = item.getTimestamp();
							}
						}
						objId = manager.lastObjId + 1L;
						manager.lastObjId = objId;
					}
					final String senderId = ChannelManager.getMyActorId();
					// The draw type selects the stroke class; any unlisted type falls back to a
					// pen stroke in a fixed colour.
					if (mode == 1) {
						diagram = PenStrokeItem.create(senderId, objId, color);
					} else if (mode == 2) {
						diagram = new ScreenShareStroke(senderId, objId, 2, color);
					} else if (mode == 16) {
						diagram = new FreehandStroke(senderId, objId, 16, color);
					} else if (mode == 8) {
						diagram = new LineDiagram(senderId, objId, 8, color);
					} else {
						diagram = PenStrokeItem.create(senderId, objId, 0xFF00FFFF);
					}
					diagram.setColor(screenWidth);
					diagram.setStrokeWidth(screenHeight);
				}
				currentDiagram = diagram;
				currentDiagram.addPoint(lastX, lastY);
				int penSize = (int) (AnnotationManager.getInstance().penSize * scale);
				// The scaled pen size is passed to setMode with a floor of 1, so a size that
				// truncates to 0 still becomes 1.
				currentDiagram.setMode(penSize > 0 ? penSize : 1);

				strokePath.reset();
				strokePath.moveTo(lastX, lastY);
				strokePaint.setStrokeWidth(AnnotationManager.getInstance().penSize * scale);
				strokePaint.setColor(AnnotationManager.getInstance().penColor);
			}
			invalidate();

			if (drawingTouchListener != null) {
				Logger.log("[MyScreenShareDrawingTool] onDrawStart");
			}

			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			finishStroke(event);

			if (drawingTouchListener != null) {
				Logger.log("[MyScreenShareDrawingTool] onDrawEnd");
			}

			break;
		case MotionEvent.ACTION_MOVE:
			final int x = (int) event.getX() + screenOffset[0];
			final int y = (int) event.getY() + screenOffset[1];

			if (AnnotationManager.getInstance().drawType == 14) {

				pointerPosition.set(x, y);
				// Each laser segment takes seven smoothed curves. On the eighth move it is closed
				// with a straight line, and a new segment starts at that point. With four segments
				// kept, the trail spans roughly the last 32 moves.
				if (moveCount < 7 && !fadingStrokes.isEmpty()) {
					final FadingStroke stroke = fadingStrokes.peekFirst();
					if (stroke != null) {
						stroke.path.quadTo(lastX, lastY, (lastX + x) / 2f, (lastY + y) / 2f);
					}
					moveCount++;
				} else {
					moveCount = 0;
					final FadingStroke stroke = new FadingStroke();
					final FadingStroke curStroke = fadingStrokes.peekFirst();
					if (curStroke != null) {
						curStroke.path.lineTo(x, y);
					}
					stroke.path.moveTo(x, y);
					fadingStrokes.addFirst(stroke);
				}
			} else {
				if (currentDiagram != null) {
					// Time since the finger went down. Beyond 10000 ms the stroke is finished, and
					// the warning dialog shows only if a touch listener is set. finishStroke nulls
					// currentDiagram, so later moves in the same gesture draw nothing.
					long longSize = event.getEventTime() - event.getDownTime();

					// 10초 이상 그리면 획을 끝낸다.
					if (longSize > 10000) {
						if (drawingTouchListener != null) {
							Logger.log("[MyScreenShareDrawingTool] onDrawLengthExceed");
							final ScreenShareEndHelper helper = ScreenShareEndHelper.getInstance();
							final Context appContext = AppContext2.context;
							final WindowDialogView dialog = new WindowDialogView(appContext);
							dialog.setMessage(appContext.getString(R.string.st_excessive_annotation_length));
							dialog.setPositiveButton(new ActionClickListener2(helper, dialog));
							dialog.show();
						}
						finishStroke(event);
					} else {
						currentDiagram.addPoint(x, y);
						// Midpoint smoothing uses the previous touch as the control point and ends
						// the curve halfway to the new point: going from (100, 100) to (120, 110),
						// the curve ends at (110, 105).
						strokePath.quadTo(lastX, lastY, (lastX + x) / 2f, (lastY + y) / 2f);
					}
				}
			}

			// Updated in every mode, including after the cutoff, so the next curve starts from the
			// latest touch.
			lastX = x;
			lastY = y;

			invalidate();
			break;
		}

		return true;
	}

	/**
	 * @param drawingTouchListener
	 *            listener.
	 */
	public void setOnDrawingTouchListener(OnDrawingTouchListener drawingTouchListener) {
		this.drawingTouchListener = drawingTouchListener;
	}
	public OnDrawingTouchListener drawingTouchListener = null;
	/**
	 * Declares no methods; the view only tests the listener for null and, when leaving draw mode,
	 * casts it to MyScreenShareDrawingTool.
	 */
	public interface OnDrawingTouchListener {
	}

	/** Scale from the canvas the stroke was recorded on to width x height (longer sides); 1 if unknown. */
	public static float canvasScale(StrokeData item, int width, int height) {
		// A stroke recorded on 1280x720 and shown on 1920x1080 scales by 1920 / 1280 = 1.5; only
		// the longer sides are compared, so orientation does not change the result.
		final int recorded = Math.max(item.getCanvasWidth(), item.getCanvasHeight());
		return recorded > 0 ? (float) Math.max(width, height) / recorded : 1f;
	}
}
