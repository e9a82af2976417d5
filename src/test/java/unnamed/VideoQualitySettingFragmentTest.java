package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader;
import com.lansabex.meeting.outmeeting.view.SettingActivity;
import com.lansabex.sdsmeeting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * J23, video quality: the settings' video quality page turns the high quality mode on, which the
 * next meeting entry reads as the video preference (AppPreferences.isVideoPriority).
 */
@RunWith(RobolectricTestRunner.class)
public class VideoQualitySettingFragmentTest {

    @Test
    public void theHighQualityModeIsStored() {
        assertFalse(AppPreferences.getInstance().isVideoPriority());
        // SettingActivity reads the page under its own (hidden) extra name
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                .putExtra(AnnotationIntrospector$ReferenceProperty$TypeEAN13Reader.writeRawValueGetP2pPolicyCode(), R.string.st_video_quality);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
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
