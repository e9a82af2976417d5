/*
 * Fills all 21 view fields of PermissionsNoticeFragment, 19 TextViews and two LinearLayouts, from
 * a source view, and clears them again on unbind. ButterKnife's bind, called in the fragment's
 * onCreateView, finds a binding class by this name, and the fragment's onDestroy calls unbind on
 * the Unbinder it got back. No listeners are attached here, because the fragment sets its own
 * click and cancel handlers after binding, so unbind only has to null fields. As in the other
 * bindings, unbind works once; after that target is null and a further call throws
 * IllegalStateException.
 */
package com.lansabex.meeting.web.ui.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.datatransport.runtime.backends.BackendResponserv0;

import unnamed.BindingStrings;
import unnamed.ViewFinder;

public class PermissionsNoticeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is what marks this binding as
   * released.
   */
  public PermissionsNoticeFragment target;

  /**
   * Every field is assigned straight into target in a fixed order, so all of them are set before
   * the constructor returns and before onCreateView installs its handlers.
   */
  public PermissionsNoticeFragment_ViewBinding(PermissionsNoticeFragment target, View source) {
    this.target = target;

    // Each lookup passes the view id, a description value produced by an external call, and the
    // class the found view is cast to.
    target.tvNoticeTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_notice_title, BackendResponserv0.eGetQustCn(), TextView.class);
    target.tvConfirmBtn = ViewFinder.findRequiredViewAsType(source, R.id.tv_confirm_btn, BackendResponserv0.handleMessageA(), TextView.class);
    target.tvEndBtn = ViewFinder.findRequiredViewAsType(source, R.id.tv_end_btn, BackendResponserv0.toStringD(), TextView.class);
    target.tvPermissionNoticeDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_permission_notice_desc, BackendResponserv0.writeToParcelNativeStopListening(), TextView.class);
    // AccountBindingStrings has no import, so it must resolve within this same package.
    target.tvMandatoryPermissionsTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_mandatory_permissions_title, AccountBindingStrings.mandatoryPermissionsTitleBinding(), TextView.class);
    target.tvMandatoryPermissionsDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_mandatory_permissions_desc, AccountBindingStrings.mandatoryPermissionsDescBinding(), TextView.class);
    target.tvMandatoryPermissionsCamera = ViewFinder.findRequiredViewAsType(source, R.id.tv_mandatory_permissions_camera, AccountBindingStrings.mandatoryPermissionsCameraBinding(), TextView.class);
    target.tvMandatoryPermissionsMicrophone = ViewFinder.findRequiredViewAsType(source, R.id.tv_mandatory_permissions_microphone, AccountBindingStrings.mandatoryPermissionsMicrophoneBinding(), TextView.class);
    target.tvMandatoryPermissionsStorage = ViewFinder.findRequiredViewAsType(source, R.id.tv_mandatory_permissions_storage, AccountBindingStrings.mandatoryPermissionsStorageBinding(), TextView.class);
    target.tvMandatoryPermissionsPhone = ViewFinder.findRequiredViewAsType(source, R.id.tv_mandatory_permissions_phone, AccountBindingStrings.mandatoryPermissionsPhoneBinding(), TextView.class);
    target.tvOptionalPermissionsTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_optional_permissions_title, AccountBindingStrings.optionalPermissionsTitleBinding(), TextView.class);
    target.tvOptionalPermissionsDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_optional_permissions_desc, AccountBindingStrings.optionalPermissionsDescBinding(), TextView.class);
    target.tvOptionalPermissionsContacts = ViewFinder.findRequiredViewAsType(source, R.id.tv_optional_permissions_contacts, AccountBindingStrings.optionalPermissionsContactsBinding(), TextView.class);
    target.tvUsedPermissionsTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_used_permissions_title, AccountBindingStrings.usedPermissionsTitleBinding(), TextView.class);
    target.tvUsedPermissionsCamera = ViewFinder.findRequiredViewAsType(source, R.id.tv_used_permissions_camera, AccountBindingStrings.usedPermissionsCameraBinding(), TextView.class);
    target.tvUsedPermissionsMicrophone = ViewFinder.findRequiredViewAsType(source, R.id.tv_used_permissions_microphone, AccountBindingStrings.usedPermissionsMicrophoneBinding(), TextView.class);
    target.tvUsedPermissionsStorage = ViewFinder.findRequiredViewAsType(source, R.id.tv_used_permissions_storage, AccountBindingStrings.usedPermissionsStorageBinding(), TextView.class);
    target.tvUsedPermissionsPhone = ViewFinder.findRequiredViewAsType(source, R.id.tv_used_permissions_phone, AccountBindingStrings.usedPermissionsPhoneBinding(), TextView.class);
    target.tvUsedPermissionsContacts = ViewFinder.findRequiredViewAsType(source, R.id.tv_used_permissions_contacts, AccountBindingStrings.usedPermissionsContactsBinding(), TextView.class);
    // Both layouts are bound no matter what; which one is shown is decided later, in the
    // fragment's onResume, from the SDK level.
    target.llUpperMarshmallow = ViewFinder.findRequiredViewAsType(source, R.id.ll_upper_marshmallow, AccountBindingStrings.upperMarshmallowBinding(), LinearLayout.class);
    target.llLowerMarshmallow = ViewFinder.findRequiredViewAsType(source, R.id.ll_lower_marshmallow, AccountBindingStrings.lowerMarshmallowBinding(), LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are nulled, so a second call
    // fails at the null check.
    PermissionsNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException(BindingStrings.unbindErrorMessage());
    this.target = null;

    // The order of nulling does not matter here, because no watchers or listeners were added and
    // nothing needs detaching from the views first.
    target.tvNoticeTitle = null;
    target.tvConfirmBtn = null;
    target.tvEndBtn = null;
    target.tvPermissionNoticeDesc = null;
    target.tvMandatoryPermissionsTitle = null;
    target.tvMandatoryPermissionsDesc = null;
    target.tvMandatoryPermissionsCamera = null;
    target.tvMandatoryPermissionsMicrophone = null;
    target.tvMandatoryPermissionsStorage = null;
    target.tvMandatoryPermissionsPhone = null;
    target.tvOptionalPermissionsTitle = null;
    target.tvOptionalPermissionsDesc = null;
    target.tvOptionalPermissionsContacts = null;
    target.tvUsedPermissionsTitle = null;
    target.tvUsedPermissionsCamera = null;
    target.tvUsedPermissionsMicrophone = null;
    target.tvUsedPermissionsStorage = null;
    target.tvUsedPermissionsPhone = null;
    target.tvUsedPermissionsContacts = null;
    target.llUpperMarshmallow = null;
    target.llLowerMarshmallow = null;
  }
}
