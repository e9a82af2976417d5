/*
 * Text view that puts a zero-width space after every character but the last, so lines may break
 * between any two characters.
 */
package com.lansabex.meeting.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class CharacterWrapTextView extends AppCompatTextView {

    public CharacterWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Example: "abc" becomes a, ZWSP, b, ZWSP, c; null passes through.
        super.setText(text == null ? null : text.toString().replaceAll(".(?!$)", "$0" + "\u200B"), type);
    }
}
