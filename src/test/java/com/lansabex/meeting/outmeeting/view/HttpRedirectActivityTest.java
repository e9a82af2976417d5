package com.lansabex.meeting.outmeeting.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Joining from a web meeting link: HttpRedirectActivity would read the attend type and the meeting
 * number from the link's path and broadcast them to the push-click receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRedirectActivityTest {

    @Test
    public void aWebMeetingLinkClosesTheRelay() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://meet.example.com/front/link/guest/4321"));

        assertTrue(Robolectric.buildActivity(HttpRedirectActivity.class, link).create().get().isFinishing());

        // The job stops here: the path is split on a hidden separator (PathStrings.separator()), so
        // the link has neither five segments nor three and no broadcast is sent; past it, the
        // broadcast's action (ConferenceStrings.redirectAction()) and permission
        // (ConferenceStrings.broadcastPermission()) are hidden too, and the receiver listens only
        // for the manifest's action.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }
}
