package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J22, joining the meeting's audio by phone: the dial-out page offers this member's own number
 * under their country's code, and dialling out asks the server to call that number into the
 * conference; the dialog then closes. The dial-in page lists the numbers to call in. (MeetingActivity,
 * which opens the dialog on event 70067, can't be created: its layout's views take the inflater by a
 * hidden service name.)
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneParticipateDialogTest {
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
    public void dialOutCallsMyNumberIntoTheConference() throws Exception {
        // the conference's detail screen loads the countries before the join
        ((ConfRepository) AppContext2.confRepository).getDialList().subscribe();
        JoinedMeeting.waitFor(() -> ((ConfRepository) AppContext2.confRepository).dialList != null);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhoneParticipateDialog dialog = PhoneParticipateDialog.newInstance(meeting.roomNo, "123456", false);
        dialog.show(activity.getSupportFragmentManager(), "PHONE_PARTICIPATE");
        JoinedMeeting.waitFor(() -> dialog.viewPagerAdapter != null
                && ((DialOutFragment) dialog.viewPagerAdapter.getItem(0)).countryCodeView != null);

        DialOutFragment dialOut = (DialOutFragment) dialog.viewPagerAdapter.getItem(0);
        assertTrue(dialOut.countryCodeView.getText().toString().endsWith(" +82"));
        assertEquals("1012345678", dialOut.dialOutEditText.getText().toString());
        // the dial-in page lists its country's numbers one under another, each row as wide as the list
        dialog.viewPager.setCurrentItem(1);
        JoinedMeeting.idle();
        DialInFragment dialIn = (DialInFragment) dialog.viewPagerAdapter.getItem(1);
        dialIn.getView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dialIn.getView().layout(0, 0, 1080, 1920);
        assertEquals(dialIn.numberListLayout.getWidth(), dialIn.numberListLayout.getChildAt(0).getWidth());
        dialog.viewPager.setCurrentItem(0);
        dialog.dialOutBtn.performClick();

        JoinedMeeting.waitFor(() -> !dialog.isAdded());
        assertEquals(Collections.singletonList("+82-1012345678"), meeting.conference().audioCalls);
        assertFalse(dialog.isAdded());
    }
}
