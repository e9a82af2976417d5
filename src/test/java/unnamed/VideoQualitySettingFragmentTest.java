package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.meeting.outmeeting.view.SettingPagesTest;
import com.lansabex.sdsmeeting.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * J23, video quality: the settings' video quality page turns the high quality mode on, which the
 * next meeting entry reads as the video preference (AppPreferences.isVideoPriority).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoQualitySettingFragmentTest {

    @Before
    public void signIn() throws Exception {
        InMeeting.signIn();
    }

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    @Test
    public void theHighQualityModeIsStored() throws Exception {
        assertFalse(AppPreferences.getInstance().isVideoPriority());
        SettingActivity activity = SettingPagesTest.open(R.string.st_video_quality);
        VideoQualitySettingFragment page = (VideoQualitySettingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.setting_fragment_area);
        RecyclerView list = page.getView().findViewById(R.id.rv_video_quality_setting);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        ((MenuAdapter.MenuViewHolder) list.findViewHolderForAdapterPosition(0)).switchView.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(AppPreferences.getInstance().isVideoPriority());
        assertTrue(page.adapter.items.get(0).getIsOn());
    }
}
