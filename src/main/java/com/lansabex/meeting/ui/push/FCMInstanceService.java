/*
 * When Firebase reports a token refresh, fetches the current token from FirebaseInstanceId, logs
 * it, stores it through AppPreferences.setPushToken and only then hands on to the superclass.
 */
package com.lansabex.meeting.ui.push;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import unnamed.AppLog;
import unnamed.AppPreferences;
import unnamed.PushStrings;

/**
 * Handles FCM registration token refreshes.
 */
public class FCMInstanceService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        AppLog.debug(PushStrings.tokenRefreshPrefix() + token);
        AppPreferences.setPushToken(token);
        super.onTokenRefresh();
    }
}
