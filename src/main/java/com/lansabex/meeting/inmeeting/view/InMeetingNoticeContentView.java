/*
 * A ScrollView that keeps its measured width but limits its height to 314 dp. Content that
 * measures taller than that scrolls within the capped height.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.GraphicUtil;

public class InMeetingNoticeContentView extends ScrollView {
    public InMeetingNoticeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int minHeight = getMeasuredHeight();
        int maxHeight = GraphicUtil.dpToPx(314);
        if(getMeasuredHeight() > maxHeight){
            minHeight = maxHeight;
        }
        int width = getMeasuredWidth();
        setMeasuredDimension(width, minHeight);
    }
}
