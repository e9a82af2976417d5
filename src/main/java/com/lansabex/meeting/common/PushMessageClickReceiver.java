/*
 * Handles taps on this app's push notifications by bringing an existing app task to the front, or
 * by opening the account screen when no task qualifies. onReceive first filters the intent: a tap
 * on an in-meeting notification while the app context is not ready only stops the meeting service,
 * and any action other than the meeting action is rejected. It then looks through the app's tasks
 * for one whose top activity is not a transient popup, redirect or shortcut screen. When it finds
 * one, it posts UI event 10018 carrying the intent after 300 ms. When no task is chosen,
 * startAccountActivity runs with the original extras.
 */
package com.lansabex.meeting.common;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.HttpRedirectActivity;
import com.lansabex.meeting.outmeeting.view.PushPopUpActivity;
import com.lansabex.meeting.outmeeting.view.RedirectActivity;
import com.lansabex.meeting.outmeeting.view.ShortcutTransparentActivity;

import java.util.List;

import unnamed.Logger;
import unnamed.UiEventBus;
import unnamed.ViewHelpers;
import unnamed.AudioController;
import unnamed.VoipCallController;
import unnamed.AppContext2;

public class PushMessageClickReceiver extends BroadcastReceiver {
    public static final String TAG = PushMessageClickReceiver.class.getSimpleName();

    /**
     * Builds a launcher-style intent for AccountActivity that carries every extra of the
     * notification intent. NEW_TASK is required when starting from a receiver context. CLEAR_TOP
     * with SINGLE_TOP reuses an existing AccountActivity and removes the activities above it
     * instead of stacking a new copy.
     */
    public final void startAccountActivity(Context context, Intent intent) {
        Intent startupIntent = new Intent(Intent.ACTION_MAIN);
        startupIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        startupIntent.setClass(context, AccountActivity.class);
        startupIntent.putExtras(intent);

        int flags = Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TOP;
        startupIntent.addFlags(flags);
        context.startActivity(startupIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ViewHelpers.appendAndLogDebug(new StringBuilder(), TAG, "onReceive()");
        // Without both a context and an intent there is nothing to route, so the tap is ignored.
        if (context == null || intent == null) {
            return;
        }

        try {
            Logger.logDebug(TAG + " MainApplication.isManagerAlive() : " + AppContext2.isReady());
            if (intent.hasExtra("EXTRA_IS_IN_MEETING_NOTIFICATION")) {
                Logger.logDebug(TAG + "intent.getBooleanExtra(PushConstants.EXTRA_IS_IN_MEETING_NOTIFICATION, false) : " + intent.getBooleanExtra("EXTRA_IS_IN_MEETING_NOTIFICATION", false));
            }
            // An in-meeting notification was clicked while the manager is gone: stop the service instead
            if (!AppContext2.isReady() &&
                    intent.hasExtra("EXTRA_IS_IN_MEETING_NOTIFICATION") &&
                    intent.getBooleanExtra("EXTRA_IS_IN_MEETING_NOTIFICATION", false)) {
                AudioController meetingService = AppContext2.getAudioController();
                ((VoipCallController) meetingService).stopWcService();
                return;
            }
            // Only the meeting action is handled; any other action is logged and dropped without
            // opening a screen.
            if (!"com.lansabex.sdsmeeting.ui.push.PushMessageClickReceiver.meeting".equals(intent.getAction())) {
                Logger.logError(TAG + "ACTION_NAME is not equal!");
                return;
            }

            // Stays null unless a task is chosen below; a null value at the end sends the user to
            // AccountActivity.
            ComponentName componentName = null;
            ActivityManager am = (ActivityManager) AppContext2.context.getSystemService(Context.ACTIVITY_SERVICE);
            // From API 23, getAppTasks lists only this app's own tasks, so no package check is
            // needed; older versions scan the running tasks and filter them by package name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.logInfo(TAG + "size : " + am.getAppTasks().size());
                for (ActivityManager.AppTask appTask : am.getAppTasks()) {
                    ActivityManager.RecentTaskInfo rootTask = appTask.getTaskInfo();
                    Logger.logInfo(TAG + "task topActivity : " + rootTask.topActivity);
                    if (rootTask.topActivity == null) {
                        continue;
                    }

                    String topActivityName = rootTask.topActivity.getClassName();
                    // The first task whose top is not one of the four transient activities wins:
                    // moveToFront shows it, and the delayed event hands the intent to that screen.
                    if (!topActivityName.equals(PushPopUpActivity.class.getName()) && !topActivityName.equals(RedirectActivity.class.getName())
                            && !topActivityName.equals(HttpRedirectActivity.class.getName()) && !topActivityName.equals(ShortcutTransparentActivity.class.getName())) {
                        appTask.moveToFront();
                        componentName = rootTask.topActivity;
                        UiEventBus.sendDelayedEvent(10018, intent, 300L);
                        break;
                    }
                }
            } else {
                List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);

                for (ActivityManager.RunningTaskInfo taskInfo : tasks) {
                    if (taskInfo.topActivity != null && taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                        String topActivityName = taskInfo.topActivity.getClassName();
                        Logger.logInfo(TAG + "topActivity : " + topActivityName);

                        // A popup or shortcut screen on top is skipped, so the next task of this
                        // app is tried.
                        if (topActivityName.equals(PushPopUpActivity.class.getName()) || topActivityName.equals(ShortcutTransparentActivity.class.getName())) {
                            continue;
                        }

                        // A redirect screen on top counts as a match only when its task holds more
                        // than one activity. With a single activity the loop still stops,
                        // componentName stays null, and AccountActivity is launched.
                        if (topActivityName.equals(HttpRedirectActivity.class.getName()) || topActivityName.equals(RedirectActivity.class.getName())) {
                            if (taskInfo.numActivities > 1) {
                                componentName = taskInfo.topActivity;
                                UiEventBus.sendDelayedEvent(10018, intent, 300L);
                            }
                            break;
                        }

                        // Starts the top activity's component again, with the NEW_TASK flag needed
                        // outside an activity context.
                        Intent topIntent = new Intent();
                        topIntent.setComponent(taskInfo.topActivity);
                        topIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(topIntent);
                        componentName = taskInfo.topActivity;
                        UiEventBus.sendDelayedEvent(10018, intent, 300L);
                        break;
                    }
                }
            }

            if (componentName == null) {
                startAccountActivity(context, intent);
            }
        } catch (Exception e) {
            // Any failure while routing is logged and reported as UI event 90001 instead of
            // escaping the receiver.
            Logger.logException(e);
            UiEventBus.sendEvent(90001);
        }
    }
}
