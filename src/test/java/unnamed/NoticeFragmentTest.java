package unnamed;

import static com.lansabex.meeting.inmeeting.view.InMeeting.waitFor;
import com.lansabex.meeting.inmeeting.view.InMeeting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.meeting.outmeeting.view.SettingPagesTest;
import com.lansabex.sdsmeeting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Notices in the settings: the list loads from the server and a tapped notice opens. */
@RunWith(RobolectricTestRunner.class)
public class NoticeFragmentTest {

    @Before
    public void signIn() throws Exception {
        InMeeting.signIn();
    }

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    @Test
    public void theNoticeListLoadsAndATappedNoticeOpens() throws Exception {
        SettingActivity activity = SettingPagesTest.open(R.string.st_notice);
        NoticeFragment notices = (NoticeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.setting_fragment_area);

        // the server's one notice that is not for meetings
        waitFor(() -> notices.noticeAdapter.getItemCount() == 1);
        assertEquals(View.GONE, notices.llEmptyNotice.getVisibility());
        RecyclerView list = notices.getView().findViewById(R.id.rv_notice);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();

        NoticeDetailView detail = (NoticeDetailView) activity.getSupportFragmentManager()
                .findFragmentByTag(NoticeDetailView.class.getSimpleName());
        assertNotNull(detail);
        waitFor(() -> "The service runs as usual.".equals(detail.contentView.getText().toString()));
        assertEquals("Service notice", detail.titleView.getText().toString());
    }
}
