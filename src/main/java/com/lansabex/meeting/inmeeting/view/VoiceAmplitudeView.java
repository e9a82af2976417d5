/*
 * Draws a mic icon near the bottom of the view with fading blue rings spreading from a point above
 * it. Each setAmplitude call queues one ring and asks for a redraw. Each onDraw pass draws every
 * live ring, grows and fades it, and drops the spent ones. Both methods lock the shared ring list,
 * so adds and the draw pass's removals never interleave.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.GraphicUtil;

public class VoiceAmplitudeView extends View {
    public final Paint paint;
    public final ArrayList<Ripple> ripples;
    public Bitmap icon;
    public float waveBottomOffset;
    public float iconBottomMargin;

    public VoiceAmplitudeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        ripples = new ArrayList<>();
        // Stroke style makes each circle a ring, not a filled disc.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(GraphicUtil.dpToPxWithContext(context, 4));
        paint.setColor(0xFF0E82F3);

        // icon drawn beneath the ripples
        icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.mic_amplitude_icon);
        waveBottomOffset = GraphicUtil.dpToPxWithContext(context, 26);
        iconBottomMargin = GraphicUtil.dpToPxWithContext(context, 6);
    }

    @Override
    public void onDraw(Canvas canvas) {
        synchronized (ripples) {
            //draw wave
            Iterator<Ripple> iterator = ripples.iterator();
            while (iterator.hasNext()) {
                Ripple ripple = iterator.next();
                // The ring's centre sits waveBottomOffset above the bottom edge, so a larger
                // radius would cross the top edge.
                if (ripple.radius > canvas.getHeight() - waveBottomOffset) {
                    iterator.remove();
                    continue;
                }

                if (ripple.alpha < 10) {
                    iterator.remove();
                    continue;
                }

                paint.setAlpha(ripple.alpha);
                canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() - waveBottomOffset, ripple.radius, paint);
                // Each frame grows the ring by 5 px and fades it by 5, so from 200 it draws 39
                // times (alpha 200 down to 10) before alpha 5 removes it.
                ripple.radius += 5;
                ripple.alpha -= 5;
            }

            //draw icon
            paint.setAlpha(255);
            // The paint still carries the last ring's alpha, so it is reset to draw the icon fully
            // opaque.
            canvas.drawBitmap(icon, (canvas.getWidth() - icon.getWidth()) / 2,
                    canvas.getHeight() - icon.getHeight() - iconBottomMargin, paint);

            // Redrawing while rings remain keeps the animation running until all have faded out.
            if (!ripples.isEmpty()) {
                invalidate();
            }
        }
    }

    public void setAmplitude(int amplitude) {
        synchronized (ripples) {
            ripples.add(new Ripple());
        }
        postInvalidate();
    }

    public static class Ripple {
        public int radius;
        public int alpha;

        public Ripple() {
            radius = 10;
            alpha = 200;
        }
    }
}
