/*
 * Draws a draggable handle near the right edge with a rounded page-label bubble beside it, and
 * maps the handle's vertical offset to a page number in 1..pageCount. The host calls
 * setTotalPageCount and then showPageLabel as pages change, which animates the handle through
 * BarAnimation to that page's slot and posts a delayed hide message to hideHandler. Dragging the
 * handle in onTouch moves barPosition directly, reports page changes to OnFastScrollListener, and
 * on release animates to the current page's slot and reschedules the hide. The touch, animation
 * and drawing paths all share barPosition, currentPageNo, dragging and alpha.
 */
package com.lansabex.meeting.ui.inmeeting.main.document.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import unnamed.GraphicUtil;
import unnamed.ScrollUtils;
import unnamed.ScrollerLayoutListener;

public class ContentFastScoller extends View implements OnTouchListener {
    /**
     * These paints are static, so every instance shares them and each constructor reconfigures
     * them for all instances.
     */
    public static final Paint handlePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public static final Paint bubblePaint = new Paint();
    public static final Paint textPaint = new Paint();


    /**
     * The height of trackBounds minus handleHeight is the handle's travel range, and its width
     * anchors the touch hit zone.
     */
    public final Rect trackBounds = new Rect();
    public final RectF handleRect = new RectF();
    public final RectF labelRect = new RectF();
    public final Rect handleSrcRect = new Rect();
    public final Rect textBounds = new Rect();


    public interface OnFastScrollListener {
        public void onPageChanged(int pageNo);
    }

    public class BarAnimation extends Animation {
        public float startPosition;
        public float endPosition;

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // On each frame alpha drops by 5, down to a floor of 153, which reverses the
            // brightening that onDraw applies while dragging.
            if (alpha > 153) {
                alpha -= 5;
                if (alpha < 153)
                    alpha = 153;
            }

