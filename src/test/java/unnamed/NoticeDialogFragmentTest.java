package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.meeting.outmeeting.vo.NoticeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The notice in a meeting: on entering, the meeting's presenter loads the in-meeting notices
 * from the REST stand-in and has the screen show the newest; once "not shown until today" is chosen
 * in the notice dialog, it is not shown again that day.
 *
 * The meeting screen (MeetingActivity, or the waiting screen) does not start here: its layout gets the
 * layout inflater under a hidden service name. The presenter is given the screen's one call
 * (ConferenceView.showNotice), which there opens NoticeDialogFragment; the dialog is shown alone.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeDialogFragmentTest {
    final List<NoticeInfo> shown = new ArrayList<>();

    @Before
    public void join() throws Exception {
        InMeeting.join("Notice room");
    }

    @After
    public void leave() {
        InMeeting.signOut();
    }

    ConferenceStatusChecker enterMeeting() {
        ConferenceStatusChecker presenter = new ConferenceStatusChecker(shown::add);
        presenter.initSubscriptions();
        presenter.loadNotice(true);
        return presenter;
    }

    @Test
    public void theInMeetingNoticeShowsUntilItIsHiddenForToday() throws Exception {
        enterMeeting();
        InMeeting.waitFor(() -> shown.size() == 1);
        NoticeInfo notice = shown.get(0);
        assertEquals("In-meeting notice", notice.getTitle());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NoticeDialogFragment dialog = NoticeDialogFragment.newInstance(notice.getArticleNo(), notice.getTitle(), notice.getContent());
        dialog.show(host.getSupportFragmentManager(), NoticeDialogFragment.class.getSimpleName());
        ShadowLooper.idleMainLooper();
        assertEquals("Meetings can be extended by 30 minutes.", dialog.contentView.getText().toString());
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        shown.clear();
        enterMeeting();
        // time for the stand-in's answer to come back (it came within this in the first load)
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(shown.isEmpty());
    }
}
