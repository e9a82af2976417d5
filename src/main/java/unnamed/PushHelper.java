/*
 * Registers for Firebase Cloud Messaging and turns incoming push data into user-facing alerts.
 * registerPushService requests a token only when Google Play services are available, and
 * saveFcmToken stores a given token in the app preferences. handlePushMessage reads the payload in
 * one of two formats, URL-encoded upper-case keys or plain camel-case keys, into a single map. It
 * requires a stored WyzToken and a type from 1 to 5. It then posts the map for in-app handling,
 * shows a notification, or starts a pop-up activity, depending on app state and API level.
 * getNotificationText maps the same type codes to localized strings.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.outmeeting.view.PushPopUpActivity;
import com.lansabex.sdsmeeting.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class PushHelper {

    public static void registerPushService() {
        Logger3.logInfo("j00" + "doRegistrationPushService()");
        Logger3.logDebug("j00" + "checkPlayServices()");
        boolean playServiceAvailable = false;
        // Any result other than SUCCESS, such as Play services missing or needing an update, skips
        // token registration entirely.
        int ret = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(AppContext2.context);
        if (ret != ConnectionResult.SUCCESS) {
            ViewHelpers.logInfoWithString("j00", " Not Available GooglePlayService");
        } else {
            playServiceAvailable = true;
        }
        if (playServiceAvailable) {
            Logger3.logDebug("j00" + "doFCMRegistration");
            // getToken is asynchronous; FcmTokenListener receives the result on completion, so no
            // token is available when this method returns.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new FcmTokenListener());
        }
    }

    public static String getNotificationText(String pushMessageType, String hostName) {
        String message;
        // Types 1 and 3 insert hostName into the text, types 2, 4 and 5 ignore it, and any other
        // string yields an empty message.
        switch (pushMessageType) {
            case "1":
                message = AppContext2.context.getString(R.string.st_p1ss_invited_you_to_a_conference, hostName);
                break;
            case "2":
                message = AppContext2.context.getString(R.string.st_the_conference_has_started);
                break;
            case "3":
                message = AppContext2.context.getString(R.string.st_p1ss_invited_you_to_a_conference_the_conference_is_starting_now, hostName);
                break;
            case "4":
                message = AppContext2.context.getString(R.string.st_the_conference_starts_in_10_minutes);
                break;
            case "5":
                message = AppContext2.context.getString(R.string.st_mobile_audio_connection_is_ready);
                break;
            default:
                message = "";
                break;
        }
        return message;
    }

    public static boolean isAudioReadyType(String pushType) {
        // TextUtils.equals is null-tolerant, so a null type is simply not audio-ready rather than
        // an error.
        return TextUtils.equals(pushType, "5");
    }

    /**
     * Runs on the calling thread throughout, except the in-app path, which is posted to the
     * notifier's main handler.
     */
    public static void handlePushMessage(RemoteMessage remoteMessage) {
        HashMap<String, String> pushMap;
        String hostName;
        String englishName;
        String conferenceNumber;
        String vmrNumber;
        String pushMessageType;

        Logger3.logDebug(ViewHelpers.joinBuilder("j00", "parseInputPushData() :: ").append(remoteMessage.getData().toString()).toString());
        // Any one of these upper-case keys selects the first format, whose values are URL-encoded.
        // Otherwise the camel-case keys are copied unchanged. This branch never puts a
        // conferenceTitle entry, so later lookups of it return null.
        if (remoteMessage.getData().containsKey("NATIVE_LANGUAGE_NAME")
                || remoteMessage.getData().containsKey("ENG_NAME")
                || remoteMessage.getData().containsKey("CONFERENCE_TITLE")
                || remoteMessage.getData().containsKey("TITLE_ID")
                || remoteMessage.getData().containsKey("ROOM_NUMBER")
                || remoteMessage.getData().containsKey("VMR_ROOM_NUMBER")) {

            Logger3.logInfo("j00" + "parseInputByGCM");
            pushMap = new HashMap<>();

            String pushType = "";
            try {
                // A missing or empty value is normalised to the empty string, so unless decoding
                // throws, each of the five fields in this branch is stored as a non-null string.
                pushType = remoteMessage.getData().get("TITLE_ID");
                if (!TextUtils.isEmpty(pushType)) {
                    // URLDecoder turns %XX escapes into characters and + into a space; for
                    // example, a%20b and a+b both decode to a b.
                    pushType = URLDecoder.decode(pushType, "UTF-8");
                } else {
                    pushType = "";
                }
                pushMap.put("pushMessageType", pushType);
                Logger3.logDebug("j00" + "pushType : " + pushType);
            } catch (UnsupportedEncodingException e) {
                ViewHelpers.logInfoWithString("j00", "[UnsupportedEncodingException] : pushType");
            }

            hostName = "";
            try {
                // Same decode-and-normalise steps as the type, stored under hostName, which types
                // 1 and 3 insert into their text.
                hostName = remoteMessage.getData().get("NATIVE_LANGUAGE_NAME");
                if (!TextUtils.isEmpty(hostName)) {
                    hostName = URLDecoder.decode(hostName, "UTF-8");
                } else {
                    hostName = "";
                }
                pushMap.put("hostName", hostName);
                Logger3.logDebug("j00" + "hostName : " + hostName);
            } catch (UnsupportedEncodingException e) {
                ViewHelpers.logInfoWithString("j00", "[UnsupportedEncodingException] : hostName");
            }

            englishName = "";
            try {
                englishName = remoteMessage.getData().get("ENG_NAME");
                if (!TextUtils.isEmpty(englishName)) {
                    englishName = URLDecoder.decode(englishName, "UTF-8");
                } else {
                    englishName = "";
                }
                pushMap.put("englishHostName", englishName);
                Logger3.logDebug("j00" + "eng name : " + englishName);
            } catch (UnsupportedEncodingException e) {
                ViewHelpers.logInfoWithString("j00", "[UnsupportedEncodingException] : engName");
            }

            conferenceNumber = "";
            try {
                conferenceNumber = remoteMessage.getData().get("ROOM_NUMBER");
                if (!TextUtils.isEmpty(conferenceNumber)) {
                    conferenceNumber = URLDecoder.decode(conferenceNumber, "UTF-8");
                } else {
                    conferenceNumber = "";
                }
                // Only the text after the first = is kept: room=12345 becomes 12345, a=b=c becomes
                // b=c, and a value without = is kept whole.
                if (!TextUtils.isEmpty(conferenceNumber) && conferenceNumber.contains("=")) {
                    int equalIndex = conferenceNumber.indexOf('=');
                    conferenceNumber = conferenceNumber.substring(equalIndex + 1, conferenceNumber.length());
                }
                pushMap.put("conferenceNo", conferenceNumber);
                Logger3.logDebug("j00" + "roomNo : " + conferenceNumber);
            } catch (UnsupportedEncodingException e) {
                ViewHelpers.logInfoWithString("j00", "[UnsupportedEncodingException] : roomNo");
            }

            vmrNumber = "";
            try {
                vmrNumber = remoteMessage.getData().get("VMR_ROOM_NUMBER");
                if (!TextUtils.isEmpty(vmrNumber)) {
                    vmrNumber = URLDecoder.decode(vmrNumber, "UTF-8");
                } else {
                    vmrNumber = "";
                }
                // Same trimming as the room number: for example, vmr=777 becomes 777.
                if (!TextUtils.isEmpty(vmrNumber) && vmrNumber.contains("=")) {
                    int equalIndex = vmrNumber.indexOf('=');
                    vmrNumber = vmrNumber.substring(equalIndex + 1, vmrNumber.length());
                }
                // The VMR number is stored under repetitionType, the same key the camel-case
                // format fills from its own repetitionType field.
                pushMap.put("repetitionType", vmrNumber);
                Logger3.logDebug("j00" + "vmrNo : " + vmrNumber);
            } catch (UnsupportedEncodingException e) {
                ViewHelpers.logInfoWithString("j00", "[UnsupportedEncodingException] : vmrNo");
            }

        } else {
            Logger3.logInfo("j00" + "parseInputByFCM");
            pushMap = new HashMap<>();
            // Values are copied as given, with no decoding or trimming; absent keys put null into
            // the map.
            pushMap.put("pushMessageType", remoteMessage.getData().get("pushMessageType"));
            pushMap.put("hostName", remoteMessage.getData().get("hostName"));
            pushMap.put("englishHostName", remoteMessage.getData().get("englishHostName"));
            pushMap.put("conferenceNo", remoteMessage.getData().get("conferenceNo"));
            pushMap.put("repetitionType", remoteMessage.getData().get("repetitionType"));
            pushMap.put("conferenceTitle", remoteMessage.getData().get("conferenceTitle"));
        }

        // Nothing is shown unless the WyzToken preference is non-empty and the map holds at least
        // one entry.
        if (!(TextUtils.isEmpty(AppPreferences.getInstance().getWyzToken()) || pushMap.isEmpty())) {
            pushMessageType = pushMap.get("pushMessageType");
            boolean isValidPush = true;
            // A null type, as when an FCM message lacks "pushMessageType", falls to the default
            // case.
            switch (pushMessageType == null ? "" : pushMessageType) {
                case "1": // CONFERENCE_INVENTION
                    break;

                case "2": //STATUS_PUSH_TYPE_NOTIFICATION_CONFERENCE_STARTED
                    break;

                case "3": // CONFERENCE_INVENTION_IS_STARTING_NOW
                    break;

                case "4": //STATUS_PUSH_TYPE_NOTIFICATION_CONFERENCE_STARTED_IN_10_MINUTS
                    break;

                case "5": //STATUS_PUSH_TYPE_NOTIFICATION_MOBILE_AUDIO_READY
                    break;

                // Only types 1 to 5 pass. Anything else, including the empty type produced by a
                // missing or empty TITLE_ID, is logged and dropped.
                default:
                    isValidPush = false;
                    Logger3.logError("j00 Not Defined Push Type :: " + pushMessageType);
                    break;
            }

            if (isValidPush) {
                ConferenceNotifier notifier = ConferenceNotifier.getInstance();
                if (pushMap.isEmpty()) {
                    ViewHelpers.logErrorWithString("n00", "sendIntentForPopup() - bundleMap is empty!!");
                } else {
                    String type = pushMap.get("pushMessageType");
                    if (!TextUtils.isEmpty(AppPreferences.getInstance().getWyzToken())) {
                        // Audio-ready pushes (type 5) never take the in-app path; they always fall
                        // through to the notification or pop-up below.
                        if (!isAudioReadyType(type)) {
                            WebConferencePro webConference = AppContext2.webConference;
                            // When the app state's ordinal is 1 or more, the map goes to a
                            // PushMessageHandler on the notifier's main handler. The method then
                            // returns without a system notification or pop-up.
                            if (webConference != null && webConference.appState.ordinal() >= 1) {
                                ViewHelpers.logInfoWithString("n00", "launchPushSnackBar");
                                notifier.mainHandler.post(new PushMessageHandler(notifier, pushMap));
                                return;
                            }
                        }
                        // On API 28 and above, showNotification2 receives true when the device is
                        // not interactive and false when it is.
                        if (Build.VERSION.SDK_INT >= 28) {
                            boolean interactive = ((PowerManager) AppContext2.context.getSystemService("power")).isInteractive();
                            Logger3.logDebug("n00 isScreenOn : " + interactive);
                            if (interactive) {
                                notifier.showNotification2(false, pushMap);
                            } else {
                                notifier.showNotification2(true, pushMap);
                            }
                        } else {
                            // Below API 28, a pop-up activity is started directly with all six map
                            // values as extras; values missing from the map are passed as null
                            // extras.
                            Logger3.logInfo("n00" + "launchPushPopup");
                            Intent intent = new Intent(AppContext2.context, PushPopUpActivity.class);
                            intent.putExtra("hostName", pushMap.get("hostName"));
                            intent.putExtra("englishHostName", pushMap.get("englishHostName"));
                            intent.putExtra("pushMessageType", pushMap.get("pushMessageType"));
                            intent.putExtra("conferenceNo", pushMap.get("conferenceNo"));
                            intent.putExtra("repetitionType", pushMap.get("repetitionType"));
                            intent.putExtra("conferenceTitle", pushMap.get("conferenceTitle"));
                            intent.addFlags(872415232);
                            AppContext2.context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    public static void saveFcmToken(String token) {
        Logger3.logDebug("j00" + "registrationFCMToken()");
        // A null or empty token is rejected before the preferences are touched.
        if (TextUtils.isEmpty(token)) {
            ViewHelpers.logErrorWithString("j00", "registrationFCMToken :: token is empty");
            return;
        }
        SharedPreferences.Editor editor = AppPreferences.getInstance().prefs.edit();
        editor.putString("registration_id", token);
        // commit writes synchronously and returns only after the write completes, unlike apply.
        editor.commit();
    }
}
