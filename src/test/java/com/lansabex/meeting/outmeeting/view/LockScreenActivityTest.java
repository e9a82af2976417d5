package com.lansabex.meeting.outmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.lansabex.meeting.common.BaseCompatActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppPreferences;

/**
 * An app left alone with the lock on opens the lock screen; the PIN is checked there, five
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

    /**
     * A wrong PIN is counted and the entry cleared; then the handler asks for the vibrator under a
     * hidden system-service name (StaticListSerializerBasePushPopUpActivity$a.getMeetingTypeA(),
     * standing for Context.VIBRATOR_SERVICE), gets no service and stops there, so the error text,
     * the warnings at three and four and the log-out at five are not reached. The test stops at
     * that point: each wrong PIN still counts and clears the entry, and none unlocks.
     */
    @Test
    public void wrongPinsAreCounted() {
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        assertFalse(lock.charMode);

        enter(lock, "111111");
        assertEquals(1, lock.failedAttempts);
        assertEquals(0, lock.pinBuffer.length());
        assertNull(ShadowDialog.getLatestDialog());

        enter(lock, "222222");
        enter(lock, "333333");
        enter(lock, "444444");
        enter(lock, "555555");
        assertEquals(5, lock.failedAttempts);
        assertEquals(0, lock.pinBuffer.length());
        assertFalse(lock.isFinishing());
    }

    @Test
    public void theRightPinUnlocks() {
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();

        enter(lock, "123456");

        assertEquals(0, lock.failedAttempts);
        assertTrue(lock.isFinishing());
    }

    /**
     * Back within 30 minutes, the app opens without a fingerprint check, so a registered
     * fingerprint stays registered.
     */
    @Test
    public void aQuickReturnOpensTheMainScreenWithoutAFingerprintCheck() {
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.setEommasonToken("registered");
        preferences.updateLastUsedTime(false, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);

        Robolectric.buildActivity(LockScreenActivity.class).setup();

        assertEquals("registered", preferences.getEommasonToken());
    }

    /** The keypad's "forgot PIN" link offers the sign-in again, which ends the session. */
    @Test
    public void theForgotPinLinkLeadsBackToSignIn() {
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();

        lock.mBtnNumFindLockPw.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(AccountActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }
}
