/*
 * Wires the views of an AddonListAdapter.GroupHolder by id from a group row and releases them in
 * unbind. The widget types match the holder's fields, which getGroupView then uses. The layout,
 * title, count, icon, empty text, notify icon and empty-Q&A container are set to null on unbind.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;

public class AddonListAdapter$GroupHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  public AddonListAdapter.GroupHolder target;

  public AddonListAdapter$GroupHolder_ViewBinding(AddonListAdapter.GroupHolder target,
      View source) {
    this.target = target;

    // Looked up as a RelativeLayout because getGroupView enables or disables it and attaches the
    // group click listener to it.
    target.mGroupView = ViewFinder.findRequiredView(source, R.id.rl_group_view, "field 'mGroupView'", RelativeLayout.class);
    target.mGroupTitle = ViewFinder.findRequiredView(source, R.id.tv_subtitle, "field 'mGroupTitle'", TextView.class);
    target.mGroupChildCount = ViewFinder.findRequiredView(source, R.id.tv_subtitle_number, "field 'mGroupChildCount'", TextView.class);
    target.mFolderIcon = ViewFinder.findRequiredView(source, R.id.iv_folder_icon, "field 'mFolderIcon'", ImageView.class);
    // The empty-list message; getGroupView shows it only for an expanded survey group that has no
    // items.
    target.mEmptyText = ViewFinder.findRequiredView(source, R.id.tv_empty_survey, "field 'mEmptyText'", TextView.class);
    target.mIvNotify = ViewFinder.findRequiredView(source, R.id.iv_notify, "field 'mIvNotify'", ImageView.class);
    target.mEmptyQnaView = ViewFinder.findRequiredView(source, R.id.rl_empty_qna_container, "field 'mEmptyQnaView'", RelativeLayout.class);
    // getGroupView sets the adapter's itemClickListener on this button when the list is not in
    // read-only mode.
    target.mBtnAddQna = ViewFinder.findRequiredView(source, R.id.btn_add_qna, "field 'mBtnAddQna'", Button.class);
  }

  @Override
  public void unbind() {
    AddonListAdapter.GroupHolder target = this.target;
    // A second unbind throws here instead of nulling fields on a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupView = null;
    target.mGroupTitle = null;
    target.mGroupChildCount = null;
    target.mFolderIcon = null;
    target.mEmptyText = null;
    target.mIvNotify = null;
    target.mEmptyQnaView = null;
  }
}
