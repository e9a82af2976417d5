/*
 * Connects a MemberListViewHolder to the views of a member row. The constructor looks up nineteen
 * views by resource id through ViewFinder and assigns each one to a holder field. unbind can run
 * once: it clears the target reference and sets the holder's view fields to null, so the row's
 * views are no longer reachable through the holder. Calling unbind a second time throws.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.common.CharacterWrapTextView;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;

public class SubMemberListAdapter$MemberListViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder passed to the constructor until unbind runs. Null here means this binding
     * has already been released.
     */
    public SubMemberListAdapter.MemberListViewHolder target;

    public SubMemberListAdapter$MemberListViewHolder_ViewBinding(SubMemberListAdapter.MemberListViewHolder target, View source) {
        this.target = target;
        // The row frame, icon, status icons, role labels and hands-up markers are found under
        // source, the inflated row view. The quoted text names the holder field each id belongs
        // to.
        target.mItemFrame = ViewFinder.findRequiredView(source, R.id.rl_participant_list_item_frame, "field 'mItemFrame'", RelativeLayout.class);
        target.mIconFrame = ViewFinder.findRequiredView(source, R.id.rl_participant_list_icon_frame, "field 'mIconFrame'", RelativeLayout.class);
        target.mImage = ViewFinder.findRequiredView(source, R.id.iv_participant_list_icon, "field 'mImage'", CachedImageView.class);
        target.mMobileImage = ViewFinder.findRequiredView(source, R.id.iv_participant_list_mobile, "field 'mMobileImage'", ImageView.class);
        target.mInitial = ViewFinder.findRequiredView(source, R.id.tv_participant_list_initial, "field 'mInitial'", TextView.class);
        target.mName = ViewFinder.findRequiredView(source, R.id.tv_participant_list_name, "field 'mName'", CharacterWrapTextView.class);
        target.mDeptOrEmail = ViewFinder.findRequiredView(source, R.id.tv_participant_list_dept_or_email, "field 'mDeptOrEmail'", CharacterWrapTextView.class);
        target.mCamera = ViewFinder.findRequiredView(source, R.id.iv_participant_list_camera, "field 'mCamera'", ImageView.class);
        target.mMic = ViewFinder.findRequiredView(source, R.id.iv_participant_list_mic, "field 'mMic'", ImageView.class);
        target.mPin = ViewFinder.findRequiredView(source, R.id.iv_participant_list_pin, "field 'mPin'", ImageView.class);
        target.mAbsentIconFrame = ViewFinder.findRequiredView(source, R.id.rl_participant_list_absent_icon_frame, "field 'mAbsentIconFrame'", RelativeLayout.class);
        target.mAbsent = ViewFinder.findRequiredView(source, R.id.iv_participant_list_absent, "field 'mAbsent'", ImageView.class);
        target.mLeftIconFrame = ViewFinder.findRequiredView(source, R.id.rl_participant_list_left_icon_frame, "field 'mLeftIconFrame'", RelativeLayout.class);
        target.mLeft = ViewFinder.findRequiredView(source, R.id.iv_participant_list_left, "field 'mLeft'", ImageView.class);
        target.mRoleChairman = ViewFinder.findRequiredView(source, R.id.tv_participant_list_role_chairman, "field 'mRoleChairman'", TextView.class);
        target.mPresenting = ViewFinder.findRequiredView(source, R.id.tv_participant_list_presenting, "field 'mPresenting'", TextView.class);
        target.mHandsUp = ViewFinder.findRequiredView(source, R.id.iv_participant_list_handsUp, "field 'mHandsUp'", ImageView.class);
        target.mHandsCircleUp = ViewFinder.findRequiredView(source, R.id.iv_handsup_list_circle, "field 'mHandsCircleUp'", ImageView.class);
        target.mHandsSort = ViewFinder.findRequiredView(source, R.id.tv_participant_list_handsSort, "field 'mHandsSort'", TextView.class);
    }

    @Override
    public void unbind() {
        SubMemberListAdapter.MemberListViewHolder target = this.target;
        // Reading the field into a local first lets the method check and clear it in one pass. A
        // null value means unbind already ran, and the method throws IllegalStateException instead
        // of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before the view fields are nulled, so from here on this binding
        // reports itself as cleared.
        this.target = null;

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
