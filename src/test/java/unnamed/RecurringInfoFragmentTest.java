package unnamed;

import static org.junit.Assert.assertEquals;

import com.lansabex.sdsmeeting.R;

import com.lansabex.meeting.inmeeting.view.InMeeting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** In an open (recurring) permanent room the sub pager's information page is the recurring one; its switch locks the room. */
@RunWith(RobolectricTestRunner.class)
public class RecurringInfoFragmentTest {

    @After
    public void leave() {
        InMeeting.signOut();
    }

    @Test
    public void anOpenRoomsInformationPageShowsTheRoom() throws Exception {
        RecurringInfoFragment info = (RecurringInfoFragment) SubPagerFragmentTest.enterRoom("title", "Open room",
                "entrancePolicy", "O", "recordingAuthority", "H").pages.get(3);
        assertEquals("Open room", info.titleView.getText().toString());

        info.lockSwitch.performClick();
        InMeeting.waitFor(() -> info.getString(R.string.st_the_conference_is_locked_for_restricted_access).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, info.lockSwitch.isChecked());
        info.lockSwitch.performClick();
        InMeeting.waitFor(() -> info.getString(R.string.st_the_conference_is_unlocked).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, info.lockSwitch.isChecked());
    }
}
