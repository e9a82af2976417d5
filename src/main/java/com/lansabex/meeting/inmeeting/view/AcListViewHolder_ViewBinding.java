/*
 * Fills and clears the three view fields of an AcListViewHolder. The constructor looks up each id
 * in the source view with the expected widget type. unbind nulls those fields so the holder stops
 * referencing the views.
 */
package com.lansabex.meeting.inmeeting.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.meeting.common.CharacterWrapTextView;
import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;

public class AcListViewHolder_ViewBinding implements Unbinder {
  public AcListViewHolder target;

  public AcListViewHolder_ViewBinding(AcListViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the name of the field it fills; all three ids must be present in source.
    target.mAcIcon = ViewFinder.findRequiredView(source, R.id.iv_ac_icon, "field 'mAcIcon'", ImageView.class);
    target.mAcInfo = ViewFinder.findRequiredView(source, R.id.tv_ac_info, "field 'mAcInfo'", CharacterWrapTextView.class);
    target.mDisconnect = ViewFinder.findRequiredView(source, R.id.tv_disconnect, "field 'mDisconnect'", TextView.class);
  }

  @Override
  public void unbind() {
    AcListViewHolder target = this.target;
    // unbind can succeed only once: target is cleared first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAcIcon = null;
    target.mAcInfo = null;
    target.mDisconnect = null;
  }
}
