/*
 * Inflates the doc_navigate_view layout into itself and turns taps on its two zoom buttons into
 * calls on one optional OnZoomListener, which the host sets after construction.
 */
package com.lansabex.meeting.inmeeting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import com.lansabex.sdsmeeting.R;

import unnamed.InflaterServiceName;

public class DocNavigateView extends RelativeLayout implements OnClickListener {
    /**
     * Stays null until setOnZoomListener is called, and onClick checks it on each tap, so taps
     * before then are dropped.
     */
    public OnZoomListener zoomListener = null;

    public DocNavigateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) context.getSystemService(InflaterServiceName.parseFromNewBuilder()))
                .inflate(R.layout.doc_navigate_view, this);

        ImageButton zoomOut = (ImageButton) findViewById(R.id.btn_doc_zoom_out);
        ImageButton zoomIn = (ImageButton) findViewById(R.id.btn_doc_zoom_in);

        zoomOut.setOnClickListener(this);
        zoomIn.setOnClickListener(this);
    }

    public void setOnZoomListener(OnZoomListener zoomListener) {
        this.zoomListener = zoomListener;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, so only the two buttons wired in the constructor have an effect
        // and any other id falls through.
        if (v.getId() == R.id.btn_doc_zoom_out) {
            if (zoomListener != null)
                zoomListener.onZoomOut();
        }
        else if (v.getId() == R.id.btn_doc_zoom_in) {
            if (zoomListener != null)
                zoomListener.onZoomIn();
        }
    }

    public interface OnZoomListener {
        public void onZoomIn();
        public void onZoomOut();
    }
}
