/*
 * Gives typed access to the views of the meeting_message_area layout, whose root must be a
 * LinearLayout. inflate builds the tree, bind looks up eight required child views by id and passes
 * them with the root to the constructor, and getRoot returns that root. A missing id makes bind
 * throw a NullPointerException naming the first absent view; if inflate was asked to attach, the
 * root is already attached by then.
 */
package com.lansabex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansabex.meeting.R;
import com.lansabex.meeting.util.CachedImageView;

public final class MeetingMessageAreaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CachedImageView civBubbleProfile;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivTranscript;

  /**
   * The view with id ll_recording_area must be a ConstraintLayout. bind assigns the lookup result
   * to this type, so any other type throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout llRecordingArea;

  @NonNull
  public final RelativeLayout rlChatBubbleArea;

  @NonNull
  public final TextView tvChatCount;

  @NonNull
  public final TextView tvChatMessage;

  @NonNull
  public final TextView tvRecordingMessage;

  /**
   * Stores the references without checks; bind calls it only once all eight views have been found.
   */
  public MeetingMessageAreaBinding(@NonNull LinearLayout rootView,
      @NonNull CachedImageView civBubbleProfile, @NonNull ImageView ivRecord,
      @NonNull ImageView ivTranscript, @NonNull ConstraintLayout llRecordingArea,
      @NonNull RelativeLayout rlChatBubbleArea, @NonNull TextView tvChatCount,
      @NonNull TextView tvChatMessage, @NonNull TextView tvRecordingMessage) {
    this.rootView = rootView;
    this.civBubbleProfile = civBubbleProfile;
    this.ivRecord = ivRecord;
    this.ivTranscript = ivTranscript;
    this.llRecordingArea = llRecordingArea;
    this.rlChatBubbleArea = rlChatBubbleArea;
    this.tvChatCount = tvChatCount;
    this.tvChatMessage = tvChatMessage;
    this.tvRecordingMessage = tvRecordingMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingMessageAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingMessageAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams. Attachment is done separately below, so
    // the returned root is always this layout's LinearLayout.
    View root = inflater.inflate(R.layout.meeting_message_area, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingMessageAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, and id is set before each one. A break
      // therefore leaves id holding the view that was not found, e.g. R.id.iv_transcript when only
      // that view is absent.
      id = R.id.civ_bubble_profile;
      CachedImageView civBubbleProfile = ViewBindings.findChildViewById(rootView, id);
      if (civBubbleProfile == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_transcript;
      ImageView ivTranscript = ViewBindings.findChildViewById(rootView, id);
      if (ivTranscript == null) {
        break missingId;
      }

      id = R.id.ll_recording_area;
      ConstraintLayout llRecordingArea = ViewBindings.findChildViewById(rootView, id);
      if (llRecordingArea == null) {
        break missingId;
      }

      id = R.id.rl_chat_bubble_area;
      RelativeLayout rlChatBubbleArea = ViewBindings.findChildViewById(rootView, id);
      if (rlChatBubbleArea == null) {
        break missingId;
      }

      id = R.id.tv_chat_count;
      TextView tvChatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvChatCount == null) {
        break missingId;
      }

      id = R.id.tv_chat_message;
      TextView tvChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMessage == null) {
        break missingId;
      }

      id = R.id.tv_recording_message;
      TextView tvRecordingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingMessage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new MeetingMessageAreaBinding((LinearLayout) rootView, civBubbleProfile, ivRecord,
          ivTranscript, llRecordingArea, rlChatBubbleArea, tvChatCount, tvChatMessage,
          tvRecordingMessage);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/tv_chat_count
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
