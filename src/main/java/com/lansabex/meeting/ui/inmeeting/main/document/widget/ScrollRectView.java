/*
 * Draws a small overview of a document page near the bottom-left of the canvas: the page preview
 * scaled into a thumbnail square, a border, and an outline of the visible page region. showPage
 * stores the page, the visible rectangle and the bitmaps, makes the view visible and schedules a
 * delayed message whose handler animates and hides it. The distance from the bottom edge comes
 * from MeetingMainToolbar.pendingToggle and drawingMode, and is recomputed on a UI bus event the
 * view receives only while attached. Touches are never consumed.
 */
package com.lansabex.meeting.ui.inmeeting.main.document.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.lansabex.meeting.ui.inmeeting.MeetingMainToolbar;

import java.util.Arrays;

import unnamed.GraphicUtil;
import unnamed.PageBitmap;
import unnamed.PageStream;
import unnamed.ScreenSize;
import unnamed.SessionManager3;
import unnamed.UiEventBus;

public class ScrollRectView extends View implements UiEventBus.UiEventListener {

    /**
     * UI event after which the origin offset is recalculated
     */
    private static final int LAYOUT_EVENT_ID = 70061;

    /**
     * The horizontal inset and the two candidate bottom insets are converted from dp; updateOffset
     * copies one pair into originOffset, whose y is the gap between the thumbnail's bottom and the
     * canvas bottom.
     */
    public int origin_x;
    public int origin_y;
    public int fallback_y;

    /**
     * Key of the shown document
     */
    public String documentKey;

    /**
     * Index of the shown page
     */
    public int pageIndex;

    /**
     * Preview content of the page
     */
    public PageBitmap page;

    /**
     * Visible area in page coordinates
     */
    public final Rect pageRect = new Rect();

    /**
     * Page thumbnail area on the canvas
     */
    public final Rect viewRect = new Rect();

    /**
     * Source area of the placeholder bitmap
     */
    public final Rect scaledRect = new Rect();
    public final Rect outlineRect = new Rect();
    public Bitmap placeholderBitmap;
    public final Paint strokePaint = new Paint();
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final PointF pageSize = new PointF();
    public boolean hasContent = false;

    public final Point originOffset = new Point();
    public final Matrix drawMatrix = new Matrix();
    public float thumbnailSize;
    public boolean drawingMode = false;

    public Context context;

