/*
 * Turns a browser deep link into the same meeting broadcast that a push tap sends, then closes at
 * once. It reads conferenceNo, usePassword and email from the link's query. It forwards the room,
 * a password flag, the user id and a flag for whether the link is common, meaning it has no email.
 */
package com.lansabex.meeting.outmeeting.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.gson.ExclusionStrategyConferenceModificationFragment$j;

import unnamed.Logger3;
import unnamed.UiEventBus;

public class RedirectActivity extends Activity {
    /**
     * Maps both null and "" to "", so later equality checks never meet null.
     */
    public final String emptyIfNull(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Logger3.logDebug("[RedirectActivity]getIntent().getData() : " + getIntent().getData());

            String roomNumber;
            String userId;
            Intent intent = new Intent("com.lansabex.sdsmeeting.ui.push.PushMessageClickReceiver.meeting");
            // If the intent carries no data URI, this throws, and the catch below handles it. In
            // that case no broadcast is sent.
            roomNumber = emptyIfNull(getIntent().getData().getQueryParameter("conferenceNo"));
            intent.putExtra("ROOM_NO", roomNumber);
            // the running main tab reads the room as "ROOM_NO", AccountActivity (the login screen,
            // or the app started afresh) under its own name
            intent.putExtra(zalCreateConfResponse.getNestedTypeOrBuilderM(), roomNumber);

            // The check ignores case, so "true" and "TRUE" give true. A missing or different value
            // gives false.
            boolean guestPwYn = emptyIfNull(getIntent().getData().getQueryParameter("usePassword")).equalsIgnoreCase("TRUE") ? true : false;
            intent.putExtra(ExclusionStrategyConferenceModificationFragment$j.bSetErrorCode(), guestPwYn);

            userId = emptyIfNull(getIntent().getData().getQueryParameter("email"));
            intent.putExtra(ExclusionStrategyConferenceModificationFragment$j.aSetUserId(), userId);

            //userId가 들어 오면, common URL이 아니다.
            boolean isCommonUrl = TextUtils.isEmpty(userId);
            intent.putExtra(ExclusionStrategyConferenceModificationFragment$j.onCompletedGetId(), isCommonUrl);
            Logger3.logInfo("[RedirectActivity][Redirect] Deep Link(Browser) - is common url : " + isCommonUrl);

            sendBroadcast(intent, "com.lansabex.sdsmeeting.permission.BROADCAST");
        } catch (Exception err) {
            Logger3.writeLog(err);
            UiEventBus.sendEvent(90001);
        }

        // Placed after the try block so the activity closes whether or not the broadcast was sent.
        finish();
    }
}
