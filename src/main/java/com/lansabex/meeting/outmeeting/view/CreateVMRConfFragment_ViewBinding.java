/*
 * Binds ten views of a layout to fields of a CreateVMRConfFragment and later releases them,
 * following the Unbinder pattern of the butterknife library. The constructor looks up each view by
 * resource id under the given root and stores it on the fragment. It also keeps the fragment in a
 * public field. Calling unbind once clears that field and then nulls every view field, and a
 * second call throws IllegalStateException.
 */
package com.lansabex.meeting.outmeeting.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.gson.JsonArrayAndroidDocumentProvider$InspectModeHandler;
import com.lansabex.meeting.common.ClearableEditText;
import com.lansabex.sdsmeeting.R;

import unnamed.StringTable;
import unnamed.ViewFinder;

public class CreateVMRConfFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which treats null here as a sign that
     * unbinding already happened.
     */
    public CreateVMRConfFragment fragment;

    /**
     * Each lookup pairs a resource id with the class the view is cast to and assigns the result
     * straight to the fragment's field. The third argument comes from a getter on the helper class
     * and is passed through unchanged.
     */
    public CreateVMRConfFragment_ViewBinding(CreateVMRConfFragment fragment, View view) {
        this.fragment = fragment;
        this.fragment.mTitle = ViewFinder.findRequiredViewAsType(view, R.id.et_title, JsonArrayAndroidDocumentProvider$InspectModeHandler.getRecordingRoleSetTitle(), ClearableEditText.class);
        this.fragment.mRecordTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_record_title, JsonArrayAndroidDocumentProvider$InspectModeHandler.getRemindEmailNativeGetColumnType(), TextView.class);
        this.fragment.mRecordText = ViewFinder.findRequiredViewAsType(view, R.id.tv_record_text, JsonArrayAndroidDocumentProvider$InspectModeHandler.getRoomNoSizeLimitExceeded(), TextView.class);
        this.fragment.mRecordingView = ViewFinder.findRequiredViewAsType(view, R.id.recordingView, JsonArrayAndroidDocumentProvider$InspectModeHandler.getSiteNameGet(), LinearLayout.class);
        this.fragment.mContentsManageView = ViewFinder.findRequiredViewAsType(view, R.id.contents_manage_view, JsonArrayAndroidDocumentProvider$InspectModeHandler.getSmsYND(), LinearLayout.class);
        this.fragment.mContentsManageTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_contents_manage_title, JsonArrayAndroidDocumentProvider$InspectModeHandler.getStartTimeA(), TextView.class);
        this.fragment.mContentsManageValue = ViewFinder.findRequiredViewAsType(view, R.id.tv_contents_manage_value, JsonArrayAndroidDocumentProvider$InspectModeHandler.getTitleGetOptions(), TextView.class);
        this.fragment.mParticipantManageView = ViewFinder.findRequiredViewAsType(view, R.id.participant_manage_view, JsonArrayAndroidDocumentProvider$InspectModeHandler.getWyzTokenGetCls(), LinearLayout.class);
        this.fragment.mParticipantManageTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_participant_manage_title, JsonArrayAndroidDocumentProvider$InspectModeHandler.setAcMeetingYNSetExpandedComponentIdHint(), TextView.class);
        this.fragment.mParticipantManageValue = ViewFinder.findRequiredViewAsType(view, R.id.tv_participant_manage_value, JsonArrayAndroidDocumentProvider$InspectModeHandler.setAgendaD(), TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Only the null branch yields -537673793
        switch (this.fragment != null ? 1864402753 - -1502798360 : 0x8ab20daf | 0xd5d1b3b8) {
            // Reached when unbind runs again after an earlier unbind, or after something else set
            // the public fragment field to null.
            case -537673793:
                throw new IllegalStateException(StringTable.unbindErrorMessage());
            default:
                // The fragment is copied to a local before the field is cleared, so the view
                // fields can still be reset while this binding already counts as unbound.
                CreateVMRConfFragment createVMRConfFragment = this.fragment;
                this.fragment = null;
                // Dropping these references lets the views be garbage collected even if the
                // fragment outlives its view. The order of these assignments does not matter.
                createVMRConfFragment.mTitle = null;
                createVMRConfFragment.mRecordTitle = null;
                createVMRConfFragment.mRecordText = null;
                createVMRConfFragment.mRecordingView = null;
                createVMRConfFragment.mContentsManageView = null;
                createVMRConfFragment.mContentsManageTitle = null;
                createVMRConfFragment.mContentsManageValue = null;
                createVMRConfFragment.mParticipantManageView = null;
                createVMRConfFragment.mParticipantManageTitle = null;
                createVMRConfFragment.mParticipantManageValue = null;
                return;
        }
    }
}
