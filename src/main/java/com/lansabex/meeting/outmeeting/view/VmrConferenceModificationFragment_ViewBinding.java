/*
 * Connects a VmrConferenceModificationFragment to ten views of its layout. The constructor finds
 * each view by resource id with a string argument and a widget class and stores it in a fragment
 * field, and unbind sets the same ten fields to null. The public target field holds the fragment
 * between those calls and is nulled on unbind, so a second unbind throws IllegalStateException.
 */
package com.lansabex.meeting.outmeeting.view;

import com.lansabex.sdsmeeting.R;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.gson.JsonArrayAndroidDocumentProvider$InspectModeHandler;
import com.google.gson.internal.bind.TypeAdapters$5PlaybackStateCompat$CustomAction$a;
import com.lansabex.meeting.ui.inmeeting.main.document.widget.StringCache;

import unnamed.BindingStrings;
import unnamed.ViewFinder;

public class VmrConferenceModificationFragment_ViewBinding implements Unbinder {
	public VmrConferenceModificationFragment target;

	public VmrConferenceModificationFragment_ViewBinding(VmrConferenceModificationFragment target, View source) {
		// The fragment is stored first so that unbind can reach it later; the lookups write into
		// fragment fields, not into this binding.
		this.target = target;

		target.mEditTextTitle = ViewFinder.findRequiredViewAsType(source, R.id.etTitle, StringCache.titleEditTextDescription(), EditText.class);
		target.mRecordingView = ViewFinder.findRequiredViewAsType(source, R.id.recordingView, JsonArrayAndroidDocumentProvider$InspectModeHandler.getSiteNameGet(), LinearLayout.class);
		target.mTvRecordingTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvRecordingTitle, StringCache.recordingTitleDescription(), TextView.class);
		target.mTvRecordingValue = ViewFinder.findRequiredViewAsType(source, R.id.tvRecordingValue, StringCache.recordingValueDescription(), TextView.class);
		target.mLlManagingContentsAuthArea = ViewFinder.findRequiredViewAsType(source, R.id.llManagingContentsAuthArea, StringCache.contentsAuthAreaDescription(), LinearLayout.class);
		// This description argument and the three below come from the same calls used for the
		// matching auth rows in VmrConfInfoDetailFragment_ViewBinding, while the view ids here
		// differ.
		target.mTvManagingContentsAuthTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvManagingContentsAuthTitle, TypeAdapters$5PlaybackStateCompat$CustomAction$a.writeT(), TextView.class);
		target.mTvManagingContentsAuthValue = ViewFinder.findRequiredViewAsType(source, R.id.tvManagingContentsAuthValue, TypeAdapters$5PlaybackStateCompat$CustomAction$a.aBG(), TextView.class);
		target.mLlManagingParticipantsAuthArea = ViewFinder.findRequiredViewAsType(source, R.id.llManagingParticipantsAuthArea, StringCache.participantsAuthAreaDescription(), LinearLayout.class);
		target.mTvManagingParticipantsAuthTitle = ViewFinder.findRequiredViewAsType(source, R.id.tvManagingParticipantsAuthTitle, TypeAdapters$5PlaybackStateCompat$CustomAction$a.callGetRepresentativeEmail(), TextView.class);
		target.mTvManagingParticipantsAuthValue = ViewFinder.findRequiredViewAsType(source, R.id.tvManagingParticipantsAuthValue, TypeAdapters$5PlaybackStateCompat$CustomAction$a.onClickCall(), TextView.class);
	}

	@Override
	public void unbind() {
		// target is read into a local before the field is cleared, so the fields below can still
		// be nulled after this.target is set to null.
		final VmrConferenceModificationFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException(BindingStrings.alreadyUnboundMessage());
		}
		this.target = null;

		// This nulls exactly the ten fields assigned in the constructor; any field added there
		// needs a matching line here.
		target.mEditTextTitle = null;
		target.mRecordingView = null;
		target.mTvRecordingTitle = null;
		target.mTvRecordingValue = null;
		target.mLlManagingContentsAuthArea = null;
		target.mTvManagingContentsAuthTitle = null;
		target.mTvManagingContentsAuthValue = null;
		target.mLlManagingParticipantsAuthArea = null;
		target.mTvManagingParticipantsAuthTitle = null;
		target.mTvManagingParticipantsAuthValue = null;
	}
}
