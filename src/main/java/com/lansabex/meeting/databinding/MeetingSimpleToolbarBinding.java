/*
 * Gives typed access to the meeting_simple_toolbar layout, whose root must be a RelativeLayout
 * holding views with ids btn_exit and rl_top_menu. inflate builds the tree and calls bind, which
 * finds both views and stores them with the root. If either is absent, bind throws a
 * NullPointerException naming it, checking btn_exit first.
 */
package com.lansabex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansabex.meeting.R;

public final class MeetingSimpleToolbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnExit;

  @NonNull
  public final RelativeLayout rlTopMenu;

  public MeetingSimpleToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnExit, @NonNull RelativeLayout rlTopMenu) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.rlTopMenu = rlTopMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingSimpleToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so the returned view is always the
    // layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.meeting_simple_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingSimpleToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If btn_exit is missing, id stays R.id.btn_exit and rl_top_menu is never looked up.
      id = R.id.btn_exit;
      ImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.rl_top_menu;
      RelativeLayout rlTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlTopMenu == null) {
        break missingId;
      }

      // Both lookups found a view. The root is cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new MeetingSimpleToolbarBinding((RelativeLayout) rootView, btnExit, rlTopMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
