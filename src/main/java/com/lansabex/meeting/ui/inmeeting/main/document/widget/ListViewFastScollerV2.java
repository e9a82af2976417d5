/*
 * Vertical fast-scroll thumb that maps its offset along a track to a page index. A touch that
 * starts on the thumb begins a drag, and each move shifts barPosition and reports page changes to
 * the listener. Releasing snaps the thumb to its page slot with ScrollAnimation and schedules
 * message 10100, which hides the view after 1500 ms. setCurrentItemIndex moves the thumb from
 * outside while no drag is active. Drawing, touch and animation all share barPosition,
 * currentPageNo, alpha and dragging, and trackRect's height bounds the travel, though this class
 * never fills trackRect itself.
 */
package com.lansabex.meeting.ui.inmeeting.main.document.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import com.lansabex.meeting.R;

import unnamed.GraphicUtil;
import unnamed.FastScrollerLayoutListener;
import unnamed.ScrollUtils;

public class ListViewFastScollerV2 extends View implements View.OnTouchListener {

    public final Rect bitmapBounds = new Rect();

    /**
     * Static, so every instance shares one Paint; each constructor reconfigures it, and onDraw
     * sets the alpha right before each draw.
     */
    public static final Paint thumbPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public float touchStartY;

    public int totalPageCount;
    public int currentPageNo;

    public int rightPadding;

    public Context context;

    public Bitmap thumbBitmap;
    public int thumbWidth;

    public int thumbHeight;

    public final Rect trackRect;
    public final RectF thumbRect;

    public int barPosition;

    public final ScrollAnimation scrollAnimation;

    public final Handler handler;

    public OnFastScrollListener fastScrollListener;

    /**
     * Resting alpha is 153, raised toward 230 while dragging and lowered back by the animation.
     */
    public int alpha;

    public boolean dragging;

