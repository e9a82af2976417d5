/*
 * Binds and releases the three views of VoipMemberViewHolder. Ids are unmasked with keys[4] ^
 * keys[3], and the description accessors match those used for the same views in
 * VoipClientMemberViewHolder_ViewBinding, so both kinds of row report a missing view the same way.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.firebase.components.AbstractComponentContainerWriteHandler;
import com.lansabex.meeting.common.CharacterWrapTextView;

import unnamed.BindingMessages;
import butterknife.internal.Utils;

public class VoipMemberViewHolder_ViewBinding implements Unbinder {
    public VoipMemberViewHolder target;

    public VoipMemberViewHolder_ViewBinding(VoipMemberViewHolder voipMemberViewHolder, View view) {
        // View ids are stored masked; the last two entries form the XOR key.
        int[] keys = {1737854454, 1737854449, 1737853249, 366628543, 222742100};
        this.target = voipMemberViewHolder;

        // Throws before assigning if the view is missing, which leaves the later fields null.
        voipMemberViewHolder.mName = Utils.findRequiredViewAsType(view, keys[0] ^ (keys[4] ^ keys[3]), AbstractComponentContainerWriteHandler.setGetStartX(), CharacterWrapTextView.class);

        voipMemberViewHolder.mDeptOrEmail = Utils.findRequiredViewAsType(view, keys[1] ^ (keys[4] ^ keys[3]), AbstractComponentContainerWriteHandler.typeWrite(), CharacterWrapTextView.class);

        voipMemberViewHolder.mMic = Utils.findRequiredViewAsType(view, keys[2] ^ (keys[4] ^ keys[3]), AbstractComponentContainerWriteHandler.onClickSerialize(), ImageView.class);
    }

    @Override
    public void unbind() {

        VoipMemberViewHolder targetViewHolder = target;

        if (targetViewHolder == null) {
            // A second unbind() throws here, because target was cleared on the first.
            throw new IllegalStateException(BindingMessages.alreadyCleared());
        }

        target = null;

        targetViewHolder.mName = null;
        targetViewHolder.mDeptOrEmail = null;
        targetViewHolder.mMic = null;
    }
}
