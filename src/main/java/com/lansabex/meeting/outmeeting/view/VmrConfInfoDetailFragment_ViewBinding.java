/*
 * Connects a VmrConfInfoDetailFragment to the views of an inflated layout and later releases them.
 * The constructor looks up sixteen views in source by resource id, each with a string argument and
 * a widget class, and stores each result in a fragment field. unbind sets those same sixteen
 * fields back to null. Between the two calls the binding holds the fragment in its public target
 * field, and unbind uses that field to tell whether it has already run.
 */
package com.lansabex.meeting.outmeeting.view;

import com.lansabex.sdsmeeting.R;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.synono.doc.vcmsg.pbmeta.DetailViewStrings;
import com.google.gson.internal.bind.TypeAdapters$5PlaybackStateCompat$CustomAction$a;

import unnamed.BindingStrings;
import unnamed.ViewFinder;

public class VmrConfInfoDetailFragment_ViewBinding implements Unbinder {
	/**
	 * This is non-null from construction until the first unbind, and unbind checks it to decide
	 * whether the fragment is still bound.
	 */
	public VmrConfInfoDetailFragment target;

	/**
	 * Every lookup here is required, so the layout behind source must contain every id below (the
	 * ids of the fragment's @BindView fields) with the listed widget types. Each call passes a
	 * description string for the field as its third argument.
	 */
	public VmrConfInfoDetailFragment_ViewBinding(VmrConfInfoDetailFragment target, View source) {
		// The fragment is stored before any lookup so that unbind can reach it later; the lookups
		// write straight into the fragment's fields, not into this binding.
		this.target = target;

		target.mTvConfTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_conf_title, TypeAdapters$5PlaybackStateCompat$CustomAction$a.jEnable(), TextView.class);
		target.mTvConfSubTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_conf_sub_title, DetailViewStrings.confSubTitleDescription(), TextView.class);
		target.mTvConfOngoning = ViewFinder.findRequiredViewAsType(source, R.id.tv_conf_ongoing, DetailViewStrings.confOngoingDescription(), TextView.class);
		target.mIvShare = ViewFinder.findRequiredViewAsType(source, R.id.iv_share, DetailViewStrings.shareButtonDescription(), ImageButton.class);
		target.mTvSectionTitleSchedule = ViewFinder.findRequiredViewAsType(source, R.id.tv_conf_info_schedule, TypeAdapters$5PlaybackStateCompat$CustomAction$a.nSetOfficeTelNum(), TextView.class);
		target.mTvCreateTimeTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_create_time, DetailViewStrings.createTimeTitleDescription(), TextView.class);
		target.mTvCreateTimeValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_create_time_value, DetailViewStrings.createTimeValueDescription(), TextView.class);
		target.mTvHostNameTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_host_name, DetailViewStrings.hostNameTitleDescription(), TextView.class);
		target.mTvHostNameValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_host_name_value, DetailViewStrings.hostNameValueDescription(), TextView.class);
		target.mRecordAuthArea = ViewFinder.findRequiredViewAsType(source, R.id.layout_record_auth, TypeAdapters$5PlaybackStateCompat$CustomAction$a.readSetErrorCode(), RelativeLayout.class);
		target.mTvRecordAuthTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_record_auth_name, TypeAdapters$5PlaybackStateCompat$CustomAction$a.readSetPopupTheme(), TextView.class);
		target.mTvRecordAuthValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_record_auth_value, TypeAdapters$5PlaybackStateCompat$CustomAction$a.writeB(), TextView.class);
		// These four description arguments come from the same calls (writeT, aBG,
		// callGetRepresentativeEmail, onClickCall) that the modification fragment's binding uses
		// for its auth rows, though the view ids differ.
		target.mTvManagingContentsAuthTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_main_content_manage_auth, TypeAdapters$5PlaybackStateCompat$CustomAction$a.writeT(), TextView.class);
		target.mTvManagingContentsAuthValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_main_content_manage_auth_value, TypeAdapters$5PlaybackStateCompat$CustomAction$a.aBG(), TextView.class);
		target.mTvManagingParticipantsAuthTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_manage_participate_auth, TypeAdapters$5PlaybackStateCompat$CustomAction$a.callGetRepresentativeEmail(), TextView.class);
		target.mTvManagingParticipantsAuthValue = ViewFinder.findRequiredViewAsType(source, R.id.tv_manage_participate_auth_value, TypeAdapters$5PlaybackStateCompat$CustomAction$a.onClickCall(), TextView.class);
	}

	/**
	 * This can succeed once per binding: a second call finds target null and throws
	 * IllegalStateException.
	 */
	@Override
	public void unbind() {
		final VmrConfInfoDetailFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException(BindingStrings.alreadyUnboundMessage());
		}
		// Within this class this is the only place target becomes null, which is what makes a
		// repeated unbind throw.
		this.target = null;

		// This releases exactly the sixteen fields set in the constructor; a field added there
		// needs a matching line here, or the fragment keeps its view after unbind.
		target.mTvConfTitle = null;
		target.mTvConfSubTitle = null;
		target.mTvConfOngoning = null;
		target.mIvShare = null;
		target.mTvSectionTitleSchedule = null;
		target.mTvCreateTimeTitle = null;
		target.mTvCreateTimeValue = null;
		target.mTvHostNameTitle = null;
		target.mTvHostNameValue = null;
		target.mRecordAuthArea = null;
		target.mTvRecordAuthTitle = null;
		target.mTvRecordAuthValue = null;
		target.mTvManagingContentsAuthTitle = null;
		target.mTvManagingContentsAuthValue = null;
		target.mTvManagingParticipantsAuthTitle = null;
		target.mTvManagingParticipantsAuthValue = null;
	}
}
