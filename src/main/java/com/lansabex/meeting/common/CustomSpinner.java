/*
 * A spinner that marks whether its dropdown was opened by swapping its background. performClick
 * sets open and applies the open drawable. refreshOpenState clears open and restores the closed
 * drawable. onWindowFocusChanged calls refreshOpenState when the window gains focus while open is
 * still true.
 */
package com.lansabex.meeting.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import com.lansabex.meeting.R;

/**
 * 열림 상태에 따라 배경을 바꾸는 커스텀 스피너
 */
public class CustomSpinner extends AppCompatSpinner {
    /**
     * Written only by performClick and refreshOpenState, and read through isOpen.
     */
    public boolean open = false;

    public CustomSpinner(Context context) {
        super(context);
    }

    public CustomSpinner(Context context, int mode) {
        super(context, mode);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomSpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Both conditions are needed. A focus gain while closed needs no reset, and a focus loss
        // while open must keep the open background.
        if(isOpen() && hasFocus) {
            refreshOpenState();
        }
    }

    @Override
    public boolean performClick() {
        open = true;
        // Padding is saved before setBackground and put back after it, because setting a drawable
        // can replace the view's padding with the drawable's own padding and shift the content.
        int pl = getPaddingLeft();
        int pt = getPaddingTop();
        int pr = getPaddingRight();
        int pb = getPaddingBottom();
        setBackground(getContext().getDrawable(R.drawable.bg_filter_spinner_open));
        setPadding(pl, pt, pr, pb);
        return super.performClick();
    }

    public void refreshOpenState() {
        open = false;
        // Uses the same padding save and restore as performClick, so the content stays in place
        // when the closed drawable is put back.
        int pl = getPaddingLeft();
        int pt = getPaddingTop();
        int pr = getPaddingRight();
        int pb = getPaddingBottom();
        setBackground(getContext().getDrawable(R.drawable.bg_filter_spinner));
        setPadding(pl, pt, pr, pb);

    }

    public boolean isOpen() {
        return open;
    }
}
