package com.lansabex.meeting.inmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppContext2;

/**
 * J10, joining a meeting from the list: the conference's card on the main tab, its detail
 * screen's enter button, the entrance on the REST stand-in, the connecting screen, the channel
 * and meeting joins answered by the signalling stand-in, and the start of the meeting screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinMeetingTest {

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    @Test
    public void aConferenceInProgressIsJoinedFromItsCard() throws Exception {
        Intent meeting = InMeeting.join("Daily standup");

        assertTrue(InMeeting.server.conferences.get(InMeeting.roomNo).attended.contains("host@example.com"));
        assertTrue(InMeeting.joining.isFinishing());
        assertEquals(1, AppContext2.getConferenceManager().getConferenceInfo().getStatus());
        MemberInfo me = AppContext2.getConferenceManager().getMyInfo();
        assertEquals(1, me.getStatus());
        assertTrue(me.isChairman());
        // the meeting screen, in video mode, asked to fetch no notice
        assertFalse(meeting.getBooleanExtra("INTENT_VOICE_MODE", true));
        assertFalse(meeting.getBooleanExtra("INTENT_NEED_TO_GET_NOTICE", true));
        // MeetingActivity.onCreate stops at its layout: SelectPinView inflates through the hidden
        // system service name InflaterServiceName.get(), so the test ends at the screen's start.
    }
}
