/*
 * Fills the bound view fields of a VoipModeProfileView and clears them again. The constructor
 * finds each required child by id under source and stores it in the matching field of target,
 * typed to that field's class. unbind nulls the same seven fields and drops target.
 */
package com.lansabex.meeting.ui.inmeeting.main.voicemode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;
import com.lansabex.meeting.R;
import com.lansabex.meeting.util.CachedImageView;

import unnamed.ViewFinder;
import unnamed.StringResources;
import unnamed.ResourceIds;

public class VoipModeProfileView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value marks the binding as already
   * released.
   */
  public VoipModeProfileView target;

  public VoipModeProfileView_ViewBinding(VoipModeProfileView target, View source) {
    this.target = target;

    // Each lookup passes the root view, the id, a label from a helper and the class the result is
    // stored as.
    target.mNameView = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, ResourceIds.nameViewField(), TextView.class);
    target.mInfoView = ViewFinder.findRequiredViewAsType(source, R.id.tv_info, ResourceIds.infoViewField(), TextView.class);
    target.mSpeakingGuideView = ViewFinder.findRequiredViewAsType(source, R.id.ll_speaking_mode, ResourceIds.speakingGuideViewField(), LinearLayout.class);
    target.mEmptyActiveSpeakerView = ViewFinder.findRequiredViewAsType(source, R.id.iv_profile_background, ResourceIds.emptyActiveSpeakerViewField(), ImageView.class);
    target.mActiveSpeakerGreenBgView = ViewFinder.findRequiredViewAsType(source, R.id.iv_active_speaker_bg, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeNumberAValue(), ImageView.class);
    target.mActiveSpeakerProfileImageView = ViewFinder.findRequiredViewAsType(source, R.id.iv_active_speaker_profile, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeRawB(), CachedImageView.class);
    target.mSpeakingGuideTestView = ViewFinder.findRequiredViewAsType(source, R.id.tv_speaking_mode, AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeRawE(), TextView.class);
  }

  @Override
  public void unbind() {
    VoipModeProfileView target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException(StringResources.unbindErrorMessage());
    this.target = null;

    target.mNameView = null;
    target.mInfoView = null;
    target.mSpeakingGuideView = null;
    target.mEmptyActiveSpeakerView = null;
    target.mActiveSpeakerGreenBgView = null;
    target.mActiveSpeakerProfileImageView = null;
    target.mSpeakingGuideTestView = null;
  }
}
