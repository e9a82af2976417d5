package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.sdsmeeting.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import webapi.WebApiData;

/**
 * The view wall's screen division in a meeting (joined from the list as the app does,
 * InMeeting): the screen, opened for the room the join answer names, shows the division the server
 * holds for the conference, and a new pane count chosen there and confirmed is what the server
 * then holds. (MeetingActivity, which opens this screen on event 70099, can't be created: its
 * layout's views take the inflater by a hidden service name; so the screen stands alone here.)
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutSettingFragmentTest {
    @Before
    public void join() throws Exception {
        InMeeting.join("Weekly review");
        // frames come only as the clock is moved on, so the screen's endless progress animation
        // can't keep the main looper busy for ever
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void leave() {
        InMeeting.signOut();
    }

    @Test
    public void theViewWallDivisionIsShownAndChanged() throws Exception {
        WebApiData.Conference conference = InMeeting.server.conferences.get(InMeeting.roomNo);
        List<Object> panes = new ArrayList<>();
        Map<String, Object> bridge = new LinkedHashMap<>();
        bridge.put("index", 3);
        bridge.put("type", "Layout type bridge");
        panes.add(bridge);
        conference.layout = new LinkedHashMap<>();
        conference.layout.put("layoutId", LayoutTable.getLayoutId(4, 0));
        conference.layout.put("panes", panes);

        LayoutSettingFragment layout = new LayoutSettingFragment();
        Bundle args = new Bundle();
        // as PopupManager.showLayoutSetting opens it
        args.putInt("roomNo", AppContext2.getRoomNumber());
        layout.setArguments(args);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, layout).commitNow();

        JoinedMeeting.waitFor(() -> layout.layoutInfos.size() == 4);
        assertEquals("4", layout.layoutCountText.getText().toString());
        assertEquals(activity.getString(R.string.st_web_conference_on_screen_division), layout.layoutInfos.get(3).getDeviceName());

        // two panes from the count dialog, then OK
        layout.layoutCountContainer.performClick();
        JoinedMeeting.idle();
        SelectDialogFragment dialog = (SelectDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(LayoutSettingFragment.TAG);
        layout.selectedIndex = 1;
        dialog.positiveListener.onClick(null);
        JoinedMeeting.idle();
        assertEquals(2, layout.layoutInfos.size());
        layout.toolbar.getMenu().performIdentifierAction(R.id.menu_conf_ok, 0);

        JoinedMeeting.waitFor(() -> ((List) conference.layout.get("panes")).size() == 2);
        assertEquals(LayoutTable.getLayoutId(2, 0), ((Number) conference.layout.get("layoutId")).intValue());
        // with no VC room in the meeting the first pane shows the web conference, the other stays blank
        List<Map<String, Object>> sent = (List<Map<String, Object>>) conference.layout.get("panes");
        assertEquals(Arrays.asList("Layout type bridge", "Layout type blank"), Arrays.asList(sent.get(0).get("type"), sent.get(1).get("type")));
    }
}
