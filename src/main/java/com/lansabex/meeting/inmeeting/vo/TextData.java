package com.lansabex.meeting.inmeeting.vo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.lansabex.meeting.protobuf.vcmsg.model.DrawData;

/**
 * Text of data type 3, written at the first point in the given face and size.
 */
public final class TextData extends Diagram {

    public final String sentence;
    public final String face;
    public final int size;

    public TextData(DrawData data) {
        super(data.getUserId(), data.getObjectId(), data.getDataType(), data.getColor());
        sentence = data.getSentence();
        face = data.getFace();
        size = data.getSize();
    }

    public static TextData create(DrawData data) {
        return new TextData(data);
    }

    @Override
    public void drawing(Canvas canvas, int width, int height, float scaleFactor) {
        if (sentence == null || drawPointList.isEmpty()) {
            return;
        }
        super.drawing(canvas, width, height, scaleFactor);
        pPaint.setStyle(Paint.Style.FILL);
        pPaint.setTypeface(Typeface.create(face, Typeface.NORMAL));
        pPaint.setTextSize(size * mScaleFactor);
        canvas.drawText(sentence, startX, startY, pPaint);
    }
}
