package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansabex.meeting.common.CharacterWrapTextView;
import com.lansabex.meeting.util.CachedImageView;

import unnamed.MeetingSession;

/**
 * Holder for one member row; its view fields are filled by the matching _ViewBinding class.
 */
public class VoipClientMemberViewHolder {

    /**
     * Not touched by the binding, so unbind() leaves it set.
     */
    public MeetingSession memberItem;

    @BindView
    public RelativeLayout mItemFrame;

    @BindView
    public CachedImageView mImage;
    @BindView
    public CharacterWrapTextView mName;
    @BindView
    public CharacterWrapTextView mDeptOrEmail;

    @BindView
    public ImageView mCamera;
    @BindView
    public ImageView mMic;

    @BindView
    public RelativeLayout mAbsentIconFrame;
    @BindView
    public ImageView mAbsent;

    @BindView
    public RelativeLayout mLeftIconFrame;
    @BindView
    public ImageView mLeft;

    @BindView
    public TextView mRoleChairman;
    @BindView
    public TextView mPresenting;

    /**
     * Binding happens in the constructor, so every view field is set once the holder is built.
     */
    public VoipClientMemberViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
