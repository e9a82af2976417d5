/*
 * Binds the six views of a member group row to the holder's fields and clears them again, as a
 * butterknife Unbinder. The constructor looks each view up by its layout id inside the given row
 * view and casts it to the field's type. Unbind drops the holder reference first and then nulls
 * every field, so it may run only once per binding.
 */
package com.lansabex.meeting.outmeeting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;

public class MemberListAdapter$MemberGroupViewListHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a repeated unbind is detected.
   */
  public MemberListAdapter.MemberGroupViewListHolder holder;

  public MemberListAdapter$MemberGroupViewListHolder_ViewBinding(
      MemberListAdapter.MemberGroupViewListHolder holder, View view) {
    this.holder = holder;

    holder.mTvGroupName = ViewFinder.findRequiredViewAsType(view, R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    holder.mTvGroupCategory = ViewFinder.findRequiredViewAsType(view, R.id.tv_group_category, "field 'mTvGroupCategory'", TextView.class);
    holder.mTvGroupMemberCnt = ViewFinder.findRequiredViewAsType(view, R.id.tv_group_member_count, "field 'mTvGroupMemberCnt'", TextView.class);
    holder.mIvExpandToggle = ViewFinder.findRequiredViewAsType(view, R.id.iv_btn_expand_toggle, "field 'mIvExpandToggle'", ImageView.class);
    holder.mAddAllView = ViewFinder.findRequiredViewAsType(view, R.id.rl_add_all, "field 'mAddAllView'", RelativeLayout.class);
    holder.mTvAddAll = ViewFinder.findRequiredViewAsType(view, R.id.tv_contact_add_all, "field 'mTvAddAll'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberListAdapter.MemberGroupViewListHolder holder = this.holder;
    // A second call finds null and fails loudly instead of doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mTvGroupName = null;
    holder.mTvGroupCategory = null;
    holder.mTvGroupMemberCnt = null;
    holder.mIvExpandToggle = null;
    holder.mAddAllView = null;
    holder.mTvAddAll = null;
  }
}
