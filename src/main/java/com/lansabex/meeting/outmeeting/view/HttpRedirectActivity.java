/*
 * Turns the data URI the activity was started with into a broadcast, then closes itself without
 * showing anything. The URI path is split into segments. Five or more segments supply the
 * conference number and attend type by position. Exactly three segments make it read those two
 * values plus a display name from the query string. Any other count sends nothing. Any failure is
 * logged and reported as UI event 90001 instead.
 */
package com.lansabex.meeting.outmeeting.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.gson.ExclusionStrategyConferenceModificationFragment$j;
import com.google.gson.internal.bind.TypeAdapters$6Fragment$SavedState;

import unnamed.PathStrings;
import unnamed.Logger;
import unnamed.UiEventBus;
import unnamed.LinkStrings;
import unnamed.ConferenceStrings;

public class HttpRedirectActivity extends Activity
{
	/**
	 * Returns "" when the input is null or has zero length, and otherwise the input itself, so
	 * later calls such as equalsIgnoreCase never run on null.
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
			Logger.debug(LinkStrings.redirectLogPrefix() + getIntent().getData());
			
			Intent intent = new Intent(ConferenceStrings.redirectAction());
					
			// String.split takes a regular expression and drops trailing empty pieces, so a path
			// ending in the separator gains no extra segment.
			String[] pathSegments = getIntent().getData().getPath().split(PathStrings.separator());
			if(!(pathSegments.length >= 5)){
				// values come from the query string; other path lengths send nothing
				if(pathSegments.length == 3){
					String conferenceNo = nullToEmpty(getIntent().getData().getQueryParameter(ConferenceStrings.conferenceNoParam()));
					intent.putExtra(zalCreateConfResponse.getNestedTypeOrBuilderM(), conferenceNo);
					
					String attendType = nullToEmpty(getIntent().getData().getQueryParameter(LinkStrings.attendTypeParam()));
					intent.putExtra(ExclusionStrategyConferenceModificationFragment$j.bSetErrorCode(), attendType.equalsIgnoreCase(TypeAdapters$6Fragment$SavedState.onPageScrollStateChangedOnReceive()));
					
					// This boolean extra tells the receiver which branch built the intent: false
					// here, true in the path branch.
					intent.putExtra(ExclusionStrategyConferenceModificationFragment$j.onCompletedGetId(), false);
					
					String displayName = nullToEmpty(getIntent().getData().getQueryParameter(LinkStrings.displayNameParam()));
					intent.putExtra(ExclusionStrategyConferenceModificationFragment$j.aSetUserId(), displayName);
					
					// Only receivers holding the permission from ConferenceStrings get this
					// broadcast.
					sendBroadcast(intent, ConferenceStrings.broadcastPermission());
				}
			}else{
				// values come from fixed path segments
				String conferenceNo = pathSegments[4];
				intent.putExtra(zalCreateConfResponse.getNestedTypeOrBuilderM(), conferenceNo);

				String attendType = pathSegments[3];
				intent.putExtra(ExclusionStrategyConferenceModificationFragment$j.bSetErrorCode(), attendType.equalsIgnoreCase(TypeAdapters$6Fragment$SavedState.onPageScrollStateChangedOnReceive()));
				
				intent.putExtra(ExclusionStrategyConferenceModificationFragment$j.onCompletedGetId(), true);
				
				sendBroadcast(intent, ConferenceStrings.broadcastPermission());
			}
		}
		catch(Exception ex)
		{
			Logger.exception(ex);

			UiEventBus.sendEvent(90001);
		}
		
		// Runs after both success and failure, so the activity never stays open.
		finish();
	}
}