    {
        totalPageCount = 1;
        trackRect = new Rect();
        thumbRect = new RectF();
        barPosition = 1;
        scrollAnimation = new ScrollAnimation();

        // This runs in the instance initializer, before the constructor body sets context; the
        // handler reads context only when a message arrives, which is after construction.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 10100) {
                    startAnimation(AnimationUtils.loadAnimation(context, 0x010A0003));
                    ListViewFastScollerV2.this.setVisibility(INVISIBLE);
                }
            }
        };

        fastScrollListener = null;
        alpha = 153;
        dragging = false;
    }

    public ListViewFastScollerV2(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // The source rect covers the whole bitmap, so drawBitmap scales it into the 16 by 40 dp
        // thumbRect.
        bitmapBounds.set(0, 0, (thumbBitmap = GraphicUtil.loadCachedBitmap(context, R.drawable.bg_scrollerv2)).getWidth(), thumbBitmap.getHeight());

        thumbWidth = GraphicUtil.dpToPxWithContext(this.context, 16);
        thumbHeight = GraphicUtil.dpToPxWithContext(this.context, 40);
        rightPadding = GraphicUtil.dpToPxWithContext(this.context, 4);

        thumbPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        thumbPaint.setFilterBitmap(false);
        thumbPaint.setStrokeWidth(thumbWidth);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setDither(true);

        setOnTouchListener(this);
        addOnLayoutChangeListener(new FastScrollerLayoutListener(this));

        scrollAnimation.setInterpolator(AnimationUtils.loadInterpolator(this.context, 0x010A0006));
        scrollAnimation.setDuration(200);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (totalPageCount <= 1) {
            return;
        }

        thumbRect.left = trackRect.width() - thumbWidth - rightPadding;
        thumbRect.top = trackRect.top + barPosition;
        thumbRect.right = thumbRect.left + thumbWidth;
        thumbRect.bottom = thumbRect.top + thumbHeight;

        // Raise the thumb's alpha step by step while it is being dragged
        if (dragging && alpha < 230) {
            alpha += 10;
            if (alpha  > 230) {
                alpha = 230;
            }
        }

        thumbPaint.setAlpha(alpha);

        canvas.drawBitmap(thumbBitmap, bitmapBounds, thumbRect, thumbPaint);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (MotionEvent.ACTION_DOWN == motionEvent.getAction()) {
            // Dragging becomes true only with at least two pages, so the move and release
            // divisions by totalPageCount minus 1 never see zero from a drag.
            if (totalPageCount <= 1
                    || !(motionEvent.getX() > thumbRect.left
                    && motionEvent.getY() > barPosition
                    && motionEvent.getY() < barPosition + thumbHeight)) {
                dragging = false;
                return false;
            }

            handler.removeMessages(10100);

            clearAnimation();

            dragging = true;

            touchStartY = motionEvent.getY();

            // Stops a scrolling parent from taking the gesture while the thumb is dragged; this is
            // undone on up or cancel.
            getParent().requestDisallowInterceptTouchEvent(true);

            return true;
        }

        if (MotionEvent.ACTION_MOVE == motionEvent.getAction()) {
            if (dragging) {
                float delta = motionEvent.getY() - touchStartY;
                touchStartY = motionEvent.getY();

                setBarPosition(barPosition + delta);

                // The move divides the free travel by the page count minus 1, the same gap the
                // snap on release uses. With travel 400 and 5 pages, the gap is 100.
                float gap = (float)(trackRect.height() - thumbHeight) / (totalPageCount - 1);

                // With a gap of 100, a barPosition of 260 rounds 2.6 to page 3.
                int pageNo = Math.round(barPosition / gap);

                // The page is updated and reported only when a listener is set and the rounded
                // page differs, so slow moves inside one slot send no callbacks.
                if (pageNo != this.currentPageNo
                    && this.fastScrollListener != null) {
                    setCurrentPageNo(pageNo);
                    this.fastScrollListener.onScroll(this.currentPageNo);
                }

                invalidate();

                return true;
            }

            return false;
        }

        if ((MotionEvent.ACTION_UP == motionEvent.getAction())
                || (MotionEvent.ACTION_CANCEL == motionEvent.getAction())) {
            // This runs before the dragging check, so the parent regains interception even when
            // the gesture never started a drag.
            getParent().requestDisallowInterceptTouchEvent(false);

            if (!dragging) {
                return false;
            }

            dragging = false;

            clearAnimation();

            // The snap target is the slot of currentPageNo; with a gap of 100 and page 3 it is
            // 300, animated from the current barPosition over 200 ms.
            scrollAnimation.endPosition = (float)(trackRect.height() - thumbHeight) / (totalPageCount - 1) * this.currentPageNo;
            scrollAnimation.startPosition = barPosition;
            startAnimation(scrollAnimation);

            handler.removeMessages(10100);
            handler.sendEmptyMessageDelayed(10100, 1500L);

            return true;
        }

        return false;
    }

    private void setBarPosition(float f) {
        // The thumb is clamped to the range 0 through the track height minus the thumb height;
        // with a track of 440 and a thumb of 40, -5 becomes 0 and 450 becomes 400.
        barPosition = Math.min(Math.max(0, (int)f), trackRect.height() - thumbHeight);
    }

    private void setCurrentPageNo(int pageNo) {
        this.currentPageNo = Math.min(Math.max(0, pageNo), totalPageCount - 1);
    }

    public void setCurrentItemIndex(int pageNo) {
        if (this.totalPageCount <= 1) {
            return;
        }

        // The page is clamped even during a drag, but the bar is left alone then so the finger
        // keeps control of the thumb.
        this.setCurrentPageNo(pageNo);

        if (this.dragging) {
            return;
        }

        if (getVisibility() != VISIBLE) {
            setVisibility(View.VISIBLE);
        }

        this.setBarPosition((float)(this.trackRect.height() - this.thumbHeight) / (this.totalPageCount - 1) * this.currentPageNo);
        this.invalidate();

        this.handler.removeMessages(10100);
        this.handler.sendEmptyMessageDelayed(10100, 1500);
    }

    /**
     * Only the count is stored; currentPageNo is not re-clamped and no redraw is requested.
     */
    public void setTotalPageCount(int totalPageCount) {
        if (this.totalPageCount != totalPageCount) {
            this.totalPageCount = totalPageCount;
        }
    }

    public class ScrollAnimation extends Animation {

        public float startPosition;
        public float endPosition;

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            ListViewFastScollerV2 scroller = ListViewFastScollerV2.this;

            // Lower the thumb's alpha back to its resting value
            if (scroller.alpha > 153) {
                scroller.alpha -= 5;
                if (scroller.alpha < 153) {
                    scroller.alpha = 153;
                }
            }

            // The final frame uses endPosition exactly; otherwise it interpolates, so a start of
            // 260, an end of 300 and a time of 0.5 give 280.
            if (interpolatedTime >= 1.0f) {
                setBarPosition(endPosition);
            } else {
                setBarPosition(startPosition + (endPosition - startPosition) * interpolatedTime);
            }

            // Each frame requests a redraw so onDraw picks up the new barPosition and alpha.
            ScrollUtils.invalidateOnAnimation(ListViewFastScollerV2.this);
        }
    }

    public void setOnFastScollEvent(OnFastScrollListener fastScrollListener) {
        this.fastScrollListener = fastScrollListener;
    }

    public interface OnFastScrollListener {
        void onScroll(int pageNo);
    }

}
