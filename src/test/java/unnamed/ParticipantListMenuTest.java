package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.lansabex.meeting.inmeeting.view.InMeeting;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The member list's menu in a conference without phones (beside ParticipantListFragmentTest,
 * whose room takes phones: a JVM joins once, as the app stays in the meeting after a join): the
 * chairman's page opens without the meeting's end (90001) and offers neither the phone nor the
 * external call.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticipantListMenuTest {

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    @Test
    public void theChairmansMenuInARoomWithoutPhonesLeavesOutThePhoneAndTheExternalCall() throws Exception {
        // the seed's "Video review", which takes VC rooms and no phones; the chairman invites
        InMeeting.join(1001);
        boolean[] ended = new boolean[1];
        UiEventBus.UiEventListener end = (action, message) -> ended[0] = true;
        UiEventBus.register(end, new UiEventBus.ActionList(Collections.singletonList(90001)));
        ParticipantListFragment list = InMeeting.host(new ParticipantListFragment());
        InMeeting.waitFor(() -> list.adapter.getGroupCount() == 1);
        assertFalse(ended[0]);
        assertEquals(View.VISIBLE, list.addMemberLayout.getVisibility());
        assertEquals(View.VISIBLE, list.addVcLayout.getVisibility());
        assertEquals(View.VISIBLE, list.muteAllLayout.getVisibility());
        // the rest of its six entries wait behind "more" on a list narrower than 420dp
        assertEquals(View.VISIBLE, list.moreButton.getVisibility());
        assertEquals(View.GONE, list.invitePhoneLayout.getVisibility());
        assertEquals(View.GONE, list.externalCallLayout.getVisibility());
    }
}
