package com.lansabex.meeting.outmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lansabex.meeting.WebConferencePro;
import com.lansabex.meeting.web.ui.conference.ConferenceStrings;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.PermissionUtil;
import webapi.WebApiServer;

/**
 * The program's start: the application starts, the launcher shows its splash with the
 * permissions notice, and confirming the notice asks for the permissions the app needs.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Before
    public void startServer() throws Exception {
        WebApiServer.start();
    }

    private static AccountActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(AccountActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class, main).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void theStartOpensTheLauncherOnItsSplashWithThePermissionsNotice() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WebConferencePro);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(notifications.getNotificationChannel(AppConfig.inMeetingKey));

        AccountActivity activity = launch();

        assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
        assertEquals(View.GONE, activity.fragmentContainer.getVisibility());
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(((TextView) activity.findViewById(R.id.progress_copyright_text)).getText().toString().contains(year));
        assertEquals(activity.getString(R.string.st_downloading), ((TextView) activity.findViewById(R.id.progress_message_text)).getText().toString());
        PermissionsNoticeFragment notice = (PermissionsNoticeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ConferenceStrings.permissionsNoticeTag());
        assertNotNull(notice);
        assertTrue(notice.getDialog().isShowing());
        assertEquals(activity.getString(R.string.st_app_permissions), notice.tvNoticeTitle.getText().toString());
    }

    @Test
    public void aRefusedPermissionKeepsTheLauncherOnItsNotice() {
        AccountActivity activity = launch();
        PermissionsNoticeFragment notice = (PermissionsNoticeFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ConferenceStrings.permissionsNoticeTag());

        notice.tvConfirmBtn.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(AppPreferences.getInstance().prefs.getBoolean("HAS_SHOWN_PERMISSIONS_NOTICE", false));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(PermissionUtil.REQUIRED_PERMISSIONS), Arrays.asList(asked));
        assertEquals(11, shadowOf(activity).getLastRequestedPermission().requestCode);

        int[] results = new int[asked.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(11, asked, results);
        ShadowLooper.idleMainLooper();

        AlertDialog denied = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(denied.isShowing());
        assertEquals(activity.getString(R.string.st_the_app_permissions_are_denied),
                ((TextView) denied.findViewById(android.R.id.message)).getText().toString());
        assertEquals(View.GONE, activity.fragmentContainer.getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentById(activity.fragmentContainer.getId()));
        assertFalse(activity.isFinishing());
    }
}
