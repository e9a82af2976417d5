/*
 * Holds the views of one list row, filled from a view by ButterKnife, together with the MemberInfo
 * that row shows; a ban click posts that member on the UI event bus.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansabex.meeting.common.CharacterWrapTextView;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.sdsmeeting.R;

import unnamed.UiEventBus;

public class AcListViewHolder {

    @BindView(R.id.iv_ac_icon)
    public ImageView mAcIcon;
    @BindView(R.id.tv_ac_info)
    public CharacterWrapTextView mAcInfo;
    @BindView(R.id.tv_disconnect)
    public TextView mDisconnect;
    /**
     * Assigned from outside after construction; read only when the ban click fires.
     */
    public MemberInfo member;

    public AcListViewHolder(View view) {
        // Fills the three @BindView fields from view, so every bound id must exist in that view.
        ButterKnife.bind(this, view);
    }

    /**
     * member must be set before the click; otherwise the event carries null.
     */
    public void onBanClick(View v) {
        // The numeric id selects the event for subscribers, and the member is sent as its payload.
        UiEventBus.sendObjectEvent(70073, member);
    }
}
