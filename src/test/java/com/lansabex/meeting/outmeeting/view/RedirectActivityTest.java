package com.lansabex.meeting.outmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.meeting.inmeeting.view.JoinConferenceWebActivity;
import com.lansabex.meeting.inmeeting.view.MeetingActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppContext2;
import unnamed.ConferenceInfoDetailFragment;

/**
 * Joining from a meeting link: RedirectActivity turns the link into the push-click broadcast, and the
 * running app brings that meeting's page up, from which it is joined.
 */
@RunWith(RobolectricTestRunner.class)
public class RedirectActivityTest {
    @Before
    public void signIn() throws Exception {
        InMeeting.signIn();
    }

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    /** The device's task list: the app's one task, with {@code top} in front. */
    static ActivityManager.AppTask taskWith(Class<? extends Activity> top) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.topActivity = new ComponentName(app, top);
        shadowOf(task).setTaskInfo(info);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));
        return task;
    }

    @Test
    public void aMeetingLinkJoinsThatMeetingInTheRunningApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int roomNo = InMeeting.startConference("Linked review");

        ActivityController<TabMainActivity> main = Robolectric.buildActivity(TabMainActivity.class).setup();
        ActivityManager.AppTask task = taskWith(TabMainActivity.class);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.example.com/join?conferenceNo=" + roomNo + "&usePassword=true"));
        assertTrue(Robolectric.buildActivity(RedirectActivity.class, link).create().get().isFinishing());

        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.lansabex.sdsmeeting.ui.push.PushMessageClickReceiver.meeting", broadcast.getAction());
        assertEquals(String.valueOf(roomNo), broadcast.getStringExtra("ROOM_NO"));

        // the receiver hands the link to the main tab 300 ms after it runs (event 10018)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(shadowOf(task).hasMovedToFront());
        List<Fragment> opened = new ArrayList<>();
        main.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                opened.add(f);
            }
        }, false);
        // the task in front resumes the main tab, which opens the meeting's page (the join's start)
        main.pause().resume();
        InMeeting.waitFor(() -> !opened.isEmpty());
        assertEquals(roomNo, opened.get(0).getArguments().getInt("roomNo"));
        ConferenceInfoDetailFragment page = (ConferenceInfoDetailFragment) opened.get(0);
        InMeeting.waitFor(() -> page.presenter.conferenceInfo != null && page.conferenceStatus != 0);

        page.enterWcButton.performClick();
        Intent connecting = InMeeting.waitForStart(main.get(), JoinConferenceWebActivity.class);
        JoinConferenceWebActivity joining = Robolectric.buildActivity(JoinConferenceWebActivity.class, connecting).setup().get();
        InMeeting.waitForStart(joining, MeetingActivity.class);
        assertTrue(InMeeting.server.conferences.get(roomNo).attended.contains("host@example.com"));
        assertEquals(1, AppContext2.getConferenceManager().getConferenceInfo().getStatus());
        // MeetingActivity.onCreate stops at its layout: SelectPinView inflates through the hidden
        // system service name InflaterServiceName.get(), so the test ends at the screen's start.
    }

    @Test
    public void aLinkWithoutANumberOpensNoPageAndOneWithNoScreenBehindItStartsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<TabMainActivity> main = Robolectric.buildActivity(TabMainActivity.class).setup();
        ActivityManager.AppTask task = taskWith(TabMainActivity.class);
        List<Fragment> opened = new ArrayList<>();
        main.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                opened.add(f);
            }
        }, false);

        Robolectric.buildActivity(RedirectActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.example.com/join?usePassword=true"))).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(shadowOf(task).hasMovedToFront());
        main.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(opened.isEmpty());

        // the only task of the app shows the link's relay itself: nothing real to bring forward
        ActivityManager.AppTask relay = taskWith(RedirectActivity.class);
        Robolectric.buildActivity(RedirectActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.example.com/join?conferenceNo=1234"))).create();
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(relay).hasMovedToFront());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), started.getComponent().getClassName());
        // the app started afresh takes the link: its room, no guest password, no address (so the
        // member login); its start then stops at the network check (checkRequiredPermission2)
        AccountActivity launcher = Robolectric.buildActivity(AccountActivity.class, started).setup().get();
        assertEquals("1234", launcher.roomNo);
        assertFalse(launcher.guestPasswordYn);
        assertTrue(launcher.forceLogin);
    }
}
