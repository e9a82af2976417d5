/*
 * A scroll view that measures normally, then clamps its height to 314 dp converted to pixels.
 * Taller notice content scrolls inside that box, and shorter content keeps its own height.
 */
package com.lansabex.meeting.ui.inmeeting.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.GraphicUtil;

public class InMeetingNoticeContentView extends ScrollView {
    public InMeetingNoticeContentView(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(final int i, final int i2) {
        super.onMeasure(i, i2);
        int measuredHeight = this.getMeasuredHeight();
        final int maxHeight = GraphicUtil.dpToPx((short) 314);
        // Cap the content height at the maximum
        if (this.getMeasuredHeight() > maxHeight) {
            measuredHeight = maxHeight;
        }
        // The width passes through unchanged.
        this.setMeasuredDimension(this.getMeasuredWidth(), measuredHeight);
    }
}