    public ScrollRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        strokePaint.setStyle(Paint.Style.STROKE);
        origin_x = GraphicUtil.dpToPxWithContext(context, 15);
        origin_y = GraphicUtil.dpToPxWithContext(context, 55);
        fallback_y = GraphicUtil.dpToPxWithContext(context, 15);
        if (MeetingMainToolbar.pendingToggle) {
            originOffset.set(origin_x, origin_y);
        } else {
            originOffset.set(origin_x, fallback_y);
        }
        thumbnailSize=GraphicUtil.dpToPxWithContext(context, 100);
        strokePaint.setStrokeWidth(GraphicUtil.dpToPxWithContext(context, 1));
    }

    public final void updateOffset() {
        // When pendingToggle is set, the larger bottom inset wins regardless of drawingMode;
        // otherwise drawingMode chooses between the two.
        if (!MeetingMainToolbar.pendingToggle) {
            if (drawingMode) {
                originOffset.set(origin_x, origin_y);
            } else {
                originOffset.set(origin_x, fallback_y);
            }
            return;
        }
        originOffset.set(origin_x, origin_y);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false reports every touch as unhandled, so events pass on to views underneath.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Scales the page's longer side to thumbnailSize. For example, a 2000x1000 page with a 300
        // px thumbnail gives a scale of 6.67 and a 300x150 viewRect, and a pageRect of
        // 600,0,1200,500 becomes an outline of 90,0,180,75. Before any showPage both sizes are
        // zero, 0/0 yields NaN and Math.round(NaN) is 0, so both rects stay empty.
        final float pageScale = Math.max(pageSize.x, pageSize.y) / thumbnailSize;

        viewRect.set(0, 0, Math.round(pageSize.x / pageScale), Math.round(pageSize.y / pageScale));
        outlineRect.set(
            Math.round(pageRect.left / pageScale), Math.round(pageRect.top / pageScale),
            Math.round(pageRect.right / pageScale), Math.round(pageRect.bottom / pageScale)
        );

        viewRect.offset(originOffset.x, canvas.getHeight() - originOffset.y - viewRect.height());
        // The outline shares the thumbnail's offset, so page coordinates map onto the thumbnail's
        // top-left corner.
        outlineRect.offset(originOffset.x, canvas.getHeight() - originOffset.y - viewRect.height());

		if (page != null && page.bitmap != null && !page.bitmap.isRecycled()) {
			switch (page.rotation != 0 ? 0 : 1) {
				case 0:
					drawMatrix.reset();
					// The fit scale uses the bitmap's own longer side, because this path draws the
					// whole bitmap instead of mapping a source rect.
					final float fitScale = thumbnailSize / Math.max(page.bitmap.getWidth(), page.bitmap.getHeight());
					drawMatrix.preScale(fitScale, fitScale, 0, 0);
					// Rotating about the origin moves the bitmap into negative coordinates: 90
					// degrees into negative x, 180 into both, 270 into negative y. The
					// translations below shift it back by the thumbnail's width, its height or
					// both, and other angles get no correction.
					drawMatrix.postRotate(page.rotation, 0, 0);
					// Move the rotated bitmap back into the thumbnail area
					switch (page.rotation == 90 ? 0 : 1) {
						case 1:
							switch (page.rotation == 180 ? 0 : 1) {
								case 1:
									switch (page.rotation == 270 ? 0 : 1) {
										case 1:
											break;
										default:
											drawMatrix.postTranslate(0, viewRect.height());
											break;
									}
									break;
								default:
									drawMatrix.postTranslate(viewRect.width(), viewRect.height());
									break;
							}
							break;
						default:
							drawMatrix.postTranslate(viewRect.width(), 0);
							break;
					}
					drawMatrix.postTranslate(originOffset.x, canvas.getHeight() - originOffset.y - viewRect.height());
					canvas.drawBitmap(page.bitmap, drawMatrix, bitmapPaint);
					break;
				default:
					// Unrotated pages map only page.sourceRect of the bitmap into viewRect.
					canvas.drawBitmap(page.bitmap, page.sourceRect, viewRect, bitmapPaint);
					break;
			}
		} else {
			// Without a usable bitmap, the thumbnail area is filled using the stroke paint, which
			// is switched back to STROKE so the border and outline below stay unfilled.
			strokePaint.setColor(0xFFFFFFFF);
			strokePaint.setStyle(Paint.Style.FILL);
			canvas.drawRect(viewRect, strokePaint);
			strokePaint.setStyle(Paint.Style.STROKE);
		}
        // The placeholder is drawn over the preview only when the session holds a non-empty stream
        // for this document and page.
        final PageStream stream = SessionManager3.getInstance().getStream(documentKey, pageIndex);
        switch (stream != null ? 1 : 0) {
            case 0:
                break;
            default:
                switch (stream.size() > 0 ? 1 : 0) {
                    case 0:
                        break;
                    default:
                        // The source rect is viewRect scaled by the largest factor that still fits
                        // the screen: a 300x150 thumbnail on a 1080x1920 screen gives min(3.6,
                        // 12.8) = 3.6, which takes a 1080x540 area from the placeholder's
                        // top-left.
                        final float streamScale = Math.min((float) ScreenSize.width / viewRect.width(), (float) ScreenSize.height / viewRect.height());
                        scaledRect.set(0, 0, (int) (viewRect.width() * streamScale), (int) (viewRect.height() * streamScale));
                        switch (placeholderBitmap != null ? 1 : 0) {
                            case 0:
                                break;
                            default:
                                // Any nonzero selector falls through to default, so drawing
                                // happens only for a bitmap that is not recycled.
                                switch (placeholderBitmap.isRecycled() ? 0 : -915587610 + 1610290536) {
                                    case 0:
                                        break;
                                    default:
                                        canvas.drawBitmap(placeholderBitmap, scaledRect, viewRect, bitmapPaint);
                                        break;
                                }
                                break;
                        }
                        break;
                }
                break;
        }
        // The border and outline are drawn last so they sit on top of the preview and the
        // placeholder.
        strokePaint.setColor(0xFF2E3A57);
        canvas.drawRect(viewRect, strokePaint);

        strokePaint.setColor(0xFFFF6910);
        canvas.drawRect(outlineRect, strokePaint);
    }

    /**
     * Runs on the main thread; any message it receives starts the loaded animation and makes the
     * view invisible, whatever its what value.
     */
    public final Handler animationHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            startAnimation(AnimationUtils.loadAnimation(context, 0x7f01000f));
            setVisibility(View.INVISIBLE);
        }
    };

    public void setDrawingMode(boolean drawingMode) {
       this.drawingMode = drawingMode;
       updateOffset();
    }

    public void showPage(String documentKey, int pageIndex, Point documentSize, Point docSize, Rect coords, PageBitmap content, Bitmap bitmap) {
        // Only the first showPage refreshes the offset; later changes arrive through
        // setDrawingMode and the bus event.
        switch (!hasContent ? 0 : 1) {
            case 0:
                updateOffset();
                hasContent = true;
                break;
            default:
                break;
        }

        this.documentKey = documentKey;
        this.pageIndex = pageIndex;
        pageSize.set(documentSize.x, documentSize.y);
        pageRect.set(coords);
        // docSize is subtracted as an origin: coords 500,300,900,700 with docSize 100,100 give a
        // pageRect of 400,200,800,600.
        pageRect.offset(-docSize.x, -docSize.y);
        this.page = content;
        this.placeholderBitmap = bitmap;

        invalidate();

        switch (getVisibility() != View.VISIBLE ? 1 : 0) {
            case 0:
                break;
            default:
                setVisibility(View.VISIBLE);
                break;
        }

        // Cancels a running hide animation so a page shown during it is not left under that
        // animation.
        clearAnimation();
        // Hide the preview again one second after the last update
        animationHandler.removeMessages(-100);
        animationHandler.sendEmptyMessageDelayed(-100, 1000);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // eventGroup is declared further down, but as a field initializer it is built before the
        // constructor body runs, so it is non-null here.
        UiEventBus.register(this, eventGroup);
    }

    @Override
    public void onDetachedFromWindow() {
        UiEventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void handleUiEvent(final int event_id, final Message msg) {
        // Only the layout event recomputes the offset; every delivered event still triggers a
        // redraw.
        switch (event_id == LAYOUT_EVENT_ID ? 0 : 1) {
            case 0:
                updateOffset();
                break;
        }
        invalidate();
    }

    public final UiEventBus.ActionList eventGroup = new UiEventBus.ActionList(Arrays.asList(new Integer[]{LAYOUT_EVENT_ID}));
}
