/*
 * Draws one line of text centred vertically in the view, shortening it to fit the width, and can
 * draw one occurrence of subText in highlightColor. layoutWithSubString is the single layout entry
 * point. It delegates to layoutTitle for plain, truncated or unmatched text; otherwise it splits
 * the text into two or three parts, each with its own start point. The results live in
 * displayText, textPosition, subTexts and subTextPositions, which onDraw only reads, and an empty
 * subTexts list selects the single-string path. Every setter stores its value, reruns layout and
 * invalidates the view, and layout does nothing while viewRect has no area.
 */
package com.lansabex.meeting.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.GraphicUtil;
import unnamed.LayoutChangeListener;
import unnamed.ViewHelpers;

public class ShrinkTextView extends View {
    public static final String TAG = ShrinkTextView.class.getSimpleName();

    public enum Alignment {
        LEFT,
        RIGHT,
        CENTER,
    }

    /**
     * View bounds used by layout. While its width or height is zero, both layout methods return
     * early and leave the earlier results in place.
     */
    public final RectF viewRect = new RectF();
    /**
     * Placeholder text, which setText also substitutes for empty input.
     */
    public String originalText = "EMPTY_TITLE";
    /**
     * Text actually drawn. It stays null until a layout runs with a non-empty viewRect, and onDraw
     * draws nothing while it is empty.
     */
    public String displayText = null;
    public String subText = null;

    public final Paint paint = new Paint();
    public final PointF textPosition = new PointF();
    public final Rect textBounds = new Rect();

    /**
     * When true, truncated text ends with "..."; otherwise it is cut without a marker.
     */
    public boolean ellipsize = true;
    public Alignment align = Alignment.LEFT;
    public Context context = null;

    public int textColor = Color.WHITE;
    public int highlightColor = Color.BLUE;
    public int textAlpha = 0xFF;
    /**
     * Stored in pixels; the constructor and setTextSizeDp convert it from dp.
     */
    public float textSize = 15;

    /**
     * Holds either nothing or two or three consecutive slices of displayText. Slice i is drawn at
     * subTextPositions[i], so the list never exceeds the three preallocated points.
     */
    public final List<String> subTexts = new ArrayList<>(3);
    public final PointF[] subTextPositions = new PointF[3];

    public ShrinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The points are created once here and reused by every layout pass.
        for (int i=0; i < subTextPositions.length; i++) {
            subTextPositions[i] = new PointF();
        }

