package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import unnamed.InflaterServiceName;

/**
 * Bar with zoom-in and zoom-out buttons that forwards clicks to an optional OnZoomListener.
 */
public class DocNavigateView extends RelativeLayout implements OnClickListener {
    public OnZoomListener zoomListener = null;

    public DocNavigateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) context.getSystemService(InflaterServiceName.parseFromNewBuilder()))
                .inflate(0x7f0c0052, this);

        ImageButton zoomOut = (ImageButton) findViewById(0x7f090060);
        ImageButton zoomIn = (ImageButton) findViewById(0x7f090061);

        zoomOut.setOnClickListener(this);
        zoomIn.setOnClickListener(this);
    }

    public void setOnZoomListener(OnZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by view id. These ids must match the ones looked up in the
        // constructor.
        if (v.getId() == 0x7f090060) {
            // Clicks are dropped silently when no listener has been set.
            if (zoomListener != null)
                zoomListener.onZoomOut();
        }
        else if (v.getId() == 0x7f090061) {
            if (zoomListener != null)
                zoomListener.onZoomIn();
        }
    }

    public interface OnZoomListener {
        public void onZoomIn();
        public void onZoomOut();
    }
}
