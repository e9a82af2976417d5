/*
 * Shows a dialog listing mandatory, optional and used permissions, and makes the user either
 * accept or leave. onCreateView inflates the layout, strips the title bar, makes the window
 * background transparent, binds the views through ButterKnife and installs the handlers.
 * Cancelling the dialog or pressing the end button finishes the host activity. The confirm button
 * stores a true flag in SessionManager2's preferences, asks an AccountActivity host to
 * checkNetworkAndStart, then dismisses. onResume picks one of two layouts from the SDK level and
 * refills every text view from string resources each time the fragment resumes, and onDestroy
 * releases the bindings.
 */
package com.lansabex.meeting.web.ui.account;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;

import java.util.Locale;

import unnamed.BaseDialogFragment;
import unnamed.SessionManager2;
import com.lansabex.meeting.outmeeting.view.AccountActivity;

public class PermissionsNoticeFragment extends BaseDialogFragment {
  /**
   * Result of ButterKnife.bind; it stays null until onCreateView runs, which is why onDestroy
   * checks it before unbinding.
   */
  public Unbinder unbinder;

  /**
   * This and the other bound fields are null until ButterKnife.bind runs in onCreateView, and are
   * null again after unbind.
   */
  @BindView(R.id.tv_notice_title)
  public TextView tvNoticeTitle;

  @BindView(R.id.tv_confirm_btn)
  public TextView tvConfirmBtn;

  @BindView(R.id.tv_end_btn)
  public TextView tvEndBtn;

  @BindView(R.id.tv_permission_notice_desc)
  public TextView tvPermissionNoticeDesc;

  @BindView(R.id.tv_mandatory_permissions_title)
  public TextView tvMandatoryPermissionsTitle;

  @BindView(R.id.tv_mandatory_permissions_desc)
  public TextView tvMandatoryPermissionsDesc;

  @BindView(R.id.tv_mandatory_permissions_camera)
  public TextView tvMandatoryPermissionsCamera;

  @BindView(R.id.tv_mandatory_permissions_microphone)
  public TextView tvMandatoryPermissionsMicrophone;

  @BindView(R.id.tv_mandatory_permissions_storage)
  public TextView tvMandatoryPermissionsStorage;

  @BindView(R.id.tv_mandatory_permissions_phone)
  public TextView tvMandatoryPermissionsPhone;

  @BindView(R.id.tv_optional_permissions_title)
  public TextView tvOptionalPermissionsTitle;

  @BindView(R.id.tv_optional_permissions_desc)
  public TextView tvOptionalPermissionsDesc;

  @BindView(R.id.tv_optional_permissions_contacts)
  public TextView tvOptionalPermissionsContacts;

  @BindView(R.id.tv_used_permissions_title)
  public TextView tvUsedPermissionsTitle;

  @BindView(R.id.tv_used_permissions_camera)
  public TextView tvUsedPermissionsCamera;

  @BindView(R.id.tv_used_permissions_microphone)
  public TextView tvUsedPermissionsMicrophone;

  @BindView(R.id.tv_used_permissions_storage)
  public TextView tvUsedPermissionsStorage;

  @BindView(R.id.tv_used_permissions_phone)
  public TextView tvUsedPermissionsPhone;

  @BindView(R.id.tv_used_permissions_contacts)
  public TextView tvUsedPermissionsContacts;

  /**
   * Shown on API 23 and above, while llLowerMarshmallow is shown below it; onResume switches
   * between the two.
   */
  @BindView(R.id.ll_upper_marshmallow)
  public LinearLayout llUpperMarshmallow;

  @BindView(R.id.ll_lower_marshmallow)
  public LinearLayout llLowerMarshmallow;

  public PermissionsNoticeFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the dialog fragment attaches the returned view itself.
    View view = inflater.inflate(R.layout.layout_permissions_notice, container, false);
    // 타이틀 바 제거하는 방법
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // 다이얼로그 창 배경을 투명하게 설정
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    //ButterKnife binding
    unbinder = ButterKnife.bind(this, view);

