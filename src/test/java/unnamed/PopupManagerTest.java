package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Extending the meeting: "yes" on the chairman's auto-extend dialog asks the signalling stand-in
 * for more time (109), and the meeting's end moves by what the server grants (30 minutes there).
 * (MeetingActivity, which shows the dialog on event 80020, can't be created: its layout's views
 * take the inflater by a hidden service name; so the dialog's handler is run here.)
 */
@RunWith(RobolectricTestRunner.class)
public class PopupManagerTest {
    JoinedMeeting meeting;

    @Before
    public void join() throws Exception {
        meeting = new JoinedMeeting();
    }

    @After
    public void leave() {
        meeting.leave();
    }

    @Test
    public void yesOnTheExtendDialogMovesTheEnd() throws Exception {
        long end = AppContext2.getConferenceManager().getConferenceInfo().getTimeEnd().getTimeInMillis();

        PopupManager.requestExtendEnd(null, android.content.DialogInterface.BUTTON_POSITIVE);

        JoinedMeeting.waitFor(() -> AppContext2.getConferenceManager().getConferenceInfo().getTimeEnd().getTimeInMillis() != end);
        Calendar moved = AppContext2.getConferenceManager().getConferenceInfo().getTimeEnd();
        assertEquals(30 * 60 * 1000L, moved.getTimeInMillis() - end);
        assertEquals(1, AppContext2.getConferenceStatus());
    }
}
