/*
 * Android service that makes itself a foreground service with an indeterminate progress
 * notification when started, and makes sure the shared download manager exists when it is
 * constructed. onStart promotes it to the foreground and then hands the intent to the base class,
 * which delivers it to onHandleIntent on a worker thread, where it is only logged.
 */
package com.lansabex.meeting.outmeeting.manager;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lansabex.sdsmeeting.R;

import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppConfig;
import unnamed.AppContext2;
import unnamed.DownloadManager;
import unnamed.ViewHelpers;

public class FileDownloadService extends IntentService {
    public final static String LOG_TAG = FileDownloadService.class.getSimpleName();

    /**
     * Shared across instances; isDownloading just reads it.
     */
    public static AtomicBoolean isServiceRunning = new AtomicBoolean(false);

    public static boolean isDownloading() {
        return isServiceRunning.get();
    }

    public NotificationCompat.Builder notificationBuilder;

    public FileDownloadService() {
        super(LOG_TAG);

        // AppContext2.context must already be set when the system constructs this service, or the
        // lazy creation below cannot get an application context.
        Context context = AppContext2.context;
        // The lock makes check-then-create happen once even when callers race, and passing the
        // application context keeps the manager from holding on to this service.
        synchronized (DownloadManager.lock) {
            if (DownloadManager.instance == null) {
                DownloadManager.instance = new DownloadManager(context.getApplicationContext());
            }
        }
        this.notificationBuilder = null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(LOG_TAG, ViewHelpers.newBuilderOne("FileDownloadService :: onCreate : ").append(hashCode()).toString());
    }//onCreate

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, ViewHelpers.newBuilderOne("FileDownloadService :: onDestroy : ").append(hashCode()).toString());

        super.onDestroy();
    }//onDestroy

    @Override
    public void onHandleIntent(Intent intent) {
        Log.d(LOG_TAG, ViewHelpers.newBuilderOne("FileDownloadService :: onHandleIntent : ").append(hashCode()).toString());
    }//onHandleIntent


    @Override
    public void onStart(Intent intent, int startId) {
        Log.d(LOG_TAG, ViewHelpers.newBuilderOne("FileDownloadService :: onStart : Foreground!!").append(hashCode()).toString());

        Log.d(LOG_TAG, "startForegroundService ");
        notificationBuilder = new NotificationCompat.Builder(this, AppConfig.downloadApkKey);
        notificationBuilder.setContentTitle(getString(R.string.app_name));
        notificationBuilder.setSmallIcon(R.drawable.app_push_icon_96);
        notificationBuilder.setProgress(100, 0, true);
        // 16: auto cancel flag
        notificationBuilder.setAutoCancel(true);
        // 1 is NotificationCompat.PRIORITY_HIGH; the visibility of 1 below is VISIBILITY_PUBLIC,
        // which shows the content on the lock screen.
        notificationBuilder.setPriority(1);
        notificationBuilder.setChannelId(AppConfig.downloadApkKey);
        notificationBuilder.setVisibility(1);
        // Runs before super.onStart so the service is in the foreground before the intent is
        // queued; the fixed id 999999 makes later starts replace the same notification.
        startForeground(999999, notificationBuilder.build());
        super.onStart(intent, startId);
    }//onStart

}
