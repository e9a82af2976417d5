package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.lansabex.sdsmeeting.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inviting someone by phone into the meeting: a number typed under the preselected country is
 * called into the conference by the server; an empty or too long number is refused on the dialog.
 * (MeetingActivity, which opens the dialog on event 70030, can't be created: its layout's views take
 * the inflater by a hidden service name.)
 */
@RunWith(RobolectricTestRunner.class)
public class InviteByPhoneDialogTest {
    JoinedMeeting meeting;
    InviteByPhoneDialog dialog;

    @Before
    public void openDialog() throws Exception {
        meeting = new JoinedMeeting();
        // the conference's detail screen loads the countries before the join
        ((ConfRepository) AppContext2.confRepository).getDialList().subscribe();
        JoinedMeeting.waitFor(() -> ((ConfRepository) AppContext2.confRepository).dialList != null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        dialog = new InviteByPhoneDialog();
        dialog.show(activity.getSupportFragmentManager(), "INVITE_BY_PHONE");
        JoinedMeeting.waitFor(() -> dialog.phoneEditText != null);
    }

    @After
    public void leave() {
        meeting.leave();
    }

    @Test
    public void aNumberIsCalledIntoTheConference() throws Exception {
        dialog.phoneEditText.setText("01098765432");
        dialog.inviteButton.performClick();

        JoinedMeeting.waitFor(() -> !meeting.conference().audioCalls.isEmpty());
        assertEquals(Collections.singletonList("+82-1098765432"), meeting.conference().audioCalls);
    }

    @Test
    public void anEmptyOrTooLongNumberIsRefused() throws Exception {
        dialog.inviteButton.performClick();
        assertEquals(dialog.getString(R.string.st_please_enter_a_phone_number), dialog.errorText.getText().toString());

        dialog.phoneEditText.setText("0109876543210987");
        dialog.inviteButton.performClick();
        assertEquals(dialog.getString(R.string.st_please_check_the_phone_number), dialog.errorText.getText().toString());

        JoinedMeeting.idle();
        assertTrue(meeting.conference().audioCalls.isEmpty());
    }
}