            // At the end the handle snaps exactly to endPosition. Before that it blends linearly:
            // start 100, end 300 and an interpolated time of 0.25 give 150.
            if (interpolatedTime >= 1) {
                applyBarPosition(ContentFastScoller.this, endPosition);
            }
            else {
                applyBarPosition(ContentFastScoller.this, startPosition + (endPosition - startPosition) * interpolatedTime);
            }
            ScrollUtils.postInvalidateOnAnimation(ContentFastScoller.this);
        }
    }

    public Context context;
    public Bitmap handleBitmap = null;
    public int handleWidth;
    public int labelWidth;
    public int labelHeight;
    public int handleHeight;
    public int rightMargin;
    public int labelMargin;
    public int cornerRadius;
    public int touchSlop;
    public boolean dragging;
    /**
     * Pixel offset of the handle inside the track, kept by setBarPosition within
     * 0..trackBounds.height() - handleHeight.
     */
    public int barPosition = 1;
    public float lastTouchY;
    public String pageLabel;
    public int pageCount = 1;
    public int currentPageNo = pageCount;
    public final BarAnimation scrollAnimation = new BarAnimation();
    /**
     * Message 1 is the delayed hide. Callers remove any pending one before posting a new one 2000
     * ms ahead, so only the latest schedule fires.
     */
    public final Handler hideHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ContentFastScoller.this.startAnimation(AnimationUtils.loadAnimation(context, 0x010a0003));
                ContentFastScoller.this.setVisibility(View.INVISIBLE);
            }
        }
    };
    public OnFastScrollListener listener = null;
    public boolean drawingMode = false;
    private static final int FADE_IN = 10;
    /**
     * Opacity shared by the handle and bubble. onDraw raises it by FADE_IN up to 230 while
     * dragging, and BarAnimation lowers it back toward 153.
     */
    public int alpha = 153;

    public ContentFastScoller(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        handleBitmap = GraphicUtil.loadCachedBitmap(context, 0x7f08020b);
        // The source rect covers the whole bitmap, so drawBitmap scales the bitmap into
        // handleRect.
        handleSrcRect.set(0, 0, handleBitmap.getWidth(), handleBitmap.getHeight() );
        handleWidth = GraphicUtil.dpToPxWithContext(context, 16);
        labelMargin = GraphicUtil.dpToPxWithContext(context, 76);
        handleHeight = GraphicUtil.dpToPxWithContext(context, 40);
        rightMargin = GraphicUtil.dpToPxWithContext(context, 4);
        touchSlop = GraphicUtil.dpToPxWithContext(context, 32);

        handlePaint.setFilterBitmap(false);
        handlePaint.setStrokeWidth(handleWidth);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setDither(true);

        bubblePaint.setFilterBitmap(false);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setColor(0xFF0E82F3);
        bubblePaint.setStrokeWidth(GraphicUtil.dpToPxWithContext(context, 1));
        bubblePaint.setDither(true);

        cornerRadius = GraphicUtil.dpToPxWithContext(context, 2);

        textPaint.setColor(0xFFFAFAFA);
        textPaint.setTextSize(GraphicUtil.dpToPxWithContext(context, 15));
        textPaint.setTextAlign(Paint.Align.LEFT);

        setOnTouchListener(this);

        labelWidth = GraphicUtil.dpToPxWithContext(context, 70);
        labelHeight = GraphicUtil.dpToPxWithContext(context, 30);
        // Only the size is set here; onDraw moves the rect to its on-screen position on every
        // draw.
        labelRect.set(0, 0, labelWidth, labelHeight);

        addOnLayoutChangeListener(new ScrollerLayoutListener(this));

        scrollAnimation.setInterpolator(AnimationUtils.loadInterpolator(context, 0x010a0006));
        scrollAnimation.setDuration(200);
    }

    public void setTotalPageCount(int totalPageCount) {
        pageCount = totalPageCount;
        updateLabelLayout();
        invalidate();
    }

    private void setCurrentPageNo(int pageNo) {
        // Clamps the page into 1..pageCount: 0 becomes 1, and 12 with pageCount 10 becomes 10.
        pageNo = Math.max(1, pageNo);
        currentPageNo = Math.min(pageNo, pageCount);
    }

    private void setBarPosition(float position) {
        // The cast drops the fraction before clamping. With a track of 1000 and a handle of 120,
        // -15 becomes 0 and 900 becomes 880.
        barPosition = Math.min(Math.max(0, (int) position), trackBounds.height() - handleHeight);
        return;
    }

    /**
     * Called by BarAnimation on every animation frame.
     */
    public static void applyBarPosition(ContentFastScoller scrollbar, float position) {
        scrollbar.setBarPosition(position);
    }

    public final PointF textOrigin = new PointF();

    public final void updateLabelLayout() {
        if (!TextUtils.isEmpty(pageLabel)) {
            textPaint.getTextBounds(pageLabel, 0, pageLabel.length(), textBounds);

            // Centres the text in the bubble. With a label width of 140, a text width of 40 and a
            // left bound of 2, x is 70 - 20 - 2 = 48.
            textOrigin.x = labelRect.width() / 2 - textBounds.width() / 2f - textBounds.left;
            textOrigin.y = labelRect.height() / 2 + textBounds.height() / 2f - textBounds.bottom;
        }
        return;
    }

    public void showPageLabel(int pageNo, String label) {
        // With one page there is nothing to scroll, and the (pageCount - 1) divisor below would be
        // zero.
        if (pageCount <= 1) {
            return;
        }

        if (!TextUtils.isEmpty(label)) {
            pageLabel = label;
            // Drops any pending hide so that the hide posted below restarts the 2000 ms countdown.
            hideHandler.removeMessages(1);
            setCurrentPageNo(pageNo);
            updateLabelLayout();

            clearAnimation();

            // In drawing mode the view stays hidden, but the handle still snaps to the page slot
            // with no animation and no hide.
            if (drawingMode) {
                if (getVisibility() == View.VISIBLE) {
                    setVisibility(View.INVISIBLE);
                }
                // Page slot: a range of 880 with 5 pages puts page 3 at 880 / 4 * 2 = 440, page 1
                // at 0 and page 5 at 880.
                setBarPosition((float) (trackBounds.height() - handleHeight) / (pageCount - 1) * (currentPageNo - 1));
                return;
            }

            if (getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
            // During a drag the touch path owns barPosition, so no animation or hide timer is
            // started here.
            if (!dragging) {
                scrollAnimation.startPosition = barPosition;
                scrollAnimation.endPosition = (float) (trackBounds.height() - handleHeight) / (pageCount - 1) * (currentPageNo - 1);
                startAnimation(scrollAnimation);
                hideHandler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    }

    /**
     * Shows the view without moving the handle, and restarts the hide timer unless a drag is in
     * progress.
     */
    public void showAndScheduleHide() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        if (!dragging) {
            hideHandler.removeMessages(1);
            hideHandler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    public void setOnFastScollEvent(OnFastScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn until there is more than one page and a label exists.
        if (pageCount <= 1 || TextUtils.isEmpty(pageLabel))
            return;

        //handle
        handleRect.left = canvas.getWidth() - handleWidth - rightMargin;
        handleRect.top = trackBounds.top + barPosition;
        handleRect.right = handleRect.left + handleWidth;
        handleRect.bottom = handleRect.top + handleHeight;
        // The alpha step runs once per redraw, and ACTION_MOVE triggers one on each move, so the
        // handle brightens as the finger moves.
        if (!dragging) {
            textPaint.setTypeface(Typeface.DEFAULT);
        } else {
            if (alpha < 230) {
                alpha += FADE_IN;
                if (alpha > 230)
                    alpha = 230;
            }
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }
        handlePaint.setAlpha(alpha);
        canvas.drawBitmap(handleBitmap, handleSrcRect, handleRect, handlePaint);

        //bubble
        int labelLeft = (int) handleRect.left - labelMargin - (int) labelRect.width();
        int labelTop = (int) (handleRect.top + handleRect.bottom) / 2 - (int) labelRect.height() / 2;
        // The size is reset before offsetTo because offsetTo only moves the rect.
        labelRect.set(0, 0, labelWidth, labelHeight);
        labelRect.offsetTo(labelLeft, labelTop);
        bubblePaint.setAlpha(alpha);
        canvas.drawRoundRect(labelRect, cornerRadius, cornerRadius, bubblePaint);

        //text
        canvas.drawText(pageLabel, labelLeft + textOrigin.x, labelTop + textOrigin.y, textPaint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (pageCount <= 1)
                    return dragging = false;

                float x = event.getX();
                // A hit needs x within touchSlop of the track's right edge, and y strictly between
                // barPosition and barPosition + handleHeight.
                boolean touchOnHandle = (trackBounds.width() - touchSlop < x)
                        && event.getY() < barPosition + handleHeight && event.getY() > barPosition;

                if (touchOnHandle) {
                    hideHandler.removeMessages(1);
                    clearAnimation();
                    this.dragging = true;
                    lastTouchY = event.getY();
                    // Stops the parent from intercepting the rest of the gesture while the handle
                    // is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                this.dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!this.dragging) {
                    return false;
                } else {
                    // The handle moves by the finger's travel since the last event: moving from
                    // 300 to 312 shifts it by 12.
                    float newPos = event.getY() - lastTouchY;
                    lastTouchY = event.getY();
                    setBarPosition(this.barPosition + newPos);
                    // A range of 880 with 5 pages gives 176 per page. A barPosition of 440 gives
                    // round(2.5) = 3, so page 4, and 880 gives 6, which setCurrentPageNo clamps to
                    // 5.
                    float oldPageIndex = (float) (trackBounds.height() - handleHeight) / pageCount;
                    int newPageNo = Math.round(barPosition / oldPageIndex) + 1;
                    if (newPageNo != currentPageNo) {
                        // Without a listener, currentPageNo and the label stay unchanged while the
                        // handle moves.
                        if (listener != null) {
                            setCurrentPageNo(newPageNo);
                            updateLabelLayout();
                            listener.onPageChanged(currentPageNo);
                        }
                    }

                    invalidate();
                    return true;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                return false;
        }

        // Reached only on UP and CANCEL, and hands interception back to the parent.
        getParent().requestDisallowInterceptTouchEvent(false);

        if (!this.dragging) {
            return false;
        } else {
            // On release the handle animates from where it was dropped to the slot of
            // currentPageNo, and the 2000 ms hide is restarted.
            this.dragging = false;
            clearAnimation();
            scrollAnimation.startPosition = barPosition;
            scrollAnimation.endPosition = (float) (trackBounds.height() - handleHeight) / (pageCount - 1) * (currentPageNo - 1);
            startAnimation(scrollAnimation);
            hideHandler.removeMessages(1);
            hideHandler.sendEmptyMessageDelayed(1, 2000);
            return true;
        }
    }

    /**
     * Only showPageLabel reads this flag, so changing it does not show or hide the view by itself.
     */
    public void setDrawingMode(boolean drawingMode) {
        this.drawingMode = drawingMode;
    }
}
