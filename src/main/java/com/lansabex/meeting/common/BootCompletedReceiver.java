/*
 * Logs each broadcast it receives and, only when the token read from AppPreferences equals
 * "locked", calls updateLastUsedTime(true, false); any other token leaves preferences untouched.
 */
package com.lansabex.meeting.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AppPreferences;
import unnamed.Logger3;

public class BootCompletedReceiver extends BroadcastReceiver {

    public static final String TAG = BootCompletedReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger3.logDebug(TAG + "onReceive()");
        if ("locked".equals(AppPreferences.getInstance().getRockFestivalToken())) {
            AppPreferences.getInstance().updateLastUsedTime(true, false);
        }

    }
}
