package com.lansabex.meeting.outmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import com.lansabex.meeting.outmeeting.vo.SignInInfo;
import com.lansabex.meeting.outmeeting.vo.TokenInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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

import unnamed.ApiClient;
import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.ConferenceInfoDetailFragment;
import unnamed.FlipMirrorManager;
import unnamed.SignInHolder;
import webapi.WebApiData;
import webapi.WebApiServer;

/**
 * J10 from a meeting link: RedirectActivity turns the link into the push-click broadcast, and the
 * running app brings that meeting's page up, where the join starts.
 */
@RunWith(RobolectricTestRunner.class)
public class RedirectActivityTest {
    WebApiData server;

    @Before
    public void signIn() throws Exception {
        server = WebApiServer.start().data;
        Map<String, Object> credentials = new HashMap<>();
        credentials.put("email", "host@example.com");
        credentials.put("password", "Passw0rd!");
        Map<String, Object> body = new HashMap<>();
        body.put("credentials", credentials);
        TokenInfo token = ApiClient.getApiService().signIn(body).toBlocking().first().getData();
        AppPreferences.getInstance().setWyzToken(token.accessToken);
        SignInInfo me = ApiClient.getApiService().getCurrentUser(new HashMap<>()).toBlocking().first().getData();
        ((SignInHolder) AppContext2.signInHolder).signInInfo = me;
    }

    @After
    public void signOut() {
        ((SignInHolder) AppContext2.signInHolder).signInInfo = null;
        FlipMirrorManager.getInstance().registerWifiDirectReceiver();
    }

    @Test
    public void aMeetingLinkOpensThatMeetingInTheRunningApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, Object> body = new HashMap<>();
        body.put("title", "Linked review");
        body.put("startDate", "2099-01-05 10:00:00");
        ApiClient.getApiService().createConference(new com.google.gson.Gson().fromJson(
                new com.google.gson.Gson().toJson(body), com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam.class))
                .toBlocking().first();
        int roomNo = ((TreeMap<Integer, WebApiData.Conference>) server.conferences).lastKey();

        ActivityController<TabMainActivity> main = Robolectric.buildActivity(TabMainActivity.class).setup();
        // the device's task list: the app's task with the main tab on top
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.topActivity = new ComponentName(app, TabMainActivity.class);
        shadowOf(task).setTaskInfo(info);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.example.com/join?conferenceNo=" + roomNo + "&usePassword=true"));
        assertTrue(Robolectric.buildActivity(RedirectActivity.class, link).create().get().isFinishing());

        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.lansabex.sdsmeeting.ui.push.PushMessageClickReceiver.meeting", broadcast.getAction());
        assertEquals(String.valueOf(roomNo), broadcast.getStringExtra("ROOM_NO"));
        assertTrue(broadcast.getBooleanExtra("GUEST_PW_YN", false));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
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
        TabMainTest.waitFor(() -> !opened.isEmpty());
        assertTrue(opened.get(0) instanceof ConferenceInfoDetailFragment);
        assertEquals(roomNo, opened.get(0).getArguments().getInt("roomNo"));
    }

    @Test
    public void aLinkWithoutANumberOpensNoPageAndOneWithNoScreenBehindItStartsTheApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<TabMainActivity> main = Robolectric.buildActivity(TabMainActivity.class).setup();
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.topActivity = new ComponentName(app, TabMainActivity.class);
        shadowOf(task).setTaskInfo(info);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setAppTasks(Collections.singletonList(task));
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
        info.topActivity = new ComponentName(app, RedirectActivity.class);
        ActivityManager.AppTask relay = ShadowAppTask.newInstance();
        shadowOf(relay).setTaskInfo(info);
        shadowOf(am).setAppTasks(Collections.singletonList(relay));
        Robolectric.buildActivity(RedirectActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.example.com/join?conferenceNo=1234"))).create();
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(relay).hasMovedToFront());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), started.getComponent().getClassName());
        // AccountActivity reads the room under a hidden extra name
        // (zalCreateConfResponse.getNestedTypeOrBuilderM()), so the link's room stops here.
        assertEquals("1234", started.getStringExtra("ROOM_NO"));
    }
}
