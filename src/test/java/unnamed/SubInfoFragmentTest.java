package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.sdsmeeting.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sharing the meeting: the information and share pages describe the conference's authorities
 * (its recording by the host), and the information page's share button hands the system chooser a
 * text with the conference's number and link. (The pages live in MeetingActivity's sub pager, hosted here
 * alone: MeetingActivity can't be created, its layout's views take the inflater by a hidden service
 * name.) The pager's members and document pages show under contents authority "C" too.
 */
@RunWith(RobolectricTestRunner.class)
public class SubInfoFragmentTest {

    @After
    public void leave() {
        InMeeting.signOut();
    }

    @Test
    public void shareHandsTheChooserTheConferenceNumber() throws Exception {
        // the seed's "Video review", recorded by the host only
        InMeeting.join(1001);
        // under contents authority "C", in the sub pager beside the members and document pages
        SubPagerFragment pager = InMeeting.host(new SubPagerFragment());
        ParticipantListFragment members = (ParticipantListFragment) pager.pages.get(1);
        InMeeting.waitFor(() -> members.adapter.getGroupCount() == 1);
        assertEquals(View.VISIBLE, ((SubDocListFragment) pager.pages.get(2)).btnAddContents.getVisibility());
        SubInfoFragment info = (SubInfoFragment) pager.pages.get(3);
        assertEquals(info.getString(R.string.st_host_only), info.recordingPermissionText.getText().toString());
        assertEquals(info.getString(R.string.st_recording_authority), info.recordingPermissionLabel.getText().toString());
        // not an open meeting: its lock row is hidden with the switch in it, its guest password row shows
        assertTrue(info.guestPasswordState.isShown() && !info.lockSwitch.isShown());
        ShareFragment share = InMeeting.host(new ShareFragment());
        assertEquals(info.getString(R.string.st_host_only), share.recordingAuthorityView.getText().toString());

        InMeeting.waitFor(() -> !android.text.TextUtils.isEmpty(AppContext2.getConferenceManager().getConferenceInfo().getAttendMeetingUrl()));
        info.rootView.findViewById(R.id.iv_share).performClick();

        Intent chooser = shadowOf(info.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(info.getString(R.string.st_share_conference_number, 1001)));
        // and the meeting link the web API gives the conference
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://127.0.0.1:" + webapi.WebApiServer.PORT + "/conf/1001"));
    }
}
