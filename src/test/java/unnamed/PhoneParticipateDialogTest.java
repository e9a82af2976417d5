package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.sdsmeeting.R;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webapi.WebApiData;

/**
 * Joining the meeting's audio by phone: the dial-out page offers this member's own number
 * under their country's code, and dialling out asks the server to call that number into the
 * conference; the dialog then closes. The dial-in page lists the numbers to call in and the conference's code. (MeetingActivity,
 * which opens the dialog on event 70067, can't be created: its layout's views take the inflater by a
 * hidden service name.)
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneParticipateDialogTest {
    WebApiData.Conference conference;

    @Before
    public void join() throws Exception {
        // the seed's "Phone review", which takes VC rooms and phones
        InMeeting.join(1002);
        conference = InMeeting.server.conferences.get(1002);
    }

    @After
    public void leave() {
        InMeeting.signOut();
    }

    @Test
    public void dialOutCallsMyNumberIntoTheConference() throws Exception {
        // the conference's detail screen loads the countries before the join
        ((ConfRepository) AppContext2.confRepository).getDialList().subscribe();
        JoinedMeeting.waitFor(() -> ((ConfRepository) AppContext2.confRepository).dialList != null);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PhoneParticipateDialog dialog = PhoneParticipateDialog.newInstance(InMeeting.roomNo,
                AppContext2.getConferenceManager().getConferenceInfo().getConferenceCode(), false);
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
        assertTrue(((TextView) dialIn.getView().findViewById(R.id.tv_conference_code)).getText().toString()
                .endsWith(": " + conference.settings.get("acGuestPin")));
        dialIn.getView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        dialIn.getView().layout(0, 0, 1080, 1920);
        assertEquals(dialIn.numberListLayout.getWidth(), dialIn.numberListLayout.getChildAt(0).getWidth());
        dialog.viewPager.setCurrentItem(0);
        // hidden and shown again, the dialog hides and shows its current page with it
        activity.getSupportFragmentManager().beginTransaction().hide(dialog).commitNow();
        JoinedMeeting.idle();
        assertTrue(dialOut.isHidden());
        activity.getSupportFragmentManager().beginTransaction().show(dialog).commitNow();
        JoinedMeeting.idle();
        assertFalse(dialOut.isHidden());
        dialog.dialOutBtn.performClick();

        JoinedMeeting.waitFor(() -> !dialog.isAdded());
        assertEquals(Collections.singletonList("+82-1012345678"), conference.audioCalls);
        assertFalse(dialog.isAdded());
    }
}
