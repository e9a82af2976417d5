/*
 * Connects the status views of one member row to the fields of
 * SubMemberListAdapter.MemberListViewHolder, and releases them later. The constructor looks up
 * each view under source by layout id, passing a label string and the class the field expects. It
 * covers frames, the profile picture and initial, name lines, and the media, role and hand-raise
 * markers. unbind drops target first, so it can run only once, and then sets the view fields it
 * lists to null.
 */
package com.lansabex.meeting.ui.inmeeting.sub.memberlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.firebase.components.AbstractComponentContainerWriteHandler;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;
import com.lansabex.meeting.R;
import com.lansabex.meeting.ui.inmeeting.main.document.widget.CharacterWrapTextView;
import com.lansabex.meeting.ui.util.CachedImageView;

import unnamed.ErrorMessages;
import unnamed.ViewFinder;

public class SubMemberListAdapter$MemberListViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled at the start of unbind.
   */
  public SubMemberListAdapter.MemberListViewHolder target;

  public SubMemberListAdapter$MemberListViewHolder_ViewBinding(
      SubMemberListAdapter.MemberListViewHolder target, View source) {
    this.target = target;

    // Frames are bound as RelativeLayout: the row frame here, then the icon container, and later
    // the absent and left icon frames, each followed by the ImageView bound from the matching id.
    target.mItemFrame = ViewFinder.findViewAsType(source, R.id.member_frame, AbstractComponentContainerWriteHandler.setOnAttachedToWindow(), RelativeLayout.class);
    target.mIconFrame = ViewFinder.findViewAsType(source, R.id.icon_container_frame, TypeAdapters$6Fragment$SavedState.realmGet$mTitleAddOnConnectionFailedListener(), RelativeLayout.class);
    // The profile picture uses CachedImageView, while the mobile marker bound next is a plain
    // ImageView.
    target.mImage = ViewFinder.findViewAsType(source, R.id.profile_image, AbstractComponentContainerWriteHandler.setE(), CachedImageView.class);
    target.mMobileImage = ViewFinder.findViewAsType(source, R.id.mobile_image, TypeAdapters$6Fragment$SavedState.realmSet$mArticleNoIsOctal(), ImageView.class);
    target.mInitial = ViewFinder.findViewAsType(source, R.id.initial, TypeAdapters$6Fragment$SavedState.realmSet$mContentAsToken(), TextView.class);
    // The name and department-or-e-mail lines use CharacterWrapTextView, as the empty-state and
    // session rows in this package do.
    target.mName = ViewFinder.findViewAsType(source, R.id.eng_name, AbstractComponentContainerWriteHandler.setGetStartX(), CharacterWrapTextView.class);
    target.mDeptOrEmail = ViewFinder.findViewAsType(source, R.id.internal_info, AbstractComponentContainerWriteHandler.typeWrite(), CharacterWrapTextView.class);
    // Camera, mic and pin are plain ImageView fields, bound one after another.
    target.mCamera = ViewFinder.findViewAsType(source, R.id.camera, AbstractComponentContainerWriteHandler.gF(), ImageView.class);
    target.mMic = ViewFinder.findViewAsType(source, R.id.mic, AbstractComponentContainerWriteHandler.onClickSerialize(), ImageView.class);
    target.mPin = ViewFinder.findViewAsType(source, R.id.pin, TypeAdapters$6Fragment$SavedState.realmSet$mRegDateHasExperimentalMapKey(), ImageView.class);
    target.mAbsentIconFrame = ViewFinder.findViewAsType(source, R.id.absent_icon_frame, AbstractComponentContainerWriteHandler.getFormatInstanceSetBasic(), RelativeLayout.class);
    target.mAbsent = ViewFinder.findViewAsType(source, R.id.absent, AbstractComponentContainerWriteHandler.getFormatInstanceGetRejectType(), ImageView.class);
    target.mLeftIconFrame = ViewFinder.findViewAsType(source, R.id.left_icon_frame, AbstractComponentContainerWriteHandler.zaaAddOrTally(), RelativeLayout.class);
    target.mLeft = ViewFinder.findViewAsType(source, R.id.left, AbstractComponentContainerWriteHandler.aGetMetadata(), ImageView.class);
    // The chairman-role and presenting marks are TextView fields, unlike the image-based icons
    // around them.
    target.mRoleChairman = ViewFinder.findViewAsType(source, R.id.role_chairman, AbstractComponentContainerWriteHandler.bApplyMaskPenaltyRule1Internal(), TextView.class);
    target.mPresenting = ViewFinder.findViewAsType(source, R.id.presenting, AbstractComponentContainerWriteHandler.aDistance(), TextView.class);
    // Three hand-raise views follow: two ImageView fields and one TextView, the last bound from
    // the handssortup id.
    target.mHandsUp = ViewFinder.findViewAsType(source, R.id.handsup, TypeAdapters$6Fragment$SavedState.realmSet$mTitleGetDecimalValue(), ImageView.class);
    target.mHandsCircleUp = ViewFinder.findViewAsType(source, R.id.handscircleup, TypeAdapters$6Fragment$SavedState.setArticleNoNewDrawable(), ImageView.class);
    target.mHandsSort = ViewFinder.findViewAsType(source, R.id.handssortup, TypeAdapters$6Fragment$SavedState.setContentE(), TextView.class);
  }

  @Override
  public void unbind() {
    SubMemberListAdapter.MemberListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException(ErrorMessages.alreadyUnboundMessage());
    // With target nulled before the fields below are cleared, a repeated unbind stops at the check
    // above with IllegalStateException.
    this.target = null;

    // Setting these references to null means the holder no longer points at the row's views once
    // it is unbound.
    target.mItemFrame = null;
    target.mIconFrame = null;
    target.mImage = null;
    target.mMobileImage = null;
    target.mName = null;
    target.mDeptOrEmail = null;
    target.mCamera = null;
    target.mMic = null;
    target.mPin = null;
    target.mAbsentIconFrame = null;
    target.mAbsent = null;
    target.mLeftIconFrame = null;
    target.mLeft = null;
    target.mRoleChairman = null;
    target.mPresenting = null;
    target.mHandsUp = null;
    target.mHandsCircleUp = null;
    target.mHandsSort = null;
  }
}
