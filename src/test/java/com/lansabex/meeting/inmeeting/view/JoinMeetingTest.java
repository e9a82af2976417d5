package com.lansabex.meeting.inmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.lansabex.meeting.inmeeting.vo.MemberInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppContext2;
import unnamed.ConferenceInfoDetailFragment;
import unnamed.PledgeDialogFragment;

/**
 * Joining a meeting from the list: the conference's card on the main tab, its detail
 * screen's enter button, the entrance on the REST stand-in, the connecting screen, the channel
 * and meeting joins answered by the signalling stand-in, and the start of the meeting screen;
 * and the entrance the server refuses until the conference's pledge is signed.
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
        // the join answer names the conference; this member is in it under its own id and name
        assertEquals(InMeeting.roomNo, AppContext2.getConferenceManager().getConferenceInfo().getRoomNo());
        assertEquals("Daily standup", AppContext2.getConferenceManager().getConferenceInfo().getTitle());
        MemberInfo me = AppContext2.getConferenceManager().getMyInfo();
        assertEquals("host@example.com", me.getUserId());
        assertEquals("Hana Kim", me.getUserKorName());
        assertEquals(1, me.getStatus());
        assertTrue(me.isChairman());
        // the meeting screen, in video mode, asked to fetch no notice
        assertFalse(meeting.getBooleanExtra("INTENT_VOICE_MODE", true));
        assertFalse(meeting.getBooleanExtra("INTENT_NEED_TO_GET_NOTICE", true));
        // MeetingActivity.onCreate stops at its layout: SelectPinView inflates through the hidden
        // system service name InflaterServiceName.get(), so the test ends at the screen's start.
    }

    @Test
    public void aConferenceWithAPledgeIsEnteredOnlyOnceItIsSigned() throws Exception {
        // the seed member's company (Example Bank) asks for the pledge in its conferences
        InMeeting.signIn("jiwoo@example.org");
        InMeeting.startConference("Board meeting");
        ConferenceInfoDetailFragment detail = InMeeting.openDetail();

        detail.enterWcButton.performClick();

        // the server refuses the entrance (AGMT402): the pledge is asked for, nothing is entered
        PledgeDialogFragment[] pledge = new PledgeDialogFragment[1];
        InMeeting.waitFor(() -> (pledge[0] = (PledgeDialogFragment) InMeeting.tabMain.getSupportFragmentManager()
                .findFragmentByTag("PLEDGE_DIALOG")) != null && pledge[0].getDialog() != null && pledge[0].getDialog().isShowing());
        for (Intent started; (started = shadowOf(InMeeting.tabMain).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }

        ((AlertDialog) pledge[0].getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        InMeeting.waitForStart(InMeeting.tabMain, JoinConferenceWebActivity.class);
        assertTrue(InMeeting.server.conferences.get(InMeeting.roomNo).signedPledge.contains("jiwoo@example.org"));
    }
}
