/*
 * Looks up the seven child views of a video-conference list row, assigns them to the holder and
 * releases them again on unbind(). The first four ids are unmasked with keys[5] ^ keys[4], while
 * the last three come directly from R.id constants with literal field descriptions. All seven
 * lookups go through Utils, which throws when a view is missing or has the wrong type.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.firebase.installations.interop.R$colormz0$a;
import com.lansabex.meeting.common.CharacterWrapTextView;
import com.lansabex.sdsmeeting.R;

import unnamed.BindingMessages;
import butterknife.internal.Utils;

/**
 * Unbinder for VcListViewHolder; the constructor fills the holder's seven view fields and unbind()
 * clears them again.
 */
public class VcListViewHolder_ViewBinding implements Unbinder {
    public VcListViewHolder target;

    public VcListViewHolder_ViewBinding(VcListViewHolder vcListViewHolder, View view) {
        // View ids are stored masked; the last two entries form the XOR key.
        int[] keys = {1843706850, 1843706851, 1843707788, 1843707582, 925549059, 633829422};
        this.target = vcListViewHolder;

        // The fourth argument names the expected class, so a view of another type fails here and
        // not later at its first use.
        vcListViewHolder.mVcIcon = Utils.findRequiredViewAsType(view, keys[0] ^ (keys[5] ^ keys[4]), R$colormz0$a.isConnectingCreateFromParcel(), ImageView.class);
        vcListViewHolder.mVcAbsent = Utils.findRequiredViewAsType(view, keys[1] ^ (keys[5] ^ keys[4]), R$colormz0$a.maybeSignInParsePartialFrom(), ImageView.class);
        vcListViewHolder.mVcInfo = Utils.findRequiredViewAsType(view, keys[2] ^ (keys[5] ^ keys[4]), R$colormz0$a.maybeSignOutSetIsVideoPref(), CharacterWrapTextView.class);
        vcListViewHolder.mDisconnect = Utils.findRequiredViewAsType(view, keys[3] ^ (keys[5] ^ keys[4]), R$colormz0$a.zawValueOf(), TextView.class);
        // The quoted description is what appears in the exception when tv_connect is absent from
        // the row layout.
        vcListViewHolder.mConnect = Utils.findRequiredViewAsType(view, R.id.tv_connect, "field 'mConnect'", TextView.class);
        vcListViewHolder.mLayout = Utils.findRequiredViewAsType(view, R.id.tv_layout, "field 'mLayout'", TextView.class);
        // findRequiredView does no cast, so mConnectionControl receives a plain View.
        vcListViewHolder.mConnectionControl = Utils.findRequiredView(view, R.id.rl_connection_control, "field 'mConnectionControl'");
    }

    @Override
    public void unbind() {

        VcListViewHolder vcListViewHolder = target;

        if (vcListViewHolder == null) {
            // Thrown on a second unbind() because target is already null by then.
            throw new IllegalStateException(BindingMessages.alreadyCleared());
        }

        target = null;

        vcListViewHolder.mVcIcon = null;
        vcListViewHolder.mVcAbsent = null;
        vcListViewHolder.mVcInfo = null;
        vcListViewHolder.mDisconnect = null;
        vcListViewHolder.mConnect = null;
        vcListViewHolder.mLayout = null;
        vcListViewHolder.mConnectionControl = null;
    }
}
