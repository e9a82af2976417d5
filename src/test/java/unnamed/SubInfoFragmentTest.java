package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lansabex.sdsmeeting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J24, sharing the meeting: the information page's share button hands the system chooser a text
 * with the conference's number. (The page lives in MeetingActivity's sub pager, which can't be
 * created: its layout's views take the inflater by a hidden service name.)
 */
@RunWith(RobolectricTestRunner.class)
public class SubInfoFragmentTest {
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
    public void shareHandsTheChooserTheConferenceNumber() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SubInfoFragment info = new SubInfoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, info).commitNow();

        info.rootView.findViewById(R.id.iv_share).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.st_share_conference_number, meeting.roomNo)));
    }
}
