/*
 * Text view that shows a guide message. In one display type a name is formatted into the message's
 * %1$s placeholder and shortened with "..." when the full string would not fit the measured width.
 * Widths come from a private TextPaint sized to the toolbar text dimension. The view's tag holds
 * the name last rendered; onDraw compares it and the cached width and rebuilds the text when
 * either differs.
 */
package com.lansabex.meeting.common;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lansabex.sdsmeeting.R;

import unnamed.GraphicUtil;
import unnamed.Logger3;

public class CustomNameEllipsizeTextView extends AppCompatTextView {

    final public static String TAG = CustomNameEllipsizeTextView.class.getSimpleName();

    public static enum DisplayType{
        TYPE_NORMAL,
        TYPE_ELLIPSIZE_WITH_GUIDE_MSG
    }

    /**
     * TYPE_NORMAL shows guideText as it is; the other type inserts nameText into it.
     */
    public DisplayType displayType = DisplayType.TYPE_NORMAL;
    public TextPaint textPaint;
    public int cachedWidth;
    public String nameText;
    public String guideText;

    public CustomNameEllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(GraphicUtil.getAppDimensionPx(R.dimen.toolbar_text_size));
    }

    public final void updateDisplayText(){
        setTag(nameText);
        if(displayType == DisplayType.TYPE_NORMAL){
            setText(guideText);
        }else{
            cachedWidth = getMeasuredWidth();
            String curText = String.format(guideText, nameText);

            float curTextWidth = textPaint.measureText(curText);
            float guideTextWidth = textPaint.measureText(guideText);
            float nameTextWidth = textPaint.measureText(nameText);

            String guideTextReplaceStr = guideText.replace("%1$s", "");
            float guideTextReplaceWidth = textPaint.measureText(guideTextReplaceStr);
            float marginWidth = getMeasuredWidth() - guideTextReplaceWidth;

            if(curTextWidth >= getMeasuredWidth()){
                // Keeps the share of the name that fits the space the guide text leaves. Example:
                // a 300 px width, 100 px of guide text and a 400 px, 20-character name give endIdx
                // = 200 / 400 * 20 = 10, then 7 after the adjustment below.
                int endIdx = (int)(marginWidth / nameTextWidth * nameText.length());
                endIdx = Math.max(1, endIdx - 3);   // leave room for the "..." suffix
                Logger3.logDebug(TAG + " : getMeasuredWidth() : " + getMeasuredWidth() + " , curTextWidth : " + curTextWidth + " , " +
                        "guideTextWidth : " + guideTextWidth + " , nameTextWidth : " + nameTextWidth + " , marginWidth : " + marginWidth + " , endIdx : " + endIdx);

                String newNameText = nameText.substring(0, endIdx);
                newNameText += "...";
                curText = String.format(guideText, newNameText);
                setText(curText);
            }else{
                setText(curText);
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A non-String tag makes the condition true before the cast is reached. Setting the text
        // here causes another draw, but by then the tag matches and the width is cached, so the
        // update runs once per change.
        if(cachedWidth != getMeasuredWidth() || (getTag() != null && !(getTag() instanceof String)) || !TextUtils.equals(nameText, (String)getTag())){
            cachedWidth = getMeasuredWidth();
            updateDisplayText();
        }
    }
}
