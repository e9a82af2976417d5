package com.lansabex.meeting.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.sdsmeeting.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;

/**
 * J20: a conference push becomes a notification whose tap brings the app up on that conference;
 * a push of a type the app does not know shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageReceivedServiceTest {

    private NotificationManager notifications;

    @Before
    public void signedIn() {
        AppPreferences.getInstance().setWyzToken("access-token");
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void receive(String type, String roomNo) {
        Map<String, String> data = new HashMap<>();
        data.put("pushMessageType", type);
        data.put("hostName", "Host");
        data.put("englishHostName", "Host");
        data.put("conferenceNo", roomNo);
        data.put("repetitionType", "0");
        data.put("conferenceTitle", "Weekly review");
        new PushMessageReceivedService().onMessageReceived(new RemoteMessage.Builder("app@fcm").setData(data).build());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anInvitationIsNotifiedAndItsTapOpensTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        receive("1", "12345");

        Notification notification = shadowOf(notifications).getNotification(12345);
        assertNotNull(notification);
        assertEquals("Weekly review", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.st_p1ss_invited_you_to_a_conference, "Host"),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        PendingIntent tap = notification.contentIntent;
        Intent broadcast = shadowOf(tap).getSavedIntent();
        assertEquals("com.lansabex.sdsmeeting.ui.push.PushMessageClickReceiver.meeting", broadcast.getAction());
        new PushMessageClickReceiver().onReceive(app, broadcast);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals("12345", started.getStringExtra("ROOM_NO"));
    }

    @Test
    public void aPushOfAnUnknownTypeShowsNothing() {
        receive("9", "777");

        assertEquals(0, shadowOf(notifications).size());
    }
}
