/*
 * Reads the conference number, attend type and display name from the launch URI's query string and
 * ignores the path entirely. It packs them into a broadcast limited by a permission, then
 * finishes. Errors are logged and reported as UI event 90001.
 */
package com.lansabex.meeting.ui.conference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.zajParticipantQnaFragment$c;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.gson.ExclusionStrategyConferenceModificationFragment$j;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;

import unnamed.Logger;
import unnamed.UiEventBus;
import unnamed.LinkStrings;
import unnamed.ConferenceStrings;

public class RedirectActivity extends Activity
{
	/**
	 * Maps null or zero-length input to "" so every value put into the intent is non-null.
	 */
	public final String nullToEmpty(String str)
	{
		if (TextUtils.isEmpty(str))
			str = "";
		return str;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		try
		{
			Logger.debug(zajParticipantQnaFragment$c.getGroupIdZ() + getIntent().getData());
			
			Intent intent = new Intent(ConferenceStrings.redirectAction());
			
			String conferenceNo = nullToEmpty(getIntent().getData().getQueryParameter(ConferenceStrings.conferenceNoParam()));
			intent.putExtra(zalCreateConfResponse.getNestedTypeOrBuilderM(), conferenceNo);
			
			String attendType = nullToEmpty(getIntent().getData().getQueryParameter(LinkStrings.attendTypeParam()));
			// True only on a case-insensitive match with the constant; a missing parameter becomes
			// "" and so gives false.
			intent.putExtra(ExclusionStrategyConferenceModificationFragment$j.bSetErrorCode(), attendType.equalsIgnoreCase(TypeAdapters$6Fragment$SavedState.onPageScrollStateChangedOnReceive()));
			
			String displayName = nullToEmpty(getIntent().getData().getQueryParameter(LinkStrings.displayNameParam()));
			intent.putExtra(ExclusionStrategyConferenceModificationFragment$j.aSetUserId(), displayName);
			
			// True exactly when the display name is absent or empty, so a URI without it sends an
			// empty name and true.
			intent.putExtra(ExclusionStrategyConferenceModificationFragment$j.onCompletedGetId(), TextUtils.isEmpty(displayName));
			
			sendBroadcast(intent, ConferenceStrings.broadcastPermission());
		}
		catch(Exception ex)
		{
			Logger.error(ex);

			UiEventBus.sendEvent(90001);
		}
		
		// Reached on both paths, so the activity always closes.
		finish();
	}
}
