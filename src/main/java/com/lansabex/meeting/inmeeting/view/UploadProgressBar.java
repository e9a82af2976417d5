/*
 * Draws an upload progress bar whose look is chosen by the status enum's ordinal. Two statuses
 * paint a backdrop plus a fill whose width follows progress, one paints only the backdrop, and
 * three paint a solid color. The setters store a changed value and call invalidate, which
 * schedules onDraw.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DocumentViewHolder;

public class UploadProgressBar extends View {

    /**
     * Holds a percentage in 0..100 when set through setProgress; writing the field directly skips
     * both the clamp and the redraw.
     */
    public int progress = 0;
    public DocumentViewHolder.ContentStatus status = DocumentViewHolder.ContentStatus.NONE;
    public final Paint fillPaint = new Paint();

    public UploadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Colors depend on the status ordinal, so reordering DocumentViewHolder.ContentStatus constants
        // changes what is drawn. Other statuses draw nothing.
        switch (status.ordinal()) {
            case 2:
                canvas.drawColor(0x1A000000);
                fillPaint.setColor(0xFF0E82F3);
                // Fill width is progress * width / 100 in integer math, with the multiply first so
                // small values are not truncated to zero: progress 40 on a 500 px canvas gives 200
                // px.
                canvas.drawRect(0, 0, progress * canvas.getWidth() / 100, canvas.getHeight(), fillPaint);
                break;
            case 3:
                canvas.drawColor(0x1A000000);
                fillPaint.setColor(0xCC2E3A57);
                canvas.drawRect(0, 0, progress * canvas.getWidth() / 100, canvas.getHeight(), fillPaint);
                break;
            case 5:
                canvas.drawColor(0x1A000000);
                break;
            case 7:
            case 8:
            case 9:
                canvas.drawColor(0xFFD0011B);
                break;
        }
    }

    public void setProgress(final int progress) {
        // Compares the raw argument with the stored, already clamped value, so 150 after a stored
        // 100 still runs the clamp and invalidates once more.
        switch (this.progress == progress ? 0 : -1) {
            case -1:
                this.progress = Math.max(0, Math.min(100, progress));
                invalidate();
                break;
            default:
                break;
        }
    }

    public void setStatus(final DocumentViewHolder.ContentStatus status) {
        switch (this.status == status ? 0 : 1230212261) {
            case 0:
                break;
            default:
                this.status = status;
                invalidate();
                break;
        }
    }
}
