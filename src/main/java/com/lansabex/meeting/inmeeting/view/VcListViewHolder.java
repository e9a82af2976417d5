package com.lansabex.meeting.inmeeting.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansabex.meeting.R;
import com.lansabex.meeting.common.CharacterWrapTextView;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;

import unnamed.AppContext;
import unnamed.UiEventBus;

public class VcListViewHolder {

    @BindView(R.id.vc_name)
    public CharacterWrapTextView mVcInfo;

    @BindView(R.id.vc_absent)
    public ImageView mVcAbsent;

    @BindView(R.id.vc_disconnect)
    public TextView mDisconnect;

    @BindView(R.id.vc_icon)
    public ImageView mVcIcon;

    @BindView(R.id.tv_connect)
    public TextView mConnect;

    @BindView(R.id.tv_layout)
    public TextView mLayout;

    @BindView(R.id.rl_connection_control)
    public View mConnectionControl;

    /**
     * member is not bound from the layout. The code that fills the row sets it.
     */
    public MemberInfo member;

    public VcListViewHolder(View view) {
        ButterKnife.bind(this, view);

    }

    /**
     * The connected flag is read from the tag the adapter sets, so the event matches what the row shows.
     */
    public void onConnectClick(View view) {
        boolean isConnected = (boolean) mConnectionControl.getTag(R.id.vc_connected);
        UiEventBus.sendObjectEvent(isConnected ? 70107 : 70109, member);
    }

    /**
     * The room number is sent under the "userId" key and its name under "userName".
     */
    public void onLayoutClick(View view) {
        Bundle data = new Bundle();
        data.putInt("userId", Integer.parseInt(member.getUserId()));
        data.putString("userName", AppContext.getDataByLanguage(member.getUserKorName(), member.getUserEngName()));
        UiEventBus.sendObjectEvent(70091, data);
    }
}
