/*
 * Draws a text annotation. Size and sentence come from the draw data. The base stroke is drawn
 * first, then the sentence is laid out inside the box between startX/startY and the scaled last
 * point. Lines split on LF, CR or CRLF, and each line is broken further into chunks that fit the
 * box width, with each row moving the baseline down by size*2.4.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.synono.doc.vcmsg.model.DrawData;
import com.synono.doc.vcmsg.model.DrawPoint;

import java.util.List;

public class TextDrawObject extends DrawStroke {
    public int size;
    public String sentence;

    public TextDrawObject(DrawData data) {
        super(data.getUserId(),data.getObjectId(),data.getDataType(),data.getColor());
        size = data.getSize();

        sentence = data.getSentence();
    }

    @Override
    public void draw(Canvas canvas, float scale) {
        List<DrawPoint> points = this.points;
        // With fewer than two points nothing is drawn, not even the base stroke.
        if(points==null || points.size()<2) return;

        super.draw(canvas, scale);
        extraX = (int) (ViewHelpers.getFromEnd(this.points, -1).getX() * this.scale);
        extraY = (int) (ViewHelpers.getFromEnd(this.points, -1).getY() * this.scale);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size * this.scale);

        // The box is normalized so it can be dragged in any direction: x is the left edge, and the
        // first baseline sits one scaled text size below the top. Example: start (200,50), end
        // point (100,150), size 10, scale 2 gives x = 100, baseline 50 + 20 = 70 and width 100.
        float x = Math.min(startX, extraX);
        float offsetY = Math.min(startY, extraY) + (size * this.scale);

        int allowedTextWidth = (int) (Math.max(startX, extraX) - x);
        String string = sentence;
        int len = string.length();
        int index = 0;
        int end;

        String line;
        Rect rect = new Rect();
        // A zero-width box draws no text.
        if (allowedTextWidth == 0) return;
        for (; index < len; index = end) {
            end = index;
            line = null;

            while (end < len) {
                char c = string.charAt(end);
                if (c == '\n' || c == '\r') {
                    line = string.substring(index, end);
                    end += 1;
                    // Treats CRLF as one break; a trailing lone CR ends the sentence.
                    if (c == '\r' && end < len && string.charAt(end) == '\n') {
                        end += 1;
                    }
                    break;
                }
                end += 1;
            }

            if (line == null) {
                line = string.substring(index, len);
                end = len;
            }

            // An empty line still moves the baseline down by size*2.4, so consecutive breaks leave
            // visible gaps.
            if (TextUtils.isEmpty(line)) {
                offsetY += (size*2.4f);
            } else {
                int lineLength = line.length();
                paint.getTextBounds(line,0,lineLength, rect);

                // Drops one character at a time until the measured width fits. For example, with
                // width 100, a line measuring 130 loses characters until it measures 100 or less.
                while (rect.width() > allowedTextWidth) {
                    paint.getTextBounds(line,0,--lineLength, rect);
                }

                canvas.drawText(line.substring(0, lineLength), x, offsetY, paint);
                offsetY += (size*2.4f);

                line = line.substring(lineLength);
                while (!TextUtils.isEmpty(line)) {
                    lineLength = line.length();
                    paint.getTextBounds(line,0,lineLength, rect);

                    // The lineLength > 1 guard keeps at least one character per row, so a
                    // character wider than the box is drawn overflowing instead of shrinking to
                    // nothing.
                    while (rect.width() > allowedTextWidth && lineLength > 1) {
                        paint.getTextBounds(line,0,--lineLength, rect);
                    }

                    canvas.drawText(line.substring(0, lineLength), x, offsetY, paint);
                    offsetY += (size*2.4f);

                    line = line.substring(lineLength);
                }
            }
        }
        // Sets the paint back to STROKE after the text, which was drawn with FILL.
        paint.setStyle(Paint.Style.STROKE);
    }
}
