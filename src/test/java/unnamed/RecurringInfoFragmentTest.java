package unnamed;

import static org.junit.Assert.assertEquals;

import com.lansabex.meeting.inmeeting.view.InMeeting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In an open (recurring) permanent room the sub pager's information page is the recurring one. */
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
    }
}
