/*
 * Handles a push-click broadcast by bringing an already running task of the app to the front, or
 * otherwise opening AccountActivity. After the null and action checks, onReceive scans tasks with
 * getRunningTasks below Android M and with getAppTasks from M on, skipping tasks topped by the
 * pop-up, shortcut or redirect activities. A task counted as running is reported through
 * PushEvents.onClicked. Only when no task counts as running does startAccountWithExtras copy the
 * push extras into a fresh launch intent. Any exception is logged and reported as error 90001.
 */
package com.lansabex.meeting.ui.push;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.common.api.Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse;
import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.google.android.gms.common.api.internal.zamCircularRevealHelper$Strategy;
import com.google.gson.ExclusionStrategyConferenceModificationFragment$j;
import com.lansabex.meeting.outmeeting.view.HttpRedirectActivity;
import com.lansabex.meeting.ui.conference.RedirectActivity;
import com.lansabex.meeting.outmeeting.view.AccountActivity;

import unnamed.AppContext2;
import unnamed.AppLog;
import unnamed.PushEvents;
import unnamed.PushStrings;
import com.lansabex.meeting.outmeeting.view.ShortcutTransparentActivity;

/**
 * Receiver that runs when a push message is clicked.
 */
public class PushMessageClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.debug(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.eA());
        // A null context or intent ends the call silently, before anything is logged as an error.
        if (context == null)
            return;
        if (intent == null) {
            return;
        }

        try {
            // The expected action is the receiver of equals, so a null action counts as a mismatch
            // and returns early.
            if (!PushStrings.pushClickAction().equals(intent.getAction())) {
                AppLog.error(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.clearSetScreenWidth());
                return;
            }

            // Bring an already running task of the app to the front, if there is one.
            boolean conferenceActivityIsRunning = false;
            ActivityManager am = (ActivityManager) AppContext2.context.getSystemService(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.fSaveOldPosition());
            int version = Build.VERSION.SDK_INT;
            // The same code 10018 and delay 300 go to every onClicked call in both branches.
            short clickCode = 10018;
            long clickDelay = 300;
            if (version < Build.VERSION_CODES.M) {
                // At most 100 tasks are examined, and only those whose top activity belongs to
                // this package count; the first such task that is not skipped decides the outcome
                // through the break below.
                for (ActivityManager.RunningTaskInfo info : am.getRunningTasks(100)) {
                    if (info.topActivity != null && info.topActivity.getPackageName().equals(context.getPackageName())) {
                        String name = info.topActivity.getClassName();
                        AppLog.info(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.addA() + name);
                        if (name.equals(PushPopUpActivity.class.getName()) || name.equals(ShortcutTransparentActivity.class.getName()))
                            continue;
                        // A task topped by an ordinary activity is restarted through its component
                        // with FLAG_ACTIVITY_NEW_TASK, which is required when starting from a
                        // receiver context. A redirect activity on top counts as running only if
                        // its task holds more than one activity.
                        if (!name.equals(HttpRedirectActivity.class.getName()) && !name.equals(RedirectActivity.class.getName())) {
                            Intent moveToFront = new Intent();
                            moveToFront.setComponent(info.topActivity);
                            moveToFront.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(moveToFront);
                            conferenceActivityIsRunning = true;
                            PushEvents.onClicked(clickCode, intent, clickDelay);
                        } else if (info.numActivities > 1) {
                            conferenceActivityIsRunning = true;
                            PushEvents.onClicked(clickCode, intent, clickDelay);
                        }
                        // Example: a task with RedirectActivity on top and numActivities 1 breaks
                        // here with the flag still false, so the account screen opens.
                        break;
                    }
                }
            } else {
                AppLog.info(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.aAccess$200() + am.getAppTasks().size());
                // Unlike the older branch, tasks topped by either redirect activity are skipped
                // outright whatever their activity count, and the first remaining task is moved to
                // the front.
                for (ActivityManager.AppTask appTasks : am.getAppTasks()) {
                    ActivityManager.RecentTaskInfo recentTaskInfo = appTasks.getTaskInfo();
                    AppLog.info(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.addSetFitToContents() + recentTaskInfo.topActivity);
                    if (recentTaskInfo.topActivity == null) continue;
                    String className = recentTaskInfo.topActivity.getClassName();
                    if (className.equals(PushPopUpActivity.class.getName())) continue;
                    if (className.equals(RedirectActivity.class.getName())) continue;
                    if (className.equals(HttpRedirectActivity.class.getName()))
                        continue;
                    if (className.equals(ShortcutTransparentActivity.class.getName()))
                        continue;
                    conferenceActivityIsRunning = true;
                    appTasks.moveToFront();
                    PushEvents.onClicked(clickCode, intent, clickDelay);
                    break;
                }
            }

            // No task was brought to the front: open the account screen.
            if (!conferenceActivityIsRunning) {
                startAccountWithExtras(context, intent);
            }

        } catch (Exception e) {
            // A failure here, including one thrown by startAccountWithExtras, starts no fallback
            // screen.
            AppLog.logException(e);
            PushEvents.onError(90001);
        }
    }


    /**
     * Explicitly start the account screen.
     */
    public final void startAccountWithExtras(Context context, Intent bIntent) {

        // The action and category come from constants, but setClass makes the intent explicit, so
        // it resolves to AccountActivity.
        Intent intent = new Intent(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.bNCall());
        intent.addCategory(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.cOnDelegateCreated());
        intent.setClass(context, AccountActivity.class);

        String bundleKey = zalCreateConfResponse.getNestedTypeOrBuilderM();
        // Missing string extras become empty strings, so AccountActivity always receives all three
        // keys with non-null values.
        String bundleId = bIntent.getStringExtra(bundleKey) == null ? "" : bIntent.getStringExtra(bundleKey);
        String conferenceKey = zalCreateConfResponse.getNameBytesSetClearIconVisible();
        String conferenceId = bIntent.getStringExtra(conferenceKey) == null ? "" : bIntent.getStringExtra(conferenceKey);
        String utknKey = ExclusionStrategyConferenceModificationFragment$j.aSetUserId();
        String utkn = bIntent.getStringExtra(utknKey) == null ? "" : bIntent.getStringExtra(utknKey);
        String separator = ExclusionStrategyConferenceModificationFragment$j.bGetErrorCode();
        AppLog.debug(Api$ApiOptions$NoOptionsDatabase$GetDatabaseTableNamesResponse.dZzg() + bundleId + separator + conferenceId + separator + utkn);
        intent.putExtra(bundleKey, bundleId);
        intent.putExtra(conferenceKey, conferenceId);
        intent.putExtra(utknKey, utkn);
        String key;
        // Each key is assigned inline so that the same key is both read and written. Absent
        // booleans default to true for the first key and to false for the other three; for
        // example, a push intent without the first key still passes true.
        intent.putExtra(key = ExclusionStrategyConferenceModificationFragment$j.bSetErrorCode(), bIntent.getBooleanExtra(key, true));
        intent.putExtra(key = ExclusionStrategyConferenceModificationFragment$j.onCompletedGetId(), bIntent.getBooleanExtra(key, false));
        intent.putExtra(key = zalCreateConfResponse.getNestedTypeCountV(), bIntent.getBooleanExtra(key, false));
        intent.putExtra(key = zamCircularRevealHelper$Strategy.onCompletedG(), bIntent.getBooleanExtra(key, false));
        // SINGLE_TOP with CLEAR_TOP reuses an existing AccountActivity instance and removes the
        // activities above it; NEW_TASK is needed because this starts from a receiver context.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