    // A cancel, such as a back press, finishes the activity just as the end button does, so the
    // dialog cannot simply be closed without a choice.
    getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        getActivity().finish();
      }
    });

    tvConfirmBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // commit writes synchronously, so the flag is saved before checkNetworkAndStart runs; the
        // key comes from an external call and is used as is.
        SessionManager2.getInstance().preferences.edit().putBoolean(AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.onBoundsChangeOnCreate(), true).commit();
        // With any other kind of host, pressing confirm only saves the flag and dismisses; nothing
        // is started.
        if (getActivity() instanceof AccountActivity) {
          ((AccountActivity) getActivity()).checkNetworkAndStart();
        }
        // The qualified this is needed because a plain this here would mean the anonymous click
        // listener.
        PermissionsNoticeFragment.this.dismiss();
      }
    });

    tvEndBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });

    return view;
  }

  @Override
  public void onDestroy() {
    // The null check covers a fragment destroyed before onCreateView ever ran.
    if (unbinder != null) unbinder.unbind();

    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();

    // API 23 is Marshmallow. For example, on API 21 the lower layout is visible and the upper one
    // is gone; on API 29 it is the other way round.
    if (Build.VERSION.SDK_INT < 23){
      llUpperMarshmallow.setVisibility(View.GONE);
      llLowerMarshmallow.setVisibility(View.VISIBLE);
    } else {
      llUpperMarshmallow.setVisibility(View.VISIBLE);
      llLowerMarshmallow.setVisibility(View.GONE);
    }

    // Locale.ENGLISH keeps the upper-casing the same on every device, so locale-specific rules
    // such as the Turkish dotted i do not change the button text.
    tvConfirmBtn.setText(getString(R.string.permissionsNoticeConfirmBtnText).toUpperCase(Locale.ENGLISH));
    tvEndBtn.setText(getString(R.string.permissionsNoticeEndBtnText).toUpperCase(Locale.ENGLISH));
    tvNoticeTitle.setText(R.string.permissionsNoticeTitle);
    tvPermissionNoticeDesc.setText(R.string.permissionsNoticeDesc);
    tvMandatoryPermissionsDesc.setText(R.string.permissionsNoticeMandatoryDesc);
    tvOptionalPermissionsDesc.setText(R.string.permissionsNoticeOptionalDesc);
    tvMandatoryPermissionsTitle.setText(R.string.permissionsNoticeMandatoryTitle);
    tvMandatoryPermissionsCamera.setText(R.string.permissionsNoticeMandatoryCamera);
    tvMandatoryPermissionsMicrophone.setText(R.string.permissionsNoticeMandatoryAudio);
    tvMandatoryPermissionsStorage.setText(R.string.permissionsNoticeMandatoryStorage);
    tvMandatoryPermissionsPhone.setText(R.string.permissionsNoticeMandatoryPhone);
    tvOptionalPermissionsTitle.setText(R.string.permissionsNoticeOptionalTitle);
    tvOptionalPermissionsContacts.setText(R.string.permissionsNoticeOptionalContacts);
    tvUsedPermissionsTitle.setText(R.string.permissionsNoticeUsedTItle);
    // The used-permission rows reuse the mandatory and optional strings, so their wording always
    // matches the lists above.
    tvUsedPermissionsCamera.setText(R.string.permissionsNoticeMandatoryCamera);
    tvUsedPermissionsMicrophone.setText(R.string.permissionsNoticeMandatoryAudio);
    tvUsedPermissionsStorage.setText(R.string.permissionsNoticeMandatoryStorage);
    tvUsedPermissionsPhone.setText(R.string.permissionsNoticeMandatoryPhone);
    tvUsedPermissionsContacts.setText(R.string.permissionsNoticeOptionalContacts);
  }
}
