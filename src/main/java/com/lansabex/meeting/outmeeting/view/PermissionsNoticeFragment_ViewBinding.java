/*
 * Binds the permission notice fragment's views to its fields and clears them again. The
 * constructor looks up 21 views (19 TextView and 2 LinearLayout) in an already inflated view tree
 * and stores each one in a field of the target fragment. unbind() nulls all of those fields so the
 * fragment no longer holds the view tree. The two methods must run in that order, and unbind() may
 * run only once per binding.
 */
package com.lansabex.meeting.outmeeting.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lansabex.sdsmeeting.R;

import unnamed.ViewFinder;

public class PermissionsNoticeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays set from construction until unbind(), and is set to null
   * there to mark the binding as spent.
   */
  public PermissionsNoticeFragment target;

  /**
   * source must be the root of the fragment's inflated layout, since every id is searched under
   * it. Each call passes the id, a label naming the target field for messages, and the class the
   * view is expected to be. All fields are filled in this one constructor, so the fragment should
   * not read them before this binding exists.
   */
  public PermissionsNoticeFragment_ViewBinding(PermissionsNoticeFragment target, View source) {
    this.target = target;

    target.tvNoticeTitle = ViewFinder.find(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvConfirmBtn = ViewFinder.find(source, R.id.tv_confirm_btn, "field 'tvConfirmBtn'", TextView.class);
    // The field and id names differ here: tvEndBtn is bound to R.id.tv_end. Renaming either side
    // means editing this line.
    target.tvEndBtn = ViewFinder.find(source, R.id.tv_end, "field 'tvEndBtn'", TextView.class);
    target.tvPermissionNoticeDesc = ViewFinder.find(source, R.id.tv_permission_notice_desc, "field 'tvPermissionNoticeDesc'", TextView.class);
    target.tvMandatoryPermissionsTitle = ViewFinder.find(source, R.id.tv_mandatory_permissions_title, "field 'tvMandatoryPermissionsTitle'", TextView.class);
    target.tvMandatoryPermissionsDesc = ViewFinder.find(source, R.id.tv_mandatory_permissions_desc, "field 'tvMandatoryPermissionsDesc'", TextView.class);
    target.tvMandatoryPermissionsCamera = ViewFinder.find(source, R.id.tv_mandatory_permissions_camera, "field 'tvMandatoryPermissionsCamera'", TextView.class);
    target.tvMandatoryPermissionsMicrophone = ViewFinder.find(source, R.id.tv_mandatory_permissions_microphone, "field 'tvMandatoryPermissionsMicrophone'", TextView.class);
    target.tvMandatoryPermissionsStorage = ViewFinder.find(source, R.id.tv_mandatory_permissions_storage, "field 'tvMandatoryPermissionsStorage'", TextView.class);
    target.tvMandatoryPermissionsPhone = ViewFinder.find(source, R.id.tv_mandatory_permissions_phone, "field 'tvMandatoryPermissionsPhone'", TextView.class);
    target.tvOptionalPermissionsTitle = ViewFinder.find(source, R.id.tv_optional_permissions_title, "field 'tvOptionalPermissionsTitle'", TextView.class);
    target.tvOptionalPermissionsDesc = ViewFinder.find(source, R.id.tv_optional_permissions_desc, "field 'tvOptionalPermissionsDesc'", TextView.class);
    target.tvOptionalPermissionsContacts = ViewFinder.find(source, R.id.tv_optional_permissions_contacts, "field 'tvOptionalPermissionsContacts'", TextView.class);
    target.tvUsedPermissionsTitle = ViewFinder.find(source, R.id.tv_used_permissions_title, "field 'tvUsedPermissionsTitle'", TextView.class);
    target.tvUsedPermissionsCamera = ViewFinder.find(source, R.id.tv_used_permissions_camera, "field 'tvUsedPermissionsCamera'", TextView.class);
    target.tvUsedPermissionsMicrophone = ViewFinder.find(source, R.id.tv_used_permissions_microphone, "field 'tvUsedPermissionsMicrophone'", TextView.class);
    target.tvUsedPermissionsStorage = ViewFinder.find(source, R.id.tv_used_permissions_storage, "field 'tvUsedPermissionsStorage'", TextView.class);
    target.tvUsedPermissionsPhone = ViewFinder.find(source, R.id.tv_used_permissions_phone, "field 'tvUsedPermissionsPhone'", TextView.class);
    target.tvUsedPermissionsContacts = ViewFinder.find(source, R.id.tv_used_permissions_contacts, "field 'tvUsedPermissionsContacts'", TextView.class);
    // Both layouts are bound unconditionally, so the layout must contain both ids.
    target.llUpperMarshmallow = ViewFinder.find(source, R.id.ll_upper_marshmallow, "field 'llUpperMarshmallow'", LinearLayout.class);
    target.llLowerMarshmallow = ViewFinder.find(source, R.id.ll_lower_marshmallow, "field 'llLowerMarshmallow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target into a local and clearing the field before the views are nulled makes a
    // second unbind() fail fast with IllegalStateException.
    PermissionsNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A view field added above needs a
    // matching null here, or the fragment keeps a reference to it after unbinding.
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
