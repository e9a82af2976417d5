/*
 * Started service that keeps the app in the foreground with an ongoing-conference notification and
 * reports screen configuration changes on the UI event bus. A start intent with mode
 * "startService" and a roomNo builds that notification on the AppConfig.inMeetingKey channel.
 * Tapping it broadcasts the action WebConferencePro registers pushReceiver for. The static
 * notificationShown flag is set after startForeground, cleared in onDestroy, and read by
 * WebConferencePro, so repeated start commands don't post again. onCreate snapshots orientation,
 * density and smallest width so that onConfigurationChanged sends events only for values that
 * differ.
 */
package com.lansabex.meeting;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lansabex.sdsmeeting.R;

import unnamed.AppConfig;
import unnamed.AppContext2;
import unnamed.ConferenceNotifier;
import unnamed.Logger;
import unnamed.UiEventBus2;
import unnamed.ViewHelpers;

/**
 * 회의 참여 중 알림을 포그라운드로 표시하는 서비스
 */
public class WCService extends Service {
    public static final String TAG = WCService.class.getSimpleName();
    public static boolean notificationShown = false;

    /**
     * Last seen configuration values, seeded in onCreate and compared against in
     * onConfigurationChanged.
     */
    public int orientation;
    public int densityDpi;
    public int smallestScreenWidthDp;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields no binder, so callers only interact by starting the service.
        log("onBind");
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // orientation
        if (newConfig.orientation != orientation) {
            // Stored before sending so the next change is compared with this orientation; event
            // 70021 carries the new value.
            orientation = newConfig.orientation;
            UiEventBus2.sendEventArg(70021, orientation);
        }

        // screen size
        int smallestWidthDip = newConfig.smallestScreenWidthDp;
        int densityDpi = this.getResources().getConfiguration().densityDpi;
        if (densityDpi != this.densityDpi) {
            this.densityDpi = densityDpi;
            UiEventBus2.sendEventArg(70022, densityDpi);
        } else if (smallestWidthDip != smallestScreenWidthDp) {
            smallestScreenWidthDp = smallestWidthDip;
            UiEventBus2.sendEventArg(70022, densityDpi);
        }
    }

    @Override
    public void onCreate() {
        ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, "onCreate()");
        super.onCreate();
        // Seeds the comparison fields so the first onConfigurationChanged fires events only for
        // real changes.
        orientation = this.getResources().getConfiguration().orientation;
        densityDpi = this.getResources().getConfiguration().densityDpi;
        smallestScreenWidthDp = this.getResources().getConfiguration().smallestScreenWidthDp;
        densityDpi = getResources().getConfiguration().densityDpi;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log("onDestroy");
        stopForeground(true);
        // Reset so the next startService command posts the notification again.
        notificationShown = false;
    }

    @Override
    public void onRebind(Intent intent) {
        log("onRebind");
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        log("onStartCommand()");
        // After a START_STICKY restart the system may pass a null intent, which skips posting
        // entirely.
        if (intent != null &&
                intent.hasExtra("mode") &&
                intent.hasExtra("roomNo")) {
            String mode = intent.getStringExtra("mode");
            // hasExtra guarantees the extra is present, but a non-int roomNo still reads as 0.
            int roomNo = intent.getIntExtra("roomNo", 0);
            if ("startService".equalsIgnoreCase(mode)) {
                // An appState ordinal of 1 or more means RETURNED_TO_FOREGROUND or FOREGROUND in
                // WebConferencePro.AppState.
                String log = ViewHelpers.newBuilderOne("registerConferenceNotification() :: isForeground - ")
                        .append(AppContext2.webConference.appState.ordinal() >= 1)
                        .append(" , mIsNotiShown : ")
                        .append(notificationShown)
                        .toString();
                ViewHelpers.logInfoBuilderTwo(new StringBuilder(), TAG, log);
                // Guards against duplicate start commands: startForeground is not repeated while
                // the flag is set.
                if (notificationShown) {
                    log("Notification is showing now.");
                } else {
                    ConferenceNotifier.getInstance();
                    // AppConfig.appBuildCode serves as the notification id, the id cancelled first
                    // and the PendingIntent request code.
                    int notificationId = AppConfig.appBuildCode;
                    NotificationManager notificationManager = (NotificationManager) AppContext2.context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Clears any notification already posted under that id before the foreground
                    // one is posted.
                    notificationManager.cancel(AppConfig.appBuildCode);
                    String title = AppContext2.context.getString(R.string.st_ongoing_conference);
                    String text = AppContext2.context.getString(R.string.st_there_is_a_conference_you_are_participating_in_now);
                    String ticker = AppContext2.context.getString(R.string.st_there_is_a_conference_you_are_participating_in_now);
                    // This action matches the filter WebConferencePro registers for pushReceiver,
                    // so a tap delivers ROOM_NO and the in-meeting flag there.
                    Intent clickIntent = new Intent("com.lansabex.sdsmeeting.ui.push.PushMessageClickReceiver.meeting");
                    clickIntent.putExtra("ROOM_NO", roomNo);
                    clickIntent.putExtra("EXTRA_IS_IN_MEETING_NOTIFICATION", true);
                    // FLAG_UPDATE_CURRENT reuses a matching PendingIntent but replaces its extras,
                    // so the latest roomNo wins.
                    PendingIntent contentIntent = PendingIntent.getBroadcast(AppContext2.context, AppConfig.appBuildCode, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(AppConfig.inMeetingKey);
                        if (notificationChannel != null) {
                            Logger.debug(ViewHelpers.newBuilderTwo("n00", "getDoingNotification :: ").append(notificationChannel.toString())
                                    .toString());
                            Logger.info(new StringBuilder().append("n00").append("getDoingNotification :: have vib : ")
                                    .append(notificationChannel.getVibrationPattern() == null ? "false" : "true")
                                    .append(" , sound : ")
                                    .append(notificationChannel.getSound() == null ? " false " : "true")
                                    .append(" , importance : ").append(notificationChannel.getImportance()).toString());
                        }
                    }
                    // The in-meeting channel is created in
                    // WebConferencePro.initNotificationChannels with low importance and no sound
                    // or vibration.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext2.context, AppConfig.inMeetingKey);
                    builder.setContentTitle(title);
                    builder.setContentText(text);
                    builder.setTicker(ticker);
                    builder.setSmallIcon(R.drawable.app_push_icon_96);
                    builder.setLargeIcon(BitmapFactory.decodeResource(AppContext2.context.getResources(), R.drawable.app_launcher_icon));
                    builder.setAutoCancel(true);
                    builder.setWhen(System.currentTimeMillis());
                    builder.setContentIntent(contentIntent);
                    Notification notification = builder.build();
                    notification.defaults |= Notification.DEFAULT_LIGHTS;
                    // Promotes the service to foreground with this notification; the flag is set
                    // only if this call returns normally.
                    startForeground(notificationId, notification);
                    notificationShown = true;
                }
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, which leads to
        // the null-intent case above.
        return Service.START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        log("onUnbind");
        // Returning true makes the system call onRebind when clients bind again after all had
        // unbound.
        return true;
    }

    public final void log(String message) {
        ViewHelpers.logDebugBuilderTwo(new StringBuilder(), TAG, message);
    }
}
