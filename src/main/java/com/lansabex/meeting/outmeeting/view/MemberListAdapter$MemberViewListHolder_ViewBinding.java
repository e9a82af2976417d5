/*
 * Binds the profile image, row container, two text views and the disabled overlay of a member row
 * to the holder, and releases them through unbind. Each lookup uses the row's layout id. The
 * overlay is fetched as a plain View, so it needs no cast to a subtype. Calling unbind twice
 * throws, because the first call clears the holder reference.
 */
package com.lansabex.meeting.outmeeting.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;

public class MemberListAdapter$MemberViewListHolder_ViewBinding implements Unbinder {
  public MemberListAdapter.MemberViewListHolder holder;

  public MemberListAdapter$MemberViewListHolder_ViewBinding(
      MemberListAdapter.MemberViewListHolder holder, View view) {
    this.holder = holder;

    holder.mIvProfile = ViewFinder.findRequiredViewAsType(view, R.id.iv_reserve_profile_img, "field 'mIvProfile'", CachedImageView.class);
    holder.mRlMemberView = ViewFinder.findRequiredViewAsType(view, R.id.rl_reserve_participant_info, "field 'mRlMemberView'", RelativeLayout.class);
    holder.mTvMemberName = ViewFinder.findRequiredViewAsType(view, R.id.tv_reserve_name, "field 'mTvMemberName'", TextView.class);
    holder.mTvMemberInfo = ViewFinder.findRequiredViewAsType(view, R.id.tv_reserve_info_area, "field 'mTvMemberInfo'", TextView.class);
    holder.mVDisabledBG = ViewFinder.findRequiredView(view, R.id.v_disabled_bg, "field 'mVDisabledBG'");
  }

  @Override
  public void unbind() {
    MemberListAdapter.MemberViewListHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so the guard above trips on any repeat call.
    this.holder = null;

    holder.mIvProfile = null;
    holder.mRlMemberView = null;
    holder.mTvMemberName = null;
    holder.mTvMemberInfo = null;
    holder.mVDisabledBG = null;
  }
}
