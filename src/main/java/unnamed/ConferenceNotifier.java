/*
 * Turns a push-data map into a posted meeting notification. showNotification2 reads the title,
 * host names, conference number and repetition type. It picks a channel from the full-screen flag
 * and the sound and vibration preferences. It then posts under an id parsed from the conference
 * number, after cancelling any notification with that id. A tap sends the clickIntent broadcast,
 * and on API 28+ with the flag set a full-screen intent opens PushPopUpActivity; on API 24+ a
 * group summary is posted under id 0 first.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.lansabex.meeting.outmeeting.view.PushPopUpActivity;
import com.lansabex.sdsmeeting.R;

import java.util.Map;

@SuppressWarnings({"deprecation", "NewApi"})
public class ConferenceNotifier {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Initialization-on-demand holder: the JVM creates INSTANCE the first time getInstance touches
    // this class, with no explicit locking.
    public static class Holder {
        public static final ConferenceNotifier INSTANCE = new ConferenceNotifier();
    }

    public static ConferenceNotifier getInstance() {
        return ConferenceNotifier.Holder.INSTANCE;
    }

    public void showNotification2(boolean isUseFullScreenIntent, Map<String , String> pushData) {
        String contentTitle;
        String nativeLanguageName;
        String englishName;

        ViewHelpers.logInfoWithString("n00", "showNotification()");
        // A null map posts nothing; missing individual keys are not checked and simply come
        // through as null.
        if (pushData == null) {
            ViewHelpers.logErrorWithString("n00", "showNotification() :: map data is null");
            return;
        }
        Logger3.logDebug("n00makeConferenceNotification() : isUseFullScreenIntent --> " + isUseFullScreenIntent);
        contentTitle = pushData.get("conferenceTitle");
        String notiTypeStr = pushData.get("pushMessageType");
        nativeLanguageName = pushData.get("hostName");
        englishName = pushData.get("englishHostName");
        String conferenceNo = pushData.get("conferenceNo");
        String repetitionTypeStr = pushData.get("repetitionType");

        Logger3.logDebug("n00contentTitle : " + contentTitle);
        Logger3.logDebug("n00nativeLanguageName : " + nativeLanguageName);
        Logger3.logDebug("n00englishName : " + englishName);
        Logger3.logDebug("n00notiType : " + notiTypeStr);
        Logger3.logDebug("n00conferenceNo : " + conferenceNo);
        Logger3.logDebug("n00repetitionType : " + repetitionTypeStr);


        String hostName = AppContext.getDataByLanguage(nativeLanguageName, englishName);
        // A null lookup result becomes empty so the summary text is built with an empty host
        // instead of null.
        if (hostName == null) {
            hostName = "";
        }

        Logger3.logDebug("n00" + "makeConferenceNotification() :: " + "com.lansabex.sdsmeeting.ui.push.PushMessageClickReceiver.meeting");
        // The tap target is a broadcast identified only by this action; the extras below carry the
        // room number, repetition type and audio-mode flag to its receiver.
        Intent clickIntent = new Intent("com.lansabex.sdsmeeting.ui.push.PushMessageClickReceiver.meeting");
        clickIntent.putExtra("ROOM_NO", conferenceNo);
        clickIntent.putExtra("REPETITION_TYPE", repetitionTypeStr);
        // the same under the names AccountActivity reads, for a tap that starts the app afresh
        clickIntent.putExtra(zalCreateConfResponse.getNestedTypeOrBuilderM(), conferenceNo);
        clickIntent.putExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible(), repetitionTypeStr);
        clickIntent.putExtra("IS_MOBILE_AUDIO_MODE", PushHelper.isAudioReadyType(pushData.get("pushMessageType")));
        // int 범위를 넘어서는 숫자일 경우 NFE 발생
        int hashCode;
        // The conference number doubles as notification id and broadcast request code, e.g.
        // "48213" gives id 48213; a null, non-numeric or out-of-int-range value throws and goes to
        // the fallback below.
        try {
            hashCode = Integer.parseInt(conferenceNo);
        } catch (NumberFormatException e) {
            Logger3.logError("n00" + " conferenceNo NFE ==> " + e.getMessage());
            // The fallback id adds the version code to the low 32 bits of the clock, so it rarely
            // matches an earlier post; the int sum may wrap negative, which is still a valid id.
            hashCode = AppConfig.appVersionCode + (int) System.currentTimeMillis();
        }

        NotificationManager nm2 = (NotificationManager) AppContext2.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes any notification already showing under this id before the new one is posted
        // under the same id.
        nm2.cancel(hashCode);

        String channelId;
        // On Android 8+ the channel carries sound and vibration. Full-screen posts always use the
        // all-off channel; otherwise the preferences choose, e.g. sound on and vibration off gives
        // soundOnKey. Older versions ignore the id and get alerts through defaults further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean playSound = AppPreferences.getInstance().isAlarmSound();
            boolean vibrate = AppPreferences.getInstance().isAlarmVibration();
            if (isUseFullScreenIntent) {
                channelId = AppConfig.allOffKey;
            } else if (playSound && vibrate) {
                channelId = AppConfig.allOnKey;
            } else if (playSound) {
                channelId = AppConfig.soundOnKey;
            } else if (vibrate) {
                channelId = AppConfig.vibrateOnKey;
            } else {
                channelId = AppConfig.allOffKey;
            }
        } else {
            channelId = AppConfig.allOffKey;
        }
        // Diagnostics only: logs whether the chosen channel exists and has vibration or sound, and
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = nm2.getNotificationChannel(channelId);
            if (channel != null) {
                Logger3.logDebug(ViewHelpers.newBuilderTwo("n00", "makeConferenceNotification :: ").append(channel.toString()).toString());
                Logger3.logInfo("n00" + "makeConferenceNotification :: have vib : " + (channel.getVibrationPattern() == null ? "false" : "true") + " , sound : " + (channel.getSound() == null ? " false " : "true"));
            }
        }
        // One text serves as content, ticker and expanded big text.
        String summaryText = PushHelper.getNotificationText(notiTypeStr, hostName);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext2.context, channelId);
        builder.setContentTitle(contentTitle);
        builder.setContentText(summaryText);
        builder.setTicker(summaryText);
        builder.setSmallIcon(R.drawable.app_push_icon_96);
        Bitmap largeIcon = BitmapFactory.decodeResource(AppContext2.context.getResources(), R.drawable.app_launcher_icon);
        builder.setLargeIcon(largeIcon);
        builder.setAutoCancel(true);
        long myTime = System.currentTimeMillis();
        builder.setWhen(myTime);
        NotificationCompat.BigTextStyle notiStyle = new NotificationCompat.BigTextStyle();
        notiStyle.bigText(summaryText);
        builder.setStyle(notiStyle);
        // Same group key as the summary below, so these posts are bundled under it.
        builder.setGroup("com.lansabex.sdsmeeting_FCM_NOTIFICATION_TAG");

        // Full-screen launch needs API 28+ and the flag. The popup gets the raw push fields under
        // their push keys, including both name variants rather than the resolved hostName. Request
        // code 0 with FLAG_UPDATE_CURRENT makes every post share one PendingIntent, whose extras
        // the latest post overwrites.
        if (Build.VERSION.SDK_INT >= 28 && isUseFullScreenIntent) {
            Intent fullscreenIntent = new Intent(AppContext2.context, PushPopUpActivity.class);
            fullscreenIntent.putExtra("hostName", nativeLanguageName);
            fullscreenIntent.putExtra("englishHostName", englishName);
            fullscreenIntent.putExtra("pushMessageType", notiTypeStr);
            fullscreenIntent.putExtra("conferenceNo", conferenceNo);
            fullscreenIntent.putExtra("repetitionType", repetitionTypeStr);
            fullscreenIntent.putExtra("conferenceTitle", contentTitle);
            fullscreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            fullscreenIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(AppContext2.context, 0, fullscreenIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The full-screen intent also sets flag bit 128 (high priority).
            builder.setFullScreenIntent(fullScreenPendingIntent, true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setPriority(4);
        } else {
            builder.setPriority(1);
        }

        // Request code hashCode gives each conference number its own PendingIntent; reposting the
        // same number updates that intent's extras.
        builder.setContentIntent(PendingIntent.getBroadcast(AppContext2.context, hashCode, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android 7+ a group summary is posted under the fixed id 0 before the child; alert
            // behavior 2 (GROUP_ALERT_CHILDREN) leaves alerting to the child, not the summary.
            NotificationCompat.Builder notiSum = new NotificationCompat.Builder(AppContext2.context, channelId);
            notiSum.setSmallIcon(R.drawable.app_push_icon_96);
            notiSum.setStyle(new NotificationCompat.InboxStyle());
            notiSum.setGroup("com.lansabex.sdsmeeting_FCM_NOTIFICATION_TAG");
            notiSum.setGroupSummary(true);
            notiSum.setGroupAlertBehavior(2);
            notiSum.setAutoCancel(true);
            nm2.notify(0, notiSum.build());
        }

        Notification notification = builder.build();
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        // Below Android 8 there are no channels, so sound and vibration come from the user
        // preferences through defaults here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (AppPreferences.getInstance().isAlarmSound()) {
                notification.defaults |= Notification.DEFAULT_SOUND;
            }
            if (AppPreferences.getInstance().isAlarmVibration()) {
                notification.defaults |= Notification.DEFAULT_VIBRATE;
            }
        }
        nm2.notify(hashCode, notification);
    }

}
