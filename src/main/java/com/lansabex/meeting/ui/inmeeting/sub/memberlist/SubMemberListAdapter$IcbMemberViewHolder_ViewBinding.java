/*
 * Fills the view fields of SubMemberListAdapter.IcbMemberViewHolder from a row view and later
 * clears them. The constructor looks up each view under source by its layout id, with the class
 * its field expects. unbind hands the holder back with those fields set to null and drops its own
 * target, so it works only once.
 */
package com.lansabex.meeting.ui.inmeeting.sub.memberlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.R;
import com.lansabex.meeting.ui.inmeeting.main.document.widget.CharacterWrapTextView;

import unnamed.ErrorMessages;
import unnamed.InflaterServiceName;
import unnamed.ViewFinder;

public class SubMemberListAdapter$IcbMemberViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind reads this field to detect a repeated call.
   */
  public SubMemberListAdapter.IcbMemberViewHolder target;

  public SubMemberListAdapter$IcbMemberViewHolder_ViewBinding(SubMemberListAdapter.IcbMemberViewHolder target,
      View source) {
    this.target = target;

    // Containers are bound as RelativeLayout and labels as TextView; the empty-state view uses
    // CharacterWrapTextView instead.
    target.mIcbDivider = ViewFinder.findViewAsType(source, R.id.icb_divider, InflaterServiceName.icbDividerLabel(), RelativeLayout.class);
    target.mIcbName = ViewFinder.findViewAsType(source, R.id.icb_name, InflaterServiceName.icbNameLabel(), TextView.class);
    target.mIcbGuide = ViewFinder.findViewAsType(source, R.id.icb_guide, InflaterServiceName.icbGuideLabel(), TextView.class);
    target.mIcbPin = ViewFinder.findViewAsType(source, R.id.icb_pin, InflaterServiceName.icbPinLabel(), ImageView.class);
    target.mVcLayoutSetting = ViewFinder.findViewAsType(source, R.id.vc_layout_setting, InflaterServiceName.vcLayoutSettingLabel(), RelativeLayout.class);
    target.mTvVcLayoutSetting = ViewFinder.findViewAsType(source, R.id.tv_vc_layout_setting, InflaterServiceName.tvVcLayoutSettingLabel(), TextView.class);
    target.mEmptyView = ViewFinder.findViewAsType(source, R.id.empty_view, InflaterServiceName.emptyViewLabel(), CharacterWrapTextView.class);
  }

  @Override
  public void unbind() {
    SubMemberListAdapter.IcbMemberViewHolder target = this.target;
    // A second unbind finds target already null here and throws IllegalStateException before it
    // touches any view field.
    if (target == null) throw new IllegalStateException(ErrorMessages.alreadyUnboundMessage());
    this.target = null;

    target.mIcbDivider = null;
    target.mIcbName = null;
    target.mIcbGuide = null;
    target.mIcbPin = null;
    target.mVcLayoutSetting = null;
    target.mTvVcLayoutSetting = null;
    target.mEmptyView = null;
  }
}
