package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * The toolbar's mic button: behind its icon a circle fills from the bottom with the level the
 * audio engine reports while the user talks (setValue, 0 to 100; other values are clamped).
 */
public class CircleFillView extends AppCompatImageButton {
    public static final int MAX_VALUE = 100;

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int value;

    public CircleFillView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0x660E82F3);
    }

    public void setValue(int value) {
        this.value = Math.max(0, Math.min(MAX_VALUE, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (value > 0) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            // Only the part of the circle below the fill line is drawn.
            float top = cy + radius - 2 * radius * value / MAX_VALUE;
            canvas.save();
            canvas.clipRect(0, top, getWidth(), getHeight());
            canvas.drawCircle(cx, cy, radius, fillPaint);
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
