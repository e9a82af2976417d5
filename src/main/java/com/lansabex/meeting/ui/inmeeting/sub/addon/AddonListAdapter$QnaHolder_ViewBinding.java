/*
 * Binds the message, info and status text views of a QnA row into a QnaHolder, looking each one up
 * by id and class through ViewFinder. unbind clears them again and throws if it is run a second
 * time.
 */
package com.lansabex.meeting.ui.inmeeting.sub.addon;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.firebase.installations.interop.R$colormz0$a;

import unnamed.ViewFinder;
import unnamed.l2$dObjectMapper;

public class AddonListAdapter$QnaHolder_ViewBinding implements Unbinder {
    public AddonListAdapter.QnaHolder target;

    public AddonListAdapter$QnaHolder_ViewBinding(AddonListAdapter.QnaHolder target, View source) {
        this.target = target;

        // The third argument of each lookup comes from a call on R$colormz0$a, and the result
        // arrives already typed as TextView.
        target.mQnaMsg = ViewFinder.findViewAsType(source, R.id.tvQnaMsg, R$colormz0$a.onItemClickRemoveAll(), TextView.class);
        target.mQnaInfo = ViewFinder.findViewAsType(source, R.id.tvQnaInfo, R$colormz0$a.aSetReqDrawData(), TextView.class);
        target.mQnaStatus = ViewFinder.findViewAsType(source, R.id.tvQnaStatus, R$colormz0$a.bN(), TextView.class);
    }

    @Override
    public void unbind() {
        AddonListAdapter.QnaHolder target = this.target;
        // A null target means this binding was already unbound.
        if (target == null) throw new IllegalStateException(l2$dObjectMapper.disposeWriteNumber());
        this.target = null;

        target.mQnaMsg = null;
        target.mQnaInfo = null;
        target.mQnaStatus = null;
    }
}
