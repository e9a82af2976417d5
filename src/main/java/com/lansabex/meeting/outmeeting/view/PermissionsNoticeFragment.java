/*
 * Shows a permissions notice dialog listing the app's mandatory and optional permissions, which
 * must be answered before the user can go on. Confirming records that the notice was shown, asks
 * an AccountActivity host to check the required permissions and closes the dialog. End or
 * cancelling the dialog finishes the host activity instead. Which of two layouts is visible
 * depends on whether the device API level is below 23, and every visible text is set in onResume
 * from string resources.
 */
package com.lansabex.meeting.outmeeting.view;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.lansabex.sdsmeeting.R;

import java.util.Locale;

import unnamed.AppPreferences;
import unnamed.BaseDialogFragment;

public class PermissionsNoticeFragment extends BaseDialogFragment {

    /**
     * Shown only below API 23; llUpperMarshmallow is shown from API 23 upward.
     */
    @BindView(R.id.ll_lower_marshmallow)
    public LinearLayout llLowerMarshmallow;
    @BindView(R.id.ll_upper_marshmallow)
    public LinearLayout llUpperMarshmallow;
    @BindView(R.id.tv_confirm_btn)
    public TextView tvConfirmBtn;
    @BindView(R.id.tv_end)
    public TextView tvEndBtn;
    @BindView(R.id.tv_notice_title)
    public TextView tvNoticeTitle;

    @BindView(R.id.tv_permission_notice_desc)
    public TextView tvPermissionNoticeDesc;
    @BindView(R.id.tv_mandatory_permissions_desc)
    public TextView tvMandatoryPermissionsDesc;
    @BindView(R.id.tv_optional_permissions_desc)
    public TextView tvOptionalPermissionsDesc;

    @BindView(R.id.tv_mandatory_permissions_title)
    public TextView tvMandatoryPermissionsTitle;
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
     * Held so onDestroy can release the bindings; it stays null if onCreateView never ran.
     */
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_permissions_notice, container, false);
        // requestFeature must run before the dialog's content is set, so it is called while the
        // view is being created. The transparent window background leaves the inflated layout to
        // supply what is visible.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        unbinder = ButterKnife.bind(this, view);

        // Cancelling, such as with the back key, finishes the host activity rather than only
        // closing the dialog.
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                getActivity().finish();
            }
        });

        tvConfirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                final AppPreferences prefs = AppPreferences.getInstance();
                SharedPreferences.Editor editor = prefs.prefs.edit();
                // commit writes synchronously, so the flag is stored before the permission check
                // starts.
                editor.putBoolean("HAS_SHOWN_PERMISSIONS_NOTICE", true);
                editor.commit();

                // Other hosts get no permission check, but the dialog is still dismissed.
                if (getActivity() instanceof AccountActivity) {
                    AccountActivity activity = (AccountActivity) getActivity();
                    activity.checkRequiredPermission2();
                }

                // Dismissing is not a cancel, so the cancel listener above does not finish the
                // activity here.
                PermissionsNoticeFragment.this.dismiss();
            }
        });

        tvEndBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // End leaves the notice flag unset; this code records the notice as shown only on
                // confirm.
                getActivity().finish();
            }
        });

        return view;

    }

    @Override
    public void onDestroy() {
        // unbind runs in onDestroy rather than onDestroyView; the null check covers a fragment
        // whose view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // API 23 is where runtime permissions begin, and that level decides whether the upper or
        // lower layout is visible.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            llUpperMarshmallow.setVisibility(View.GONE);
            llLowerMarshmallow.setVisibility(View.VISIBLE);
        } else {
            llUpperMarshmallow.setVisibility(View.VISIBLE);
            llLowerMarshmallow.setVisibility(View.GONE);
        }

        // Button labels are upper-cased with the English locale, so the casing does not depend on
        // the device's locale rules.
        tvConfirmBtn.setText(getString(R.string.st_confirm).toUpperCase(Locale.ENGLISH));
        tvEndBtn.setText(getString(R.string.st_end).toUpperCase(Locale.ENGLISH));
        // All texts are reset on every resume, so a language change made while the dialog was in
        // the background shows once it returns.
        tvNoticeTitle.setText(R.string.st_app_permissions);
        tvPermissionNoticeDesc.setText(R.string.st_it_is_the_access_permissions_used_by_meeting);
        tvMandatoryPermissionsDesc.setText(R.string.st_to_use_meeting_all_of_the_following_items_must_be_allowed);
        tvOptionalPermissionsDesc.setText(R.string.st_you_can_use_meeting_without_allowing_access_but_the_use_of_related_features_would_be_restricted);

        tvMandatoryPermissionsTitle.setText(R.string.st_mandatory_permissions);
        tvMandatoryPermissionsCamera.setText(R.string.st_camera_used_for_video_transmission_during_conference);
        tvMandatoryPermissionsMicrophone.setText(R.string.st_microphone_used_for_voice_transmission_during_conference);
        tvMandatoryPermissionsStorage.setText(R.string.st_storage_used_for_uploading_contents_for_conferences_and_saving_the_generated_cs_logs);
        tvMandatoryPermissionsPhone.setText(R.string.st_phone_used_for_voice_conferencing);

        tvOptionalPermissionsTitle.setText(R.string.st_optional_permissions);
        tvOptionalPermissionsContacts.setText(R.string.st_contacts_used_for_adding_conference_attendees);

        tvUsedPermissionsTitle.setText(R.string.st_used_permissions);
        // The used-permissions list reuses the camera, microphone, storage and phone strings of
        // the mandatory list, and adds the contacts string.
        tvUsedPermissionsCamera.setText(R.string.st_camera_used_for_video_transmission_during_conference);
        tvUsedPermissionsMicrophone.setText(R.string.st_microphone_used_for_voice_transmission_during_conference);
        tvUsedPermissionsStorage.setText(R.string.st_storage_used_for_uploading_contents_for_conferences_and_saving_the_generated_cs_logs);
        tvUsedPermissionsPhone.setText(R.string.st_phone_used_for_voice_conferencing);
        tvUsedPermissionsContacts.setText(R.string.st_contacts_used_for_adding_conference_attendees);
    }
}
