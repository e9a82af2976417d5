package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * The name over a chat row. An ordinary row shows the sender's name in its colour; a whisper row
 * (received, or sent by this member) shows the other member's name in the target colour.
 */
public class ChatUserNameTextView extends AppCompatTextView {

    public enum NameType {
        NORMAL_RECEIVER, WHISPER_RECEIVER, WHISPER_SENDER
    }

    public static class ViewInfo {
        public NameType type = NameType.NORMAL_RECEIVER;
        public String name;
        public int nameColorRes;
        public int targetNameColorRes;
    }

    public ChatUserNameTextView(Context context) {
        super(context);
    }

    public ChatUserNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewInfo(ViewInfo info) {
        String name = info.name == null ? "" : info.name;
        if (info.nameColorRes != 0) {
            setTextColor(ContextCompat.getColor(getContext(), info.nameColorRes));
        }
        if (info.type == NameType.NORMAL_RECEIVER || info.targetNameColorRes == 0) {
            setText(name);
            return;
        }
        SpannableString text = new SpannableString(name);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), info.targetNameColorRes)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
