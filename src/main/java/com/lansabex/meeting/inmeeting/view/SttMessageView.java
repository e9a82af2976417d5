package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text area of the meeting toolbar (meeting_main_toolbar.xml, stt_msg_text_view) that shows the
 * speech-to-text lines below the message area. It is inflated from the layout and found by its
 * binding; it adds nothing to a TextView.
 */
public class SttMessageView extends TextView {

    public SttMessageView(Context context) {
        super(context);
    }

    public SttMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
