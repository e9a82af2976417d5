package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansabex.meeting.R;
import com.lansabex.meeting.common.CharacterWrapTextView;

import unnamed.MeetingSession;

public class VcListViewHolder {

    @BindView(R.id.vc_name)
    public CharacterWrapTextView mVcInfo;

    @BindView(R.id.vc_absent)
    public ImageView mVcAbsent;

    @BindView(R.id.vc_disconnect)
    public TextView mDisconnect;

    @BindView(R.id.vc_icon)
    public ImageView mVcIcon;

    /**
     * item is not bound from the layout. The code that fills the row sets it.
     */
    public MeetingSession item;

    public VcListViewHolder(View view) {
        ButterKnife.bind(this, view);

    }
}
