/*
 * Gives typed access to the views of the meeting_main_toolbar layout. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up twenty-three required child views by
 * id. bind then passes those views, with the root, to the constructor. The resulting object holds
 * only final references and no other state, and each call to bind builds a new instance for the
 * tree it is given. bind throws a NullPointerException naming the first id it cannot find, so the
 * layout and this class must agree on every id and view type.
 */
package com.lansabex.meeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansabex.meeting.R;
import com.lansabex.meeting.common.CustomNameEllipsizeTextView;
import com.lansabex.meeting.inmeeting.view.CircleFillView;
import com.lansabex.meeting.inmeeting.view.DocNavigateView;
import com.lansabex.meeting.inmeeting.view.MeetingMessageArea;
import com.lansabex.meeting.inmeeting.view.SttMessageView;

public final class MeetingMainToolbarBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBluetooth;

  @NonNull
  public final ImageButton btnChangeCamera;

  @NonNull
  public final ImageButton btnDraw;

  @NonNull
  public final ImageButton btnEarphone;

  @NonNull
  public final ImageButton btnExit;

  @NonNull
  public final ImageButton btnFullScreen;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final ImageButton btnSettingVirtualBackground;

  @NonNull
  public final ImageButton btnToggleCamera;

  /**
   * Unlike the other btn fields, this one is typed CircleFillView. The lookup in bind is cast at
   * assignment, so a different view type under btn_toggle_mic makes bind fail with a
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final CircleFillView btnToggleMic;

  @NonNull
  public final ImageButton btnToggleSound;

  @NonNull
  public final ImageButton btnVideoViewMode;

  @NonNull
  public final DocNavigateView docNavigateView;

  @NonNull
  public final ImageButton ibPageLeft;

  @NonNull
  public final ImageButton ibPageRight;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llCenterButtonArea;

  @NonNull
  public final LinearLayout llTopMenu;

  @NonNull
  public final MeetingMessageArea meetingMessageArea;

  @NonNull
  public final RelativeLayout rlBottomMenu;

  @NonNull
  public final RelativeLayout rlPageButtonArea;

  @NonNull
  public final SttMessageView sttMsgTextView;

  @NonNull
  public final CustomNameEllipsizeTextView txTitle;

  /**
   * Stores each reference as given, with no null or type checks. In this file only bind calls it,
   * and only after every lookup has succeeded, so a direct caller must supply a complete, matching
   * set of views.
   */
  public MeetingMainToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnBluetooth, @NonNull ImageButton btnChangeCamera,
      @NonNull ImageButton btnDraw, @NonNull ImageButton btnEarphone, @NonNull ImageButton btnExit,
      @NonNull ImageButton btnFullScreen, @NonNull ImageButton btnMore,
      @NonNull ImageButton btnSettingVirtualBackground, @NonNull ImageButton btnToggleCamera,
      @NonNull CircleFillView btnToggleMic, @NonNull ImageButton btnToggleSound,
      @NonNull ImageButton btnVideoViewMode, @NonNull DocNavigateView docNavigateView,
      @NonNull ImageButton ibPageLeft, @NonNull ImageButton ibPageRight,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llCenterButtonArea,
      @NonNull LinearLayout llTopMenu, @NonNull MeetingMessageArea meetingMessageArea,
      @NonNull RelativeLayout rlBottomMenu, @NonNull RelativeLayout rlPageButtonArea,
      @NonNull SttMessageView sttMsgTextView, @NonNull CustomNameEllipsizeTextView txTitle) {
    this.rootView = rootView;
    this.btnBluetooth = btnBluetooth;
    this.btnChangeCamera = btnChangeCamera;
    this.btnDraw = btnDraw;
    this.btnEarphone = btnEarphone;
    this.btnExit = btnExit;
    this.btnFullScreen = btnFullScreen;
    this.btnMore = btnMore;
    this.btnSettingVirtualBackground = btnSettingVirtualBackground;
    this.btnToggleCamera = btnToggleCamera;
    this.btnToggleMic = btnToggleMic;
    this.btnToggleSound = btnToggleSound;
    this.btnVideoViewMode = btnVideoViewMode;
    this.docNavigateView = docNavigateView;
    this.ibPageLeft = ibPageLeft;
    this.ibPageRight = ibPageRight;
    this.llCamera = llCamera;
    this.llCenterButtonArea = llCenterButtonArea;
    this.llTopMenu = llTopMenu;
    this.meetingMessageArea = meetingMessageArea;
    this.rlBottomMenu = rlBottomMenu;
    this.rlPageButtonArea = rlPageButtonArea;
    this.sttMsgTextView = sttMsgTextView;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no LayoutParams from a container until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build LayoutParams for the root from it, and always
    // attaches false. Attachment is done by hand below, so root stays the layout's own top view
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.meeting_main_toolbar, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so when an id is missing the root is already added to
    // parent by the time bind throws.
    return bind(root);
  }

  @NonNull
  public static MeetingMainToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup assigns id first, so when a break fires, id still names the view just
      // searched. Lookups run in field order, so with several views missing only the first is
      // reported, e.g. btn_bluetooth before btn_draw.
      id = R.id.btn_bluetooth;
      // findChildViewById searches below rootView and returns null when no view there has this id.
      // The result type is inferred from the local variable it is assigned to.
      ImageButton btnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetooth == null) {
        break missingId;
      }

      id = R.id.btn_change_camera;
      ImageButton btnChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeCamera == null) {
        break missingId;
      }

      id = R.id.btn_draw;
      ImageButton btnDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnDraw == null) {
        break missingId;
      }

      id = R.id.btn_earphone;
      ImageButton btnEarphone = ViewBindings.findChildViewById(rootView, id);
      if (btnEarphone == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_full_screen;
      ImageButton btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_setting_virtual_background;
      ImageButton btnSettingVirtualBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingVirtualBackground == null) {
        break missingId;
      }

      id = R.id.btn_toggle_camera;
      ImageButton btnToggleCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleCamera == null) {
        break missingId;
      }

      id = R.id.btn_toggle_mic;
      CircleFillView btnToggleMic = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleMic == null) {
        break missingId;
      }

      id = R.id.btn_toggle_sound;
      ImageButton btnToggleSound = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleSound == null) {
        break missingId;
      }

      id = R.id.btn_video_view_mode;
      ImageButton btnVideoViewMode = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoViewMode == null) {
        break missingId;
      }

      id = R.id.doc_navigate_view;
      DocNavigateView docNavigateView = ViewBindings.findChildViewById(rootView, id);
      if (docNavigateView == null) {
        break missingId;
      }

      id = R.id.ib_page_left;
      ImageButton ibPageLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibPageLeft == null) {
        break missingId;
      }

      id = R.id.ib_page_right;
      ImageButton ibPageRight = ViewBindings.findChildViewById(rootView, id);
      if (ibPageRight == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_center_button_area;
      LinearLayout llCenterButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (llCenterButtonArea == null) {
        break missingId;
      }

      id = R.id.ll_top_menu;
      LinearLayout llTopMenu = ViewBindings.findChildViewById(rootView, id);
      if (llTopMenu == null) {
        break missingId;
      }

      id = R.id.meeting_message_area;
      MeetingMessageArea meetingMessageArea = ViewBindings.findChildViewById(rootView, id);
      if (meetingMessageArea == null) {
        break missingId;
      }

      id = R.id.rl_bottom_menu;
      RelativeLayout rlBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomMenu == null) {
        break missingId;
      }

      id = R.id.rl_page_button_area;
      RelativeLayout rlPageButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (rlPageButtonArea == null) {
        break missingId;
      }

      id = R.id.stt_msg_text_view;
      SttMessageView sttMsgTextView = ViewBindings.findChildViewById(rootView, id);
      if (sttMsgTextView == null) {
        break missingId;
      }

      id = R.id.tx_title;
      CustomNameEllipsizeTextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new MeetingMainToolbarBinding((RelativeLayout) rootView, btnBluetooth, btnChangeCamera,
          btnDraw, btnEarphone, btnExit, btnFullScreen, btnMore, btnSettingVirtualBackground,
          btnToggleCamera, btnToggleMic, btnToggleSound, btnVideoViewMode, docNavigateView,
          ibPageLeft, ibPageRight, llCamera, llCenterButtonArea, llTopMenu, meetingMessageArea,
          rlBottomMenu, rlPageButtonArea, sttMsgTextView, txTitle);
    }
    // Example: if only tx_title is absent, every earlier lookup succeeds and id ends as
    // R.id.tx_title. getResourceName turns it into a full name of the form package:id/tx_title for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true, so callers see the
    // failure at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
