package com.lansabex.meeting.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lansabex.meeting.outmeeting.view.AccountActivity;
import com.lansabex.meeting.outmeeting.view.PushPopUpActivity;
import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.sdsmeeting.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;

/**
 * A conference push becomes a notification whose tap brings the app up on that conference;
 * with the app in front it is told on the screen instead, except a mobile-audio-ready push; a push
 * of a type the app does not know, or one that comes while signed out, shows nothing.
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
        // the app started afresh takes the conference; with a screen open, the tap goes on as event
        // 10018 (RedirectActivityTest follows that route)
        AccountActivity launcher = Robolectric.buildActivity(AccountActivity.class, started).setup().get();
        assertEquals("12345", launcher.roomNo);
        assertEquals("0", launcher.repetitionType);
        // Joining from a push stops here: the start stops at the network check (checkRequiredPermission2).
    }

    /** With the screen off the push also pops up over the lock screen; a tap on the pop-up opens the app on the conference. */
    @Test
    public void withTheScreenOffThePushPopsUpAndItsTapOpensTheAppOnTheConference() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).turnScreenOn(false);
        receive("3", "12346");

        Intent popUp = shadowOf(shadowOf(notifications).getNotification(12346).fullScreenIntent).getSavedIntent();
        PushPopUpActivity screen = Robolectric.buildActivity(PushPopUpActivity.class, popUp).setup().get();
        screen.rootView.performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        new PushMessageClickReceiver().onReceive(app, sent.get(sent.size() - 1));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("12346", Robolectric.buildActivity(AccountActivity.class, started).setup().get().roomNo);
    }

    @Test
    public void aPushOfAnUnknownTypeOrWhileSignedOutShowsNothing() {
        receive("9", "777");
        // a push that lacks its type
        receive(null, "776");
        AppPreferences.getInstance().setWyzToken("");
        receive("1", "778");

        assertEquals(0, shadowOf(notifications).size());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void inFrontAConferencePushIsToldOnTheScreenAndOnlyAudioReadyNotifies() {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();

        receive("2", "4242");
        assertNull(shadowOf(notifications).getNotification(4242));
        assertTrue(shows(screen.getWindow().getDecorView(), app.getString(R.string.st_the_conference_has_started)));

        receive("5", "4243");
        Notification audioReady = shadowOf(notifications).getNotification(4243);
        assertNotNull(audioReady);
        assertEquals(app.getString(R.string.st_mobile_audio_connection_is_ready),
                audioReady.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(audioReady.contentIntent).getSavedIntent().getBooleanExtra("IS_MOBILE_AUDIO_MODE", false));
    }
}
