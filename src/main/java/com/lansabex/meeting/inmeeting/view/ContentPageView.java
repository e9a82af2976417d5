package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows one page of a shared document. The page's content (a PDF page or a bitmap page, with its
 * watermark) is a drawable set with setImageDrawable once it is loaded, and draws itself.
 */
public class ContentPageView extends ImageView {

    public ContentPageView(Context context) {
        super(context);
    }

    public ContentPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
