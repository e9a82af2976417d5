/*
 * Fills the three view fields of a SelectedMemberHolder by looking up each id in the source view,
 * and clears them again on unbind. The stored target is the only state, so the constructor must
 * run before unbind, and a second unbind fails because the first has already nulled the target.
 */
package com.lansabex.meeting.outmeeting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.firebase.components.AbstractComponentContainerWriteHandler;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import unnamed.BindingMessages;
import unnamed.ViewFinder;

public class SelectedMemberAdapter$SelectedMemberHolder_ViewBinding implements Unbinder {
  public SelectedMemberAdapter.SelectedMemberHolder target;

  public SelectedMemberAdapter$SelectedMemberHolder_ViewBinding(SelectedMemberAdapter.SelectedMemberHolder target,
      View source) {
    this.target = target;

    target.mTvName = ViewFinder.findView(source, R.id.tv_name, AbstractComponentContainerWriteHandler.onTouchMethod(), TextView.class);
    target.mIvProfileImg = ViewFinder.findView(source, R.id.iv_profile_img, AbstractComponentContainerWriteHandler.aHasOneof(), CachedImageView.class);
    target.mIvDeleteBtn = ViewFinder.findView(source, R.id.iv_delete_btn, AbstractComponentContainerWriteHandler.bAddNotice(), ImageView.class);
  }

  @Override
  public void unbind() {
    SelectedMemberAdapter.SelectedMemberHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) { throw new IllegalStateException(BindingMessages.getMessage()); }
    this.target = null;

    target.mTvName = null;
    target.mIvProfileImg = null;
    target.mIvDeleteBtn = null;
  }
}
