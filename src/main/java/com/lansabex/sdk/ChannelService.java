/*
 * Runs as a bound Android service that keeps the app in the foreground on request and reports
 * display changes. onCreate records the current orientation, smallest width and density. It then
 * registers a receiver that starts or stops foreground mode when a START_FOREGROUND_SERVICE or
 * STOP_FOREGROUND_SERVICE broadcast arrives under CHANNEL_PERMISSION. onConfigurationChanged
 * compares each new configuration with the stored values and posts UiEventBus2 events when they
 * differ. onDestroy unregisters the receiver and leaves foreground mode using the removal flag set
 * by the last stop broadcast.
 */
package com.lansabex.sdk;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lansabex.cpaas.common.util.Log;
import com.lansabex.sdsmeeting.R;

import unnamed.AppConfig;
import unnamed.AppLog;
import unnamed.UiEventBus2;

public class ChannelService extends Service {
	/**
	 * The receiver is registered with this permission in onCreate, so only senders that hold it
	 * can deliver start or stop broadcasts.
	 */
	public static String CHANNEL_PERMISSION = "com.lansabex.cpaas.permission.CHANNEL_MESSAGE";
	public final IBinder binder = new ChannelBinder();
	public BroadcastReceiver receiver = null;
	/**
	 * Starts as true and is overwritten by each STOP_FOREGROUND_SERVICE broadcast, so onDestroy
	 * keeps or removes the notification the same way the last stop did.
	 */
	public boolean removeNotificationOnStop = true;
	
	public class ChannelBinder extends Binder {
	}

	public final void log(String msg) {
		Log.i("[ChannelService]" + msg);
	}

	@Override
	public IBinder onBind(Intent intent) {
		log("onBind");
		return binder;
	}
	

	/**
	 * These are baseline configuration values, set in onCreate and updated in
	 * onConfigurationChanged so that only real changes raise events.
	 */
	public int orientation;
	public int smallestScreenWidthDp;
	public int densityDpi;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		int newOrientation = newConfig.orientation;
		if (newOrientation != this.orientation) {
			this.orientation = newOrientation;
			UiEventBus2.sendEventArg(70021, newOrientation);
		}

		int newSmallestScreenWidthDp = newConfig.smallestScreenWidthDp;

		// Density comes from the service's current resources, not from newConfig. Because of the
		// else-if, one call raises at most one 70022 event. A density change wins, and
		// smallestScreenWidthDp is not updated in that case. A smallest-width change on its own
		// resends the unchanged density.
		int newDensityDpi = getResources().getConfiguration().densityDpi;
		int oldDensityDpi = this.densityDpi;
		if (newDensityDpi != oldDensityDpi) {
			this.densityDpi = newDensityDpi;
			UiEventBus2.sendEventArg(70022, newDensityDpi);
		} else if (newSmallestScreenWidthDp != this.smallestScreenWidthDp) {
			this.smallestScreenWidthDp = newSmallestScreenWidthDp;
			UiEventBus2.sendEventArg(70022, oldDensityDpi);
		}
	}

	@Override
	public void onCreate() {
		log("onCreate()");
		super.onCreate();
		
		this.orientation = getResources().getConfiguration().orientation;
		this.smallestScreenWidthDp = getResources().getConfiguration().smallestScreenWidthDp;
		this.densityDpi = getResources().getConfiguration().densityDpi;

		// If a receiver is left from an earlier onCreate, it is unregistered first so that
		// registering it again below does not add a second registration. A failure there is logged
		// and registration still goes ahead.
		if (receiver == null) {
			receiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					String action = intent.getAction();
					if (action == null) {
						return;
					}
					if (action.equals("START_FOREGROUND_SERVICE")) {
						logFrom(ChannelService.this, "startForeground()");
						Notification notification;

						// Both extras must be present; otherwise id 1 and a bare notification on the
						// in-meeting channel, with the app's push icon, are used.
						int id = 1;
						if (intent.<Integer> hasExtra("INTENT_NOTIFICATION_ID") && intent.<Notification> hasExtra("INTENT_NOTIFICATION_VIEW")) {
							id = intent.getIntExtra("INTENT_NOTIFICATION_ID", 1);
							notification = (Notification) intent.getExtras().get("INTENT_NOTIFICATION_VIEW");
							AppLog.debug("ChannelService :: notification :: " + notification);
						} else {
							AppLog.info("ChannelService :: notification :: no intent");
							notification = new NotificationCompat.Builder(ChannelService.this, AppConfig.inMeetingKey).setSmallIcon(R.drawable.app_push_icon_96).build();
						}
						
						startForeground(id, notification);
					} else if (action.equals("STOP_FOREGROUND_SERVICE")) {
						logFrom(ChannelService.this, "stopForeground()");
						removeNotificationOnStop = intent.getBooleanExtra("INTENT_NOTIFICATION_REMOVE", true);
						stopForeground(removeNotificationOnStop);
					}
				}
			};
		} else {
			try {
				unregisterReceiver(receiver);
			} catch (Exception e) {
				AppLog.error("[ChannelService]" + android.util.Log.getStackTraceString(e));
			}
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction("START_FOREGROUND_SERVICE");
		filter.addAction("STOP_FOREGROUND_SERVICE");
		registerReceiver(receiver, filter, CHANNEL_PERMISSION, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		log("onDestroy");
		
		unregisterReceiver(receiver);
		stopForeground(removeNotificationOnStop);
	}

	@Override
	public void onRebind(Intent intent) {
		log("onRebind");
		super.onRebind(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		log("onStartCommand()");
		// With START_NOT_STICKY, the system does not recreate the service after its process is
		// killed unless it is started again.
		return START_NOT_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		log("onUnbind");
		// Returning true makes the system call onRebind rather than onBind when clients bind again
		// after all of them had unbound.
		return true;
	}
	
	/**
	 * Lets the anonymous receiver log through the enclosing service's tagged log method.
	 */
	public static void logFrom(ChannelService service, String msg) {
		service.log(msg);
	}
}
