/*
 * Assigns the thirteen views of a participant row to a VoipClientMemberViewHolder and clears them
 * on unbind(). Twelve ids are unmasked from the keys table with keys[13] ^ keys[12], each paired
 * with a description from AbstractComponentContainerWriteHandler, while the mobile icon uses its
 * R.id constant directly. Lookups run in table order, so the first missing view aborts the
 * constructor and leaves the later fields unset. VoipMemberViewHolder_ViewBinding reuses the same
 * description accessors for the name, department-or-email and mic views.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.firebase.components.AbstractComponentContainerWriteHandler;
import com.lansabex.meeting.common.CharacterWrapTextView;
import com.lansabex.meeting.util.CachedImageView;
import com.lansabex.sdsmeeting.R;

import unnamed.BindingMessages;
import butterknife.internal.Utils;

/**
 * Unbinder for VoipClientMemberViewHolder; it sets and clears all thirteen of the holder's view
 * fields.
 */
public class VoipClientMemberViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind(); the null check in unbind() depends on this.
     */
    public VoipClientMemberViewHolder target;

    public VoipClientMemberViewHolder_ViewBinding(VoipClientMemberViewHolder voipClientMemberViewHolder, View view) {
        // View ids are stored masked; the last two entries form the XOR key.
        int[] keys = {1905338137, 1905337814, 1905336675, 1905336676, 1905337816, 1905337812, 1905338138, 1905337819,
                1905338134, 1905337815, 1905336673, 1905336672, 616802699, 710643189};
        this.target = voipClientMemberViewHolder;

        // Each keys entry before the last two maps to exactly one field, so adding a view means
        // inserting its masked id ahead of the two key entries and shifting the key indices to
        // match.
        voipClientMemberViewHolder.mItemFrame = Utils.findRequiredViewAsType(view, keys[0] ^ (keys[13] ^ keys[12]), AbstractComponentContainerWriteHandler.setOnAttachedToWindow(), RelativeLayout.class);

        // mImage is typed as CachedImageView, so a plain ImageView at this id fails the cast check
        // and throws.
        voipClientMemberViewHolder.mImage = Utils.findRequiredViewAsType(view, keys[1] ^ (keys[13] ^ keys[12]), AbstractComponentContainerWriteHandler.setE(), CachedImageView.class);

        voipClientMemberViewHolder.mName = Utils.findRequiredViewAsType(view, keys[2] ^ (keys[13] ^ keys[12]), AbstractComponentContainerWriteHandler.setGetStartX(), CharacterWrapTextView.class);

        voipClientMemberViewHolder.mDeptOrEmail = Utils.findRequiredViewAsType(view, keys[3] ^ (keys[13] ^ keys[12]), AbstractComponentContainerWriteHandler.typeWrite(), CharacterWrapTextView.class);

        voipClientMemberViewHolder.mCamera = Utils.findRequiredViewAsType(view, keys[4] ^ (keys[13] ^ keys[12]), AbstractComponentContainerWriteHandler.gF(), ImageView.class);

        voipClientMemberViewHolder.mMic = Utils.findRequiredViewAsType(view, keys[5] ^ (keys[13] ^ keys[12]), AbstractComponentContainerWriteHandler.onClickSerialize(), ImageView.class);

        voipClientMemberViewHolder.mAbsentIconFrame = Utils.findRequiredViewAsType(view, keys[6] ^ (keys[13] ^ keys[12]), AbstractComponentContainerWriteHandler.getFormatInstanceSetBasic(), RelativeLayout.class);

        voipClientMemberViewHolder.mAbsent = Utils.findRequiredViewAsType(view, keys[7] ^ (keys[13] ^ keys[12]), AbstractComponentContainerWriteHandler.getFormatInstanceGetRejectType(), ImageView.class);

        voipClientMemberViewHolder.mLeftIconFrame = Utils.findRequiredViewAsType(view, keys[8] ^ (keys[13] ^ keys[12]), AbstractComponentContainerWriteHandler.zaaAddOrTally(), RelativeLayout.class);

        voipClientMemberViewHolder.mLeft = Utils.findRequiredViewAsType(view, keys[9] ^ (keys[13] ^ keys[12]), AbstractComponentContainerWriteHandler.aGetMetadata(), ImageView.class);

        voipClientMemberViewHolder.mRoleChairman = Utils.findRequiredViewAsType(view, keys[10] ^ (keys[13] ^ keys[12]), AbstractComponentContainerWriteHandler.bApplyMaskPenaltyRule1Internal(), TextView.class);

        voipClientMemberViewHolder.mPresenting = Utils.findRequiredViewAsType(view, keys[11] ^ (keys[13] ^ keys[12]), AbstractComponentContainerWriteHandler.aDistance(), TextView.class);

        // Bound last and without masking; its literal description is what the exception shows if
        // iv_participant_list_mobile is missing.
        voipClientMemberViewHolder.mMobileImage = Utils.findRequiredViewAsType(view, R.id.iv_participant_list_mobile, "field 'mMobileImage'", ImageView.class);
    }

    @Override
    public void unbind() {

        VoipClientMemberViewHolder targetViewHolder = target;

        if (targetViewHolder == null) {
            // Guards against a second unbind(), because target is nulled on the first call.
            throw new IllegalStateException(BindingMessages.alreadyCleared());
        }

        target = null;

        // All thirteen fields are reset, including mMobileImage, which is bound separately in the
        // constructor.
        targetViewHolder.mItemFrame = null;
        targetViewHolder.mImage = null;
        targetViewHolder.mName = null;
        targetViewHolder.mDeptOrEmail = null;
        targetViewHolder.mCamera = null;
        targetViewHolder.mMic = null;
        targetViewHolder.mAbsentIconFrame = null;
        targetViewHolder.mAbsent = null;
        targetViewHolder.mLeftIconFrame = null;
        targetViewHolder.mLeft = null;
        targetViewHolder.mRoleChairman = null;
        targetViewHolder.mPresenting = null;
        targetViewHolder.mMobileImage = null;
    }
}
