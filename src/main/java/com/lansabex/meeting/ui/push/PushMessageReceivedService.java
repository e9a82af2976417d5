/*
 * Receives Firebase Cloud Messaging data messages, normalizes their payload into a map with five
 * fixed keys, and routes it to the app's push handling. Two payload layouts are accepted: one
 * already using the target keys, which is copied as is, and one with URL-encoded fields, which are
 * decoded and renamed. The map is stored in the pushData field of the PushNotifier singleton, and
 * that singleton is also passed to the tasks posted on its handler. Delivery happens only while
 * SessionManager2 holds a non-empty session key. Depending on app state, platform version and
 * screen state, the data goes to a ScreenOffPushTask, to PushPopUpActivity, or to
 * handleScreenState, preceded by a ScreenOnPushTask when the screen is on.
 */
package com.lansabex.meeting.ui.push;

import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.google.firebase.components.AbstractComponentContainerWriteHandler;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.web.ui.account.NonMemberLoginFragmentMaxiCodeReader;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import unnamed.CharsetNames;
import unnamed.Logger;
import unnamed.ViewHelpers;
import unnamed.PushNotifier;
import unnamed.PushPropertyMetadata;
import unnamed.PushStrings;
import unnamed.ScreenOffPushTask;
import unnamed.ScreenOnPushTask;
import unnamed.SessionManager2;
import unnamed.AppContext2;

public class PushMessageReceivedService extends FirebaseMessagingService {

    /**
     * Log prefix built once in the static block below and prepended to this class's log lines.
     */
    public static final String logTag;

    static {
        logTag = ViewHelpers.newBuilder(PushStrings.tagPrefix())
                .append(PushMessageReceivedService.class.getSimpleName())
                .append(PushStrings.tagSuffix())
                .toString();
    }

    /**
     * The system creates the service through this public no-argument constructor, so it must stay.
     */
    public PushMessageReceivedService() {}

