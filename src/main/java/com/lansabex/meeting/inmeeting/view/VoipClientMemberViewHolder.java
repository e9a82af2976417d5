/*
 * Holds the thirteen views of one participant row plus the member that the row shows. The
 * constructor fills every @BindView field from the row view through ButterKnife, which uses the
 * matching _ViewBinding class to do the lookups.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansabex.meeting.common.CharacterWrapTextView;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;

public class VoipClientMemberViewHolder {

    /**
     * Not annotated, so binding leaves it null until a caller assigns the member shown in this
     * row.
     */
    public MemberInfo member;

    @BindView(R.id.rl_participant_list_item_frame)
    public RelativeLayout mItemFrame;

    @BindView(R.id.iv_participant_list_icon)
    public CachedImageView mImage;
    @BindView(R.id.tv_participant_list_name)
    public CharacterWrapTextView mName;
    @BindView(R.id.tv_participant_list_dept_or_email)
    public CharacterWrapTextView mDeptOrEmail;

    @BindView(R.id.iv_participant_list_camera)
    public ImageView mCamera;
    @BindView(R.id.iv_participant_list_mic)
    public ImageView mMic;
    @BindView(R.id.iv_participant_list_mobile)
    public ImageView mMobileImage;

    @BindView(R.id.rl_participant_list_absent_icon_frame)
    public RelativeLayout mAbsentIconFrame;
    @BindView(R.id.iv_participant_list_absent)
    public ImageView mAbsent;

    @BindView(R.id.rl_participant_list_left_icon_frame)
    public RelativeLayout mLeftIconFrame;
    @BindView(R.id.iv_participant_list_left)
    public ImageView mLeft;

    @BindView(R.id.tv_participant_list_role_chairman)
    public TextView mRoleChairman;
    @BindView(R.id.tv_participant_list_presenting)
    public TextView mPresenting;

    public VoipClientMemberViewHolder(View itemView) {
        // Throws if any annotated view is missing from itemView; the returned Unbinder is not
        // kept, so the views stay attached to this holder for its whole life.
        ButterKnife.bind(this, itemView);
    }
}
