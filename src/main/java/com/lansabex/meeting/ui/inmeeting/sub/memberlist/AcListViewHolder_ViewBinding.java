/*
 * Binds an AcListViewHolder to its three row views by id and clears them again on unbind. unbind
 * may be called once; a second call finds target null and throws IllegalStateException.
 */
package com.lansabex.meeting.ui.inmeeting.sub.memberlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.firebase.installations.interop.R$colormz0$a;
import com.google.gson.internal.bind.TypeAdapters$3ViewHighlighter$OverlayHighlighter$1;
import com.lansabex.meeting.R;
import com.lansabex.meeting.ui.inmeeting.main.document.widget.CharacterWrapTextView;

import unnamed.ErrorMessages;
import unnamed.ViewFinder;

public class AcListViewHolder_ViewBinding implements Unbinder {
  public AcListViewHolder target;

  public AcListViewHolder_ViewBinding(AcListViewHolder target, View source) {
    this.target = target;

    // Each lookup names the layout id, a label string and the class of the holder field that it
    // fills.
    target.mAcIcon = ViewFinder.findViewAsType(source, R.id.ac_icon, TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmGet$mProfileInitialNativeGetColumnType(), ImageView.class);
    target.mAcInfo = ViewFinder.findViewAsType(source, R.id.ac_name, TypeAdapters$3ViewHighlighter$OverlayHighlighter$1.realmGet$mProfileUrlGetTitle(), CharacterWrapTextView.class);
    target.mDisconnect = ViewFinder.findViewAsType(source, R.id.ac_disconnect, R$colormz0$a.zawValueOf(), TextView.class);
  }

  @Override
  public void unbind() {
    AcListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException(ErrorMessages.alreadyUnboundMessage());
    // Clearing this.target before the fields is what lets the check above reject a repeated
    // unbind.
    this.target = null;

    target.mAcIcon = null;
    target.mAcInfo = null;
    target.mDisconnect = null;
  }
}