    /**
     * Runs once per incoming data message; each message's fields are read only from
     * message.getData().
     */
    @Override
    public void onMessageReceived(final RemoteMessage message) {
        Logger.d(new StringBuilder().append(logTag).append(PushStrings.logReceived()).toString());

        // A message with no data entries has nothing to route, so it is logged as an error and
        // dropped.
        if (message.getData().size() == 0) {
            Logger.e(new StringBuilder().append(logTag).append(PushStrings.logEmptyData()).toString());
            return;
        }

        Logger.d(ViewHelpers.newBuilder(PushStrings.logDataPrefix())
                .append(message.getData().toString())
                .toString());

        // Normalized output, keyed only by the five target keys below, whichever input layout
        // arrived.
        final HashMap<String, String> messageData = new HashMap<>();

        // The first five keys name fields of the encoded layout; the last five name the normalized
        // target fields both branches write.
        final String keyPush = PushStrings.keyPush();
        final String keyAction = PushStrings.keyAction();
        final String keyPayload = PushStrings.keyPayload();
        final String keySender = PushStrings.keySender();
        final String keyTitle = PushStrings.keyTitle();
        final String keyId = PushPropertyMetadata.keyId();
        final String keyType = PushPropertyMetadata.keyType();
        final String keySenderV2 = AbstractComponentContainerWriteHandler.zaaAB();
        final String keyTitleV2 = AbstractComponentContainerWriteHandler.zaaGetOpacity();
        final String keyBuddyV2 = PushPropertyMetadata.keyBuddy();

        // Reused as scratch for each decoded field in turn.
        String decoded;
        // Messages without any of the web push keys already carry the final keys
        if (!message.getData().containsKey(keyPush)
                && !message.getData().containsKey(keySender)
                && !message.getData().containsKey(PushStrings.keyExtra())
                && !message.getData().containsKey(keyTitle)
                && !message.getData().containsKey(keyPayload)
                && !message.getData().containsKey(keyAction)) {
            Logger.i(PushStrings.logCopyData());

            // Absent source keys make get() return null, and HashMap stores that null, so this
            // branch always yields exactly five entries, some possibly null.
            messageData.put(keyBuddyV2, message.getData().get(keyBuddyV2));
            messageData.put(keyTitleV2, message.getData().get(keyTitleV2));
            messageData.put(keySenderV2, message.getData().get(keySenderV2));

            messageData.put(keyType, message.getData().get(keyType));
            messageData.put(keyId, message.getData().get(keyId));
        } else {
            final String positionColonText = PushStrings.prefixMarker();
            final String utf8 = CharsetNames.urlCharset();
            Logger.i(PushStrings.logDecodeData());
            // Each field is decoded in its own try, so an encoding failure skips only that field's
            // put and leaves the others intact.
            try {
                final String titleWebPush = (String) message.getData().get(keyTitle);
                // An empty or missing field becomes "" instead of being passed to URLDecoder, so
                // the target key still gets a non-null value.
                decoded = TextUtils.isEmpty(titleWebPush) ? "" : URLDecoder.decode(titleWebPush, utf8);
                messageData.put(keyBuddyV2, decoded);
                Logger.d(new StringBuilder().append(PushStrings.logTitle()).append(decoded).toString());
            } catch (final UnsupportedEncodingException e) {
                Logger.i(PushStrings.logTitleError());
            }
            try {
                final String contentWebPush = (String) message.getData().get(keyPush);
                decoded = TextUtils.isEmpty(contentWebPush) ? "" : URLDecoder.decode(contentWebPush, utf8);
                messageData.put(keyTitleV2, decoded);
                Logger.d(new StringBuilder().append(PushStrings.logPush()).append(decoded).toString());
            } catch (final UnsupportedEncodingException e) {
                Logger.i(PushStrings.logPushError());
            }
            try {
                final String senderWebPush = (String) message.getData().get(keySender);
                decoded = TextUtils.isEmpty(senderWebPush) ? "" : URLDecoder.decode(senderWebPush, utf8);
                messageData.put(keySenderV2, decoded);
                Logger.d(new StringBuilder().append(PushStrings.logSender()).append(decoded).toString());
            } catch (final UnsupportedEncodingException e) {
                Logger.i(PushStrings.logSenderError());
            }
            try {
                // Only the part after the first '=' is kept
                final byte b = '=';
                // Stored under keyType after decoding.
                decoded = (String) message.getData().get(keyPayload);
                decoded = TextUtils.isEmpty(decoded) ? "" : URLDecoder.decode(decoded, utf8);
                // Trimming applies only when the decoded text contains the prefix marker; "a=b=c"
                // then becomes "b=c", and with no '=' indexOf gives -1, so substring(0) keeps the
                // whole string.
                if (!TextUtils.isEmpty(decoded) && decoded.contains(positionColonText)) decoded = decoded.substring(decoded.indexOf(b) + 1, decoded.length());
                messageData.put(keyType, decoded);
                Logger.d(new StringBuilder().append(PushStrings.logPayload()).append(decoded).toString());
            } catch (final UnsupportedEncodingException e) {
                Logger.i(PushStrings.logPayloadError());
            }
            try {
                final byte b = '=';
                // Same decode and trim rules as the payload field, stored under keyId instead.
                decoded = (String) message.getData().get(keyAction);
                decoded = TextUtils.isEmpty(decoded) ? "" : URLDecoder.decode(decoded, utf8);
                if (!TextUtils.isEmpty(decoded) && decoded.contains(positionColonText)) decoded = decoded.substring(decoded.indexOf(b) + 1, decoded.length());
                messageData.put(keyId, decoded);
                Logger.d(new StringBuilder().append(PushStrings.logAction()).append(decoded).toString());
            } catch (final UnsupportedEncodingException e) {
                Logger.i(PushStrings.logActionError());
            }
        }

        // Without a session key the message is dropped silently; nothing below runs.
        if (!TextUtils.isEmpty(SessionManager2.getInstance().getSessionKey()) && !messageData.isEmpty()) {
            final PushNotifier pref = PushNotifier.Holder.INSTANCE;
            // The latest normalized data replaces whatever the singleton held before.
            pref.pushData = messageData;

            if (!messageData.isEmpty()) {
                SessionManager2.getInstance().getSessionKey();
                if (SessionManager2.getInstance().getSessionKey().length() > 0) {
                    final WebConferencePro application = AppContext2.webConference;
                    // App state past the first constant: hand the push to the running app
                    if (application != null && application.appState.ordinal() >= 1) {
                        Logger.i(NonMemberLoginFragmentMaxiCodeReader.logForeground());
                        // Handing off through the notifier's handler posts the work instead of
                        // running it inside this callback; the return skips the popup and
                        // screen-state paths.
                        pref.handler.post(new ScreenOffPushTask(pref, messageData));
                        return;
                    }

                    // Below Android 9 (API 28) the data is shown by launching PushPopUpActivity
                    // directly.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        Logger.i(NonMemberLoginFragmentMaxiCodeReader.logShowPopup());
                        final Intent intent = new Intent(AppContext2.context, PushPopUpActivity.class);
                        // Each normalized field is copied into an extra under the same key, so the
                        // activity reads the same names as the map.
                        intent.putExtra(keyTitleV2, messageData.get(keyTitleV2));
                        intent.putExtra(keySenderV2, messageData.get(keySenderV2));
                        intent.putExtra(keyBuddyV2, messageData.get(keyBuddyV2));
                        intent.putExtra(keyType, messageData.get(keyType));
                        intent.putExtra(keyId, messageData.get(keyId));
                        // NEW_TASK is needed to start an activity from a non-activity context;
                        // SINGLE_TOP with CLEAR_TOP lets an existing popup instance receive the
                        // intent.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                        AppContext2.context.startActivity(intent);
                    } else {
                        PushNotifier.Holder.INSTANCE.pushData = messageData;

                        final PowerManager powerManager = (PowerManager) AppContext2.context.getSystemService(NonMemberLoginFragmentMaxiCodeReader.powerService());

                        final boolean isScreenOn;
                        // isInteractive exists only from API 20; older devices fall back to the
                        // deprecated isScreenOn.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) isScreenOn = powerManager.isScreenOn();
                        else isScreenOn = powerManager.isInteractive();
                        Logger.d(new StringBuilder().append(NonMemberLoginFragmentMaxiCodeReader.logScreenOn()).append(isScreenOn).toString());

                        // A ScreenOnPushTask is posted only while the screen is interactive; with
                        // the screen off, only handleScreenState below runs.
                        if (isScreenOn) {
                            pref.handler.post(new ScreenOnPushTask(pref, messageData));
                        }
                        // Called in both screen states, after any posting, with the state just
                        // read.
                        pref.handleScreenState(isScreenOn);
                    }
                }
            } else {
                // Logs that no push data was built.
                Logger.e(NonMemberLoginFragmentMaxiCodeReader.logNoPushData());
            }
        }
    }

}
