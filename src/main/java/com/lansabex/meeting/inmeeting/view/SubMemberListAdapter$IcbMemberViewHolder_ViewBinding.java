/*
 * Connects an IcbMemberViewHolder to the views of an inflated group row. The constructor looks up
 * ten views by resource id through ViewFinder and writes each one into the matching holder field.
 * unbind reverses this once: it drops the target and sets those fields to null.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.common.CharacterWrapTextView;
import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;

public class SubMemberListAdapter$IcbMemberViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. While it is null, the binding counts as
     * already released.
     */
    public SubMemberListAdapter.IcbMemberViewHolder target;

    public SubMemberListAdapter$IcbMemberViewHolder_ViewBinding(SubMemberListAdapter.IcbMemberViewHolder target, View source) {
        this.target = target;
        // Each lookup passes the holder field's name as a label, paired with the id and the
        // expected view class for that field.
        target.mIcbDivider = ViewFinder.findRequiredView(source, R.id.rl_icb_divider, "field 'mIcbDivider'", RelativeLayout.class);
        target.mIcbName = ViewFinder.findRequiredView(source, R.id.tv_icb_name, "field 'mIcbName'", TextView.class);
        target.mIcbGuide = ViewFinder.findRequiredView(source, R.id.tv_icb_guide, "field 'mIcbGuide'", TextView.class);
        target.mIcbPin = ViewFinder.findRequiredView(source, R.id.iv_icb_pin, "field 'mIcbPin'", ImageView.class);
        target.mVcLayoutSetting = ViewFinder.findRequiredView(source, R.id.rl_vc_layout_setting, "field 'mVcLayoutSetting'", RelativeLayout.class);
        target.mTvVcLayoutSetting = ViewFinder.findRequiredView(source, R.id.tv_vc_layout_setting, "field 'mTvVcLayoutSetting'", TextView.class);
        target.mAcMuteUnmute = ViewFinder.findRequiredView(source, R.id.rl_ac_mute_unmute, "field 'mAcMuteUnmute'", RelativeLayout.class);
        target.mTvMuteAll = ViewFinder.findRequiredView(source, R.id.tv_mute_all, "field 'mTvMuteAll'", TextView.class);
        target.mTvUnmuteAll = ViewFinder.findRequiredView(source, R.id.tv_unmute_all, "field 'mTvUnmuteAll'", TextView.class);
        target.mEmptyView = ViewFinder.findRequiredView(source, R.id.tv_empty, "field 'mEmptyView'", CharacterWrapTextView.class);
    }

    @Override
    public void unbind() {
        SubMemberListAdapter.IcbMemberViewHolder target = this.target;
        // A second call to unbind finds target null and throws IllegalStateException, so the
        // release happens only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are nulled, so the guard above already treats this
        // binding as released while the fields are being cleared.
        this.target = null;

        target.mIcbDivider = null;
        target.mIcbName = null;
        target.mIcbGuide = null;
        target.mIcbPin = null;
        target.mVcLayoutSetting = null;
        target.mTvVcLayoutSetting = null;
        target.mAcMuteUnmute = null;
        target.mTvMuteAll = null;
        target.mTvUnmuteAll = null;
        target.mEmptyView = null;
    }
}
