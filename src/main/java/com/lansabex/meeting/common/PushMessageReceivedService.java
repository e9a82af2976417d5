/*
 * Receives Firebase Cloud Messaging messages and passes those that carry a data payload to
 * PushHelper.
 */
package com.lansabex.meeting.common;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.Logger;
import unnamed.PushHelper;
import unnamed.ViewHelpers;

public class PushMessageReceivedService extends FirebaseMessagingService {
    public static final String TAG = PushMessageReceivedService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Logger.logDebug(TAG + "onMessageReceived()");
        // A message with an empty data map, such as a notification-only one, is logged and not
        // handed on.
        if (message.getData().size() == 0) {
            ViewHelpers.appendAndLogInfo(new StringBuilder(), TAG, "onMessageReceived() :: data is empty");
            return;
        }

        PushHelper.handlePushMessage(message);
    }
}
