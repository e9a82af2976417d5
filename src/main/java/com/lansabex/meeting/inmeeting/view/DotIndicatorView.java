/*
 * Draws a row of page dots centred in the view, using the active bitmap for the 1-based current
 * page and the inactive bitmap for every other page. setCurrentPage and setTotalPage store values
 * and request a redraw. While attached, the view listens for six UI event ids and on each one
 * hides itself during snapshot, annotation drawing or content drawing mode, otherwise showing
 * itself.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;

import unnamed.GraphicUtil;
import unnamed.UiEventBus;
import unnamed.AnnotationManager;
import unnamed.AppContext2;
import unnamed.PinState;

public class DotIndicatorView extends View implements UiEventBus.UiEventListener {

    /**
     * These are static, so the paint and the scratch rectangle are shared by every instance;
     * onDraw resets dotRect before each pass.
     */
    public static final Paint dotPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public static final RectF dotRect = new RectF();

    /**
     * Source rectangle covering the whole active bitmap, used when drawing both bitmaps.
     */
    public final Rect bounds = new Rect();
    public int currentPage = 1, totalPages = 0;

    public float dotSpacing, dotSize;

    public final UiEventBus.ActionList dotRegistry = new UiEventBus.ActionList(Arrays.asList(
            70056,
            70060,
            70014,
            70015,
            2039,
            2040
    ));

    public Bitmap activeBitmap;
    public Bitmap inactiveBitmap;

    public DotIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        dotSpacing = GraphicUtil.getDimensionPx(context, R.dimen.dot_indicator_spacing);
        dotSize = context.getResources().getDimensionPixelSize(R.dimen.dot_indicator_size);
        activeBitmap = GraphicUtil.loadCachedBitmap(context, R.drawable.indicator_dot_active);
        inactiveBitmap = GraphicUtil.loadCachedBitmap(context, R.drawable.indicator_dot_inactive);
        bounds.set(0, 0, activeBitmap.getWidth(), activeBitmap.getHeight());
    }

    @Override
    public void handleUiEvent(int eventId, Message msg) {
        switch (eventId) {
            case 2039:
            case 2040:
            case 70014:
            case 70015:
            case 70056:
            case 70060:

                // The checks run in order and the first match hides the view; it becomes visible
                // only when none applies.
                if (PinState.Holder.instance.snapshotActivated) {
                    setVisibility(GONE);
                    return;
                }
                if (AnnotationManager.getInstance().isDrawing) {
                    setVisibility(GONE);
                    return;
                }
                if (AppContext2.getContentsManager().isDrawingMode()) {
                    setVisibility(GONE);
                    return;
                }

                setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        UiEventBus.register(this, dotRegistry);
    }

    @Override
    public void onDetachedFromWindow() {
        // Matches the register call in onAttachedToWindow.
        UiEventBus.unregister(this);

        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Zero or one page draws nothing, so a single page shows no indicator.
        if (totalPages <= 1) {
            return;
        }

        // This is the width of all dots plus the gaps between them. For 3 pages, size 10 and
        // spacing 5 it is 3*10 + 2*5 = 40, so on a 100-wide canvas left is 30 and the dots start
        // at 30, 45 and 60.
        final float estimatedUsedSpace = totalPages * dotSize + (totalPages - 1) * dotSpacing;
        final float left = (canvas.getWidth() - estimatedUsedSpace) / 2f;
        final float top = (canvas.getHeight() - dotSize) / 2f;

        dotRect.set(left, top, left + dotSize, dotSize + top);

        if (activeBitmap == null || inactiveBitmap == null) {
            return;
        }

        for (int i = 1; i <= totalPages; i++) {
            if (i == currentPage) {                 // 选中
                canvas.drawBitmap(activeBitmap, bounds, dotRect, dotPaint);
            } else {                                // 未选中
                canvas.drawBitmap(inactiveBitmap, bounds, dotRect, dotPaint);
            }
            // Shifts right by one dot plus one gap for the next page.
            dotRect.offset(dotSize + dotSpacing, 0);
        }
    }

    /**
     * There is no range check, so a page outside 1..totalPages leaves every dot inactive.
     */
    public void setCurrentPage(int page) {
        currentPage = page;
        invalidate();
    }

    public void setTotalPage(int page) {
        totalPages = page;
        invalidate();
    }

}
