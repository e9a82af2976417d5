package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansabex.meeting.common.CharacterWrapTextView;

import unnamed.MeetingSession;

/**
 * Holder for a row with only a name, a department or email line and a microphone icon.
 */
public class VoipMemberViewHolder {

    public MeetingSession memberItem;

    @BindView
    public CharacterWrapTextView mName;
    @BindView
    public CharacterWrapTextView mDeptOrEmail;

    @BindView
    public ImageView mMic;

    /**
     * The views are bound as soon as the holder is built.
     */
    public VoipMemberViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
