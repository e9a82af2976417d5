package com.lansabex.meeting.outmeeting.view;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import static com.lansabex.meeting.inmeeting.view.InMeeting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.sdsmeeting.R;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AlarmSettingsFragment;
import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.Logger3;
import unnamed.NetworkSettingFragment;
import unnamed.ProfileSettingFragment;
import unnamed.ScreenLockCodeSettingFragment;
import unnamed.ScreenLockSettingFragment;
import unnamed.ScreenLockTypeFragment;
import unnamed.ServiceDeskFragment;
import unnamed.SettingFragment;
import unnamed.SignInHolder;
import unnamed.TimeZoneContinentFragment;
import unnamed.TimezoneSelectFragment;
import unnamed.VideoQualitySettingFragment;
import webapi.WebApiData;

/**
 * Signed in against the REST stand-in: the settings pages that keep a choice (time zone,
 * alarms, video quality, network, screen lock), each opened by its row on the main tab, and the
 * log-out row.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {
    WebApiData server;
    String token;

    @Before
    public void signIn() throws Exception {
        server = InMeeting.signIn();
        token = AppPreferences.getInstance().getWyzToken();
    }

    /** As TabMainTest: the stand-in grants Flip authority, whose receiver is unregistered here. */
    @After
    public void signOut() {
        InMeeting.signOut();
        // a session from the login screen holds this device, which the next sign-in would be refused for
        server.sessions.clear();
    }

    /** The main tab's settings page (its fourth tab). */
    static SettingFragment settings(TabMainActivity main) {
        main.tabMainFragment.viewPager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        return (SettingFragment) main.tabMainFragment.viewPagerAdapter.getItem(3);
    }

    /** Taps the row of {@code page} on the main tab's settings page and opens the screen it starts. */
    public static SettingActivity open(int page) throws InterruptedException {
        ActivityController<TabMainActivity> main = Robolectric.buildActivity(TabMainActivity.class).setup();
        SettingFragment settings = settings(main.get());
        int row = 0;
        while (settings.adapter.items.get(row).getTitleId() != page) {
            row++;
        }
        tap(settings, R.id.rv_setting, row);
        Intent started = InMeeting.waitForStart(main.get(), SettingActivity.class);
        // the settings screen comes in front of the main tab
        main.pause();
        return Robolectric.buildActivity(SettingActivity.class, started).setup().get();
    }

    static Fragment page(SettingActivity activity) {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_area);
    }

    static void tap(Fragment page, int listId, int row) {
        RecyclerView list = page.getView().findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theProfilePageShowsThePictureAreaAndTheDetails() throws Exception {
        ProfileSettingFragment profile = (ProfileSettingFragment) page(open(R.string.st_change_profile));
        assertTrue(profile.profileImage.isShown() && profile.imageArea.getHeight() > 0);
        assertTrue(profile.emailText.isShown() && profile.detailArea.getTop() >= profile.imageArea.getBottom());
        assertEquals("host@example.com", profile.emailText.getText().toString());
        assertEquals(profile.getString(R.string.st_details), profile.detailsText.getText().toString());
    }

    @Test
    public void theTimeZonePageListsTheServersZonesAndKeepsTheChoice() throws Exception {
        SettingActivity activity = open(R.string.st_time_zone_setting);
        TimeZoneContinentFragment continents = (TimeZoneContinentFragment) page(activity);
        // row 1 is America
        tap(continents, R.id.rv_timezone_continent_select, 1);

        TimezoneSelectFragment zones = (TimezoneSelectFragment) page(activity);
        waitFor(() -> zones.adapter.getItemCount() == 2);
        int losAngeles = "America/Los_Angeles".equals(zones.adapter.timeZones.get(0).getTimeZoneId()) ? 0 : 1;
        assertEquals("America/Los_Angeles", zones.adapter.timeZones.get(losAngeles).getTimeZoneId());
        tap(zones, R.id.rv_timezone_select, losAngeles);

        waitFor(activity::isFinishing);
        assertEquals("America/Los_Angeles", server.members.get("host@example.com").timeZoneId);
        assertEquals("America/Los_Angeles", ((SignInHolder) AppContext2.signInHolder).signInInfo.getZoneId());
    }

    @Test
    public void theInvitationAlarmIsKeptOnTheServerAndTheDevice() throws Exception {
        assertFalse(AppPreferences.getInstance().isInvitationAlarm());
        AlarmSettingsFragment alarms = (AlarmSettingsFragment) page(open(R.string.st_alarm_settings));

        // row 4: notification when invited
        tap(alarms, R.id.rv_alarm_setting, 4);

        waitFor(() -> AppPreferences.getInstance().isInvitationAlarm());
        Map<String, Object> device = server.members.get("host@example.com").device;
        assertEquals("Y", device.get("invitePushReceiveYn"));
        assertEquals("Y", device.get("startPushReceiveYn"));
        assertEquals("F", device.get("pushType"));
    }

    @Test
    public void theHighQualitySwitchIsKeptAndShownAgain() throws Exception {
        VideoQualitySettingFragment quality = (VideoQualitySettingFragment) page(open(R.string.st_video_quality));
        tap(quality, R.id.rv_video_quality_setting, 0);
        assertTrue(AppPreferences.getInstance().isVideoPriority());

        VideoQualitySettingFragment again = (VideoQualitySettingFragment) page(open(R.string.st_video_quality));
        assertTrue(again.adapter.getItem(0).getIsOn());
        tap(again, R.id.rv_video_quality_setting, 0);
        assertFalse(AppPreferences.getInstance().isVideoPriority());
    }

    @Test
    public void theNetworkPageStoresTheChosenNetworkUse() throws Exception {
        assertFalse(AppPreferences.getInstance().isNetworkAlways());
        NetworkSettingFragment network = (NetworkSettingFragment) page(open(R.string.st_network_setting));

        tap(network, R.id.rv_network_setting, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((CheckedTextView) dialog.findViewById(R.id.ctv_network_option_1)).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(AppPreferences.getInstance().isNetworkAlways());
        String[] entries = network.getResources().getStringArray(R.array.entries_network_setting);
        assertEquals(entries[1], network.adapter.getItem(0).getSummary());
    }

    static void enter(ScreenLockCodeSettingFragment code, String pin) {
        for (char digit : pin.toCharArray()) {
            code.mKeyButtons.get(digit - '0').performClick();
        }
        // the entry is checked 100 ms after the sixth digit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    @Test
    public void aPinSetInTheSettingsIsWhatTheLockScreenAsksFor() throws Exception {
        // on a fresh install, the member signs in with ID and password on the login screen
        server.sessions.clear();
        server.members.get("host@example.com").policyAgreed = true;
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.routeToLogin();
        ShadowLooper.idleMainLooper();
        LoginFragment login = (LoginFragment) account.getSupportFragmentManager().findFragmentById(account.fragmentContainer.getId());
        login.mCetUserId.setText("host@example.com");
        login.mCetUserPw.setText("Passw0rd!");
        login.mBtnLogin.performClick();
        InMeeting.waitForStart(account, TabMainActivity.class);
        AppPreferences preferences = AppPreferences.getInstance();
        SettingActivity activity = open(R.string.st_screen_lock_settings);
        ScreenLockSettingFragment lock = (ScreenLockSettingFragment) page(activity);
        assertFalse(activity.isFinishing());

        // row 0 is the screen lock switch; turning it on asks for the lock type, row 0 of that is a number
        tap(lock, R.id.rv_screen_lock, 0);
        ScreenLockTypeFragment types = (ScreenLockTypeFragment) page(activity);
        tap(types, R.id.rv_screen_lock_type, 0);
        ScreenLockCodeSettingFragment code = (ScreenLockCodeSettingFragment) page(activity);

        enter(code, "246810");
        enter(code, "246810");

        assertEquals("locked", preferences.getRockFestivalToken());
        assertEquals("246810", preferences.getPinCode());
        // back on the screen lock page, row 2 (the lock method) names the number lock
        RecyclerView rows = page(activity).getView().findViewById(R.id.rv_screen_lock);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        TextView summary = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_menu_summary);
        assertEquals(activity.getString(R.string.st_number), summary.getText().toString());
        LockScreenActivity lockScreen = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // the number lock shows its keypad and not the text lock's confirm button
        assertTrue(lockScreen.findViewById(R.id.btn_5).isShown() && !lockScreen.findViewById(R.id.btn_char_confirm).isShown());
        lockScreen.pinBuffer.append("246810");
        lockScreen.pinHandler.sendEmptyMessage(1);
        ShadowLooper.idleMainLooper();
        assertTrue(lockScreen.isFinishing());
    }

    @Test
    public void wrongPinsStillCountWhenTheCodeScreenIsOpenedAgain() throws Exception {
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.setRockFestivalToken("locked");
        preferences.setEommasonToken("unregistered");
        preferences.setPinCode("246810");
        SettingActivity activity = open(R.string.st_screen_lock_settings);
        // row 1 changes the code, which first asks for the current one
        tap(page(activity), R.id.rv_screen_lock, 1);
        ScreenLockCodeSettingFragment code = (ScreenLockCodeSettingFragment) page(activity);
        for (int attempt = 1; attempt <= 4; attempt++) {
            enter(code, "111111");
        }
        // the keypad's clear key (index 10) leaves the screen; the member opens it again
        code.mKeyButtons.get(10).performClick();
        tap(page(activity), R.id.rv_screen_lock, 1);
        assertTrue(((SignInHolder) AppContext2.signInHolder).signInInfo != null);

        // the fifth wrong code logs out
        enter((ScreenLockCodeSettingFragment) page(activity), "111111");
        assertNull(((SignInHolder) AppContext2.signInHolder).signInInfo);
    }

    @Test
    public void theServiceDeskSendsTheAppsLogToTheServer() throws Exception {
        Logger3.logInfo("a line of the app's log");
        ServiceDeskFragment desk = (ServiceDeskFragment) page(open(R.string.st_service_desk));
        int before = server.uploads.size();

        // row 0 is "send the log", shown on the page opened from the settings
        tap(desk, R.id.rv_service_desk, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> server.uploads.size() == before + 1);
        String sent = server.uploads.get(before);
        assertTrue(sent, sent.startsWith("meetingLogs_") && sent.endsWith(".zip"));
        // the uploaded archive is removed once the upload completes
        waitFor(() -> !new File(Logger3.meetingLogZipPrefix.replace("meetingLogs_", ""), sent).exists());
    }

    @Test
    public void loggingOutEndsTheSessionAndReturnsToTheLauncher() throws Exception {
        TabMainActivity activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        // row 11 is log out
        tap(settings(activity), R.id.rv_setting, 11);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(activity::isFinishing);
        assertFalse(server.sessions.containsKey(token));
        assertNull(((SignInHolder) AppContext2.signInHolder).signInInfo);
        assertTrue(TextUtils.isEmpty(AppPreferences.getInstance().getWyzToken()));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), started.getComponent().getClassName());
    }
}
