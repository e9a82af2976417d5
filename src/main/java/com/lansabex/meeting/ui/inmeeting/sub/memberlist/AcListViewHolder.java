/*
 * Holds one list row's icon, name and disconnect views, which ButterKnife.bind fills from the row
 * view in the constructor; item is not bound and stays null until other code assigns it.
 */
package com.lansabex.meeting.ui.inmeeting.sub.memberlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansabex.meeting.R;
import com.lansabex.meeting.ui.inmeeting.main.document.widget.CharacterWrapTextView;

import unnamed.MeetingSession;

public class AcListViewHolder {

    @BindView(R.id.ac_name)
    public CharacterWrapTextView mAcInfo;

    @BindView(R.id.ac_disconnect)
    public TextView mDisconnect;

    @BindView(R.id.ac_icon)
    public ImageView mAcIcon;

    public MeetingSession item;

    public AcListViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
