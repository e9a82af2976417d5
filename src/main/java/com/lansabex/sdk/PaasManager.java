package com.lansabex.sdk;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.lansabex.cpaas.common.controller.BizLogicAdaptor;
import com.lansabex.cpaas.core.CPaasCore;
import com.lansabex.cpaas.interfaces.ConferenceManagerInterface;
import com.lansabex.cpaas.interfaces.ContentsManagerInterface;
import com.lansabex.cpaas.interfaces.VoipManagerInterface;
import com.lansabex.cpaas.voip.controller.ScreenCapturer;

import unnamed.AppContext;
import unnamed.ImageCache;
import unnamed.ScreenShareManager;

/**
 * The channel SDK's side of the process-wide holder: the app's PaasManager (context, application,
 * encrypt, isChannelServiceRunning, set up by initApplication2) with what the SDK's channel,
 * services and file transfer reach through it: the managers of its core, the actor-id cipher and
 * the channel service. Kept apart so the app's own start does not pull in the SDK layer.
 */
public class PaasManager extends unnamed.PaasManager {

    public static boolean isManagerAlive() {
        return CPaasCore.isManagerAlive();
    }

    /** An actor id as the server sent it, decrypted with the channel key. */
    public static String getDec(String str) {
        return AppContext.decryptString(str);
    }

    /** An actor id encrypted with the channel key, as the server expects it. */
    public static String getEnc(String str) {
        return encrypt(str);
    }

    public static String getVersionName() {
        return CPaasCore.getVersionName();
    }

    public static ConferenceManagerInterface getConferenceManager() {
        return CPaasCore.getConferenceManager();
    }

    public static VoipManagerInterface getVoipManager() {
        return CPaasCore.getVoipManager();
    }

    public static ContentsManagerInterface getContentsManager() {
        return CPaasCore.getContentsManager();
    }

    public static ScreenShareManager getScreenShareManager() {
        return CPaasCore.getScreenShareManager();
    }

    public static ScreenCapturer getScreenCapturer() {
        return CPaasCore.getScreenCapturer();
    }

    public static BizLogicAdaptor getBizLogicAdaptor() {
        return CPaasCore.getBizLogicAdaptor();
    }

    public static void startService() {
        context.startService(new Intent(context, ChannelService.class));
    }

    public static void stopChannelService() {
        if (isChannelServiceRunning()) {
            context.stopService(new Intent(context, ChannelService.class));
        }
    }

    /**
     * Starts the channel service when it is not running and puts it in the foreground with the
     * given notification (the service's receiver takes the id and the notification); iconResId and
     * intent (the screen a tap opens) fill in what the notification leaves unset.
     */
    public static void startServiceWithNotification(int iconResId, Notification notification, int id, Intent intent) {
        if (!isChannelServiceRunning()) {
            startService();
        }
        Intent broadcast = new Intent("START_FOREGROUND_SERVICE");
        broadcast.setPackage(context.getPackageName());
        broadcast.putExtra("INTENT_NOTIFICATION_ID", id);
        if (notification != null) {
            // The icon and the screen to open fill in what the notification does not set itself.
            if (notification.icon == 0) {
                notification.icon = iconResId;
            }
            if (notification.contentIntent == null && intent != null) {
                notification.contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE);
            }
            broadcast.putExtra("INTENT_NOTIFICATION_VIEW", notification);
        }
        context.sendBroadcast(broadcast, ChannelService.CHANNEL_PERMISSION);
    }

    /**
     * Takes the channel service out of the foreground, removing its notification; with
     * isStopService the service is stopped too.
     */
    public static void stopForegroundService(boolean isStopService) {
        Intent broadcast = new Intent("STOP_FOREGROUND_SERVICE");
        broadcast.setPackage(context.getPackageName());
        broadcast.putExtra("INTENT_NOTIFICATION_REMOVE", true);
        context.sendBroadcast(broadcast, ChannelService.CHANNEL_PERMISSION);
        if (isStopService) {
            stopChannelService();
        }
    }

    /** Drops the shared screen's drawings (the diagram list and its undo and redo queues). */
    public static void clearDiagramList() {
        ImageCache.instance.clearQueues();
    }
}