        addOnLayoutChangeListener(new LayoutChangeListener(this));
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT);
        textSize = GraphicUtil.dpToPxWithContext(context, 15);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        // viewRect is still empty at this point, so this pass only clears subTexts and displayText
        // stays null.
        layoutWithSubString();
    }

    // Splits the text around subText so that part can be drawn in the highlight color
    public final void layoutWithSubString() {
        paint.setColor(textColor);
        paint.setAlpha(textAlpha);
        paint.setTextSize(textSize);

        if (TextUtils.isEmpty(subText)) {
            layoutTitle();
            return;
        }

        if (TextUtils.isEmpty(originalText) || TextUtils.isEmpty(subText)) {
            Log.d(TAG, "::layoutingWithSubString:text is null!");
            return;
        }

        // A subText of equal or greater length cannot be a proper part of the text, so the plain
        // layout is used and equal text is drawn without highlight.
        if (originalText.length() <= subText.length()) {
            layoutTitle();
        } else {
            // indexOf finds only the first occurrence. For "Hello World" and "World", startIndex
            // is 6 and the inclusive lastIndex is 6 + 5 - 1 = 10.
            int startIndex = originalText.indexOf(subText);
            if (startIndex < 0 || startIndex >= originalText.length()) {
                layoutTitle();
                Log.d(TAG, "::layoutingWithSubString:subText NOT matched! startIndex:" + startIndex);
                Log.d(TAG, ViewHelpers.newBuilder("::layoutingWithSubString:orgText").append(originalText).toString());
                Log.d(TAG, ViewHelpers.newBuilder("::layoutingWithSubString:subText").append(subText).toString());
                return;
            }
            int lastIndex = startIndex + subText.length()-1;
            if (lastIndex < 0 || lastIndex >= originalText.length()) {
                layoutTitle();
                Log.d(TAG, "::layoutingWithSubString:lastIndex NOT matched! lastIndex:" + lastIndex);
                return;
            }

            if (viewRect.width() <= 0 || viewRect.height() <= 0) {
                Log.d(TAG, "::layoutingWithSubString:mViewRect is empty!");
                return;
            }

            paint.getTextBounds(originalText, 0, originalText.length(), textBounds);

            float orgTextWidth = paint.measureText(originalText);
            // Highlighting is laid out only when the whole text fits. Text that needs truncation
            // falls back to layoutTitle and loses the highlight.
            if (viewRect.width() <= orgTextWidth){
                Log.d(TAG, "::layoutingWithSubString:mViewRect.width() <= orgTextWidth");
                layoutTitle();
            } else {
                displayText = originalText;
                subTexts.clear();

                // A match at the start gives [match, rest], and a match at the end gives [prefix,
                // match], e.g. "Hello " and "World"; otherwise the result is [prefix, match,
                // suffix].
                if (startIndex < 1) {
                    subTexts.add(displayText.substring(0, subText.length()));
                    subTexts.add(displayText.substring(subText.length(), displayText.length()));
                } else if (lastIndex == displayText.length() - 1) {
                    subTexts.add(displayText.substring(0, startIndex));
                    subTexts.add(displayText.substring(startIndex, displayText.length()));
                } else {
                    subTexts.add(displayText.substring(0, startIndex));
                    subTexts.add(displayText.substring(startIndex, lastIndex + 1));
                    subTexts.add(displayText.substring(lastIndex + 1, displayText.length()));
                }

                switch (align) {
                    case LEFT:
                        // LEFT starts at the glyph box's left edge, while RIGHT and CENTER use the
                        // measured advance width of the whole text.
                        subTextPositions[0].x = textBounds.left;
                        // Half the view height plus half the glyph box height, minus the box's
                        // extent below the baseline, puts the box midpoint on the view midpoint.
                        // For height 40, bounds height 20 and bottom 4, y = 20 + 10 - 4 = 26.
                        subTextPositions[0].y = viewRect.height() / 2.0f + textBounds.height() / 2.0f - textBounds.bottom;
                        break;
                    case RIGHT:
                        float rightTextWidth = paint.measureText(displayText);
                        subTextPositions[0].x = viewRect.width() - rightTextWidth;
                        subTextPositions[0].y = viewRect.height() / 2.0f + textBounds.height() / 2.0f - textBounds.bottom;
                        break;
                    case CENTER:
                        float titleTextWidth = paint.measureText(displayText);
                        subTextPositions[0].x = viewRect.width() / 2.0f - titleTextWidth / 2.0f;
                        subTextPositions[0].y = viewRect.height() / 2.0f + textBounds.height() / 2.0f - textBounds.bottom;
                        break;
                }

                // Each following part starts where the previous one ends
                for (int i=0; i<subTexts.size() -1; i++) {
                    subTextPositions[i+1].x = subTextPositions[i].x + paint.measureText(subTexts.get(i));
                    subTextPositions[i+1].y = subTextPositions[i].y;
                }
            }
        }
    }

    /**
     * Lays out displayText without highlighting. It clears subTexts first, so onDraw takes the
     * single-string path.
     */
    public final void layoutTitle() {
        subTexts.clear();
        if (TextUtils.isEmpty(originalText)) {
            Log.d(TAG, "::leftLayouting:calcWidthForTitle::mOrginalTitle is null!");
            return;
        }

        if (viewRect.width() <= 0 || viewRect.height() <= 0) {
            Log.d(TAG, "::leftLayouting:calcWidthForTitle::mViewRect is empty!");
            return;
        }

        paint.getTextBounds(originalText, 0, originalText.length(), textBounds);

        float orgTextWidth = paint.measureText(originalText);

        if (viewRect.width() <= orgTextWidth) {
            // rate is the fraction of the measured width that fits, and characters are kept in
            // that proportion by count, not by glyph width. For example, 20 characters measuring
            // 200 px in a 100 px view give rate 0.5. With ellipsize, endIndex is 10 - 3 = 7, so
            // seven characters plus "..." are drawn; without it, ten characters are kept.
            float rate = viewRect.width() / orgTextWidth;
            if (ellipsize) {
                int endIndex = (int)(originalText.length() * rate) - 3;
                if (endIndex < 1) {
                    displayText = "...";
                } else {
                    String str = originalText.substring(0, endIndex);
                    displayText = str + "...";
                }
            } else {
                int endIndex = (int) Math.floor(originalText.length() * rate);
                // Below one character only "..." is drawn, even when ellipsize is off.
                if (endIndex < 1) {
                    displayText = "...";
                } else {
                    displayText = originalText.substring(0, endIndex);
                }
            }
        } else {
            displayText = originalText;
        }

        switch (align) {
            case LEFT:
                // textBounds were measured on originalText, so truncated text is still positioned
                // vertically by the full text's glyph box.
                textPosition.x = textBounds.left;
                textPosition.y = viewRect.height() / 2.0f + textBounds.height() / 2.0f - textBounds.bottom;
                break;
            case RIGHT:
                textPosition.x = viewRect.width() - paint.measureText(displayText);
                textPosition.y = viewRect.height() / 2.0f + textBounds.height() / 2.0f - textBounds.bottom;
                break;
            case CENTER:
                float titleTextWidth = paint.measureText(displayText);
                textPosition.x =  viewRect.width() / 2.0f - titleTextWidth / 2.0f;
                textPosition.y = viewRect.height() / 2.0f + textBounds.height() / 2.0f - textBounds.bottom;
                break;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Nothing is drawn before the first layout that produced text.
        if (TextUtils.isEmpty(displayText)) {
            return;
        }

        if (subTexts.isEmpty()) {
            paint.setColor(textColor);
            paint.setAlpha(textAlpha);
            paint.setTextSize(this.textSize);
            canvas.drawText(displayText, textPosition.x, textPosition.y, paint);
            return;
        }

        for (int i=0; i<subTexts.size(); i++) {
            // A part is drawn in highlightColor when its content equals subText, which is how the
            // matched slice is recognised.
            if (TextUtils.equals(subTexts.get(i), subText)) {
                paint.setColor(highlightColor);
                paint.setAlpha(textAlpha);
                paint.setTextSize(this.textSize);
            } else {
                paint.setColor(textColor);
                paint.setAlpha(textAlpha);
                paint.setTextSize(this.textSize);
            }

            canvas.drawText(subTexts.get(i), subTextPositions[i].x, subTextPositions[i].y, paint);
        }
    }

    /**
     * Takes pixels directly. Like setTextSizeDp, it has no equality check, so every call reruns
     * layout and invalidates.
     */
    public void setTextSizePx(float size) {
        this.textSize = size;
        layoutWithSubString();
        invalidate();
    }

    public void setTextSizeDp(int size) {
        this.textSize = GraphicUtil.dpToPxWithContext(context, size);
        layoutWithSubString();
        invalidate();
    }

    public void setOnElipse(boolean ellipsize) {
        // Equal values return early to skip a relayout and redraw; the setters below follow the
        // same pattern.
        if (this.ellipsize == ellipsize) {
            return;
        }
        this.ellipsize = ellipsize;
        layoutWithSubString();
        invalidate();
    }

    public void setAlign(Alignment align) {
        if (this.align == align) {
            return;
        }
        this.align = align;
        layoutWithSubString();
        invalidate();
    }

    /**
     * Empty input is replaced by the placeholder, which is then stored and drawn like any other
     * text.
     */
    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            text = "EMPTY_TITLE";
        }
        if (TextUtils.equals(this.originalText, text)) {
            return;
        }
        this.originalText = text;
        layoutWithSubString();
        invalidate();
    }

    public void setTextAlpha(int alpha) {
        // Alpha is applied after setColor at each layout and draw, so it overrides the colour's
        // own alpha.
        if (this.textAlpha == alpha) {
            return;
        }
        this.textAlpha = alpha;
        layoutWithSubString();
        invalidate();
    }

    public void setTextColor(int color) {
        if (this.textColor == color) {
            return;
        }
        this.textColor = color;
        layoutWithSubString();
        invalidate();
    }
}
