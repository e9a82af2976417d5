/*
 * Holds the name, department-or-email and mic views of a simpler participant row plus its member;
 * the constructor binds the three annotated fields through ButterKnife.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansabex.meeting.common.CharacterWrapTextView;
import com.lansabex.sdsmeeting.R;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;

public class VoipMemberViewHolder {

    /**
     * Binding leaves this null; callers assign the member for the row.
     */
    public MemberInfo member;

    @BindView(R.id.tv_participant_list_name)
    public CharacterWrapTextView mName;
    @BindView(R.id.tv_participant_list_dept_or_email)
    public CharacterWrapTextView mDeptOrEmail;

    @BindView(R.id.iv_participant_list_mic)
    public ImageView mMic;

    public VoipMemberViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
