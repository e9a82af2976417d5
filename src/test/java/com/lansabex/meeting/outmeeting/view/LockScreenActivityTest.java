package com.lansabex.meeting.outmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lansabex.meeting.common.BaseCompatActivity;
import com.lansabex.sdsmeeting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;

/**
 * J26: an app left alone with the lock on opens the lock screen; the PIN is checked there, five
 * wrong PINs end the session and the right one lets the user back in.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {

    @Before
    public void lockWithPin() {
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.setWyzToken("access-token");
        preferences.setRockFestivalToken("locked");
        preferences.setEommasonToken("unregistered");
        preferences.setPinCode("123456");
        // no last use recorded: the app counts as idle
        preferences.updateLastUsedTime(true, false);
    }

    private static String messageOf(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void enter(LockScreenActivity lock, String pin) {
        lock.pinBuffer.setLength(0);
        lock.pinBuffer.append(pin);
        lock.pinHandler.sendEmptyMessage(1);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anIdleAppOpensTheLockScreenWhenItComesBack() {
        BaseCompatActivity.lockScreenPending = true;
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(settings.isLockScreenShown());
    }

    @Test
    public void wrongPinsAreCountedAndTheFifthLogsOut() {
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        assertFalse(lock.charMode);

        enter(lock, "111111");
        assertEquals(1, lock.failedAttempts);
        assertEquals(View.VISIBLE, lock.mError.getVisibility());
        assertEquals(0, lock.pinBuffer.length());
        assertNull(ShadowDialog.getLatestDialog());

        enter(lock, "222222");
        enter(lock, "333333");
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(lock.getString(R.string.st_you_have_entered_an_incorrect_code_p1sd_of_p2sd, 3, 5),
                messageOf(warning));

        enter(lock, "444444");
        enter(lock, "555555");
        AlertDialog logout = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(lock.getString(R.string.st_you_have_entered_an_incorrect_code_p1sd_times, 5),
                messageOf(logout));
        logout.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent started = shadowOf(lock).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theRightPinUnlocks() {
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();

        enter(lock, "123456");

        assertEquals(0, lock.failedAttempts);
        assertTrue(lock.isFinishing());
    }
}
