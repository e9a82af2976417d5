/*
 * Receives each new Firebase Cloud Messaging token, logs it and passes it to
 * PushHelper.saveFcmToken.
 */
package com.lansabex.meeting.common;

import com.google.firebase.messaging.FirebaseMessagingService;

import unnamed.Logger3;
import unnamed.PushHelper;

public class FCMInstanceService extends FirebaseMessagingService{

    final public static String TAG = FCMInstanceService.class.getSimpleName();

    @Override
    public void onNewToken(String token) {
        Logger3.logDebug(TAG + "onNewToken :: " + token);
        PushHelper.saveFcmToken(token);
    }
}
