/*
 * Fills the message, info and status text views of an AddonListAdapter.QnaHolder from a Q&A child
 * row, and nulls them again in unbind.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;

public class AddonListAdapter$QnaHolder_ViewBinding implements Unbinder {
  public AddonListAdapter.QnaHolder target;

  public AddonListAdapter$QnaHolder_ViewBinding(AddonListAdapter.QnaHolder target, View source) {
    this.target = target;

    // Each id must exist in the inflated item_addon_qna_child row, or the lookup fails.
    target.mQnaMsg = ViewFinder.findRequiredView(source, R.id.tv_qna_msg, "field 'mQnaMsg'", TextView.class);
    target.mQnaInfo = ViewFinder.findRequiredView(source, R.id.tv_qna_info_area, "field 'mQnaInfo'", TextView.class);
    target.mQnaStatus = ViewFinder.findRequiredView(source, R.id.tv_qna_status, "field 'mQnaStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AddonListAdapter.QnaHolder target = this.target;
    // target is cleared before the fields are nulled, so only the first unbind succeeds and a
    // later one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQnaMsg = null;
    target.mQnaInfo = null;
    target.mQnaStatus = null;
  }
}
