/*
 * Connects SubAddOnFragment's three view fields to views found under the source view and clears
 * them again on unbind. The constructor looks up each view by id, passing a description string and
 * the expected class. unbind nulls the stored target before the fields.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.google.android.gms.common.api.internal.zamCircularRevealHelper$Strategy;
import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;
import unnamed.BindingMessages;

public class SubAddOnFragment_ViewBinding implements Unbinder {
  public SubAddOnFragment target;

  public SubAddOnFragment_ViewBinding(SubAddOnFragment target, View source) {
    this.target = target;

    target.mAddOnListView = ViewFinder.findRequiredViewAsType(source, R.id.elv_add_on_list, zamCircularRevealHelper$Strategy.onAttachEquals(), ExpandableListView.class);
    target.mListErrorLayout = ViewFinder.findRequiredViewAsType(source, R.id.list_error_layout, zamCircularRevealHelper$Strategy.qGetFile(), LinearLayout.class);
    target.mRefresh = ViewFinder.findRequiredViewAsType(source, R.id.refresh, zamCircularRevealHelper$Strategy.rA(), LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubAddOnFragment target = this.target;
    if (target == null) throw new IllegalStateException(BindingMessages.unbindError());
    // Cleared before the fields are reset, so the null check above throws IllegalStateException on
    // any second unbind call.
    this.target = null;

    target.mAddOnListView = null;
    target.mListErrorLayout = null;
    target.mRefresh = null;
  }
}
