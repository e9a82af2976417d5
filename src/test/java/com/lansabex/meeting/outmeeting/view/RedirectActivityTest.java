package com.lansabex.meeting.outmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * J10, joining by a link: the link's conference number and e-mail go out as the meeting
 * broadcast, and the push-click receiver, finding no task of the app to bring forward, starts the
 * launcher with them (the launcher then signs in and hands the number to the main tab).
 */
@RunWith(RobolectricTestRunner.class)
public class RedirectActivityTest {

    @Test
    public void aLinkWithNoAppRunningStartsTheLauncherWithItsConference() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("sdsmeeting://join?conferenceNo=1001&usePassword=true&email=host@example.com"));

        RedirectActivity redirect = Robolectric.buildActivity(RedirectActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(redirect.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(AccountActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("ROOM_NO"));
        assertEquals("host@example.com", started.getStringExtra("USERID"));
        assertTrue(started.getBooleanExtra("GUEST_PW_YN", false));
    }
}
