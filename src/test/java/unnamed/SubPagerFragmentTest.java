package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.meeting.inmeeting.view.JoinConferenceWebActivity;
import com.lansabex.meeting.inmeeting.view.MeetingActivity;
import com.lansabex.meeting.outmeeting.view.TabMainActivity;
import com.lansabex.meeting.outmeeting.view.VmrConfInfoDetailFragment;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** In a permanent room, joined from the main tab's permanent list, the sub pager's information page is the room's own. */
@RunWith(RobolectricTestRunner.class)
public class SubPagerFragmentTest {

    @After
    public void leave() {
        InMeeting.signOut();
    }

    @Test
    public void aPermanentRoomsInformationPageShowsTheRoom() throws Exception {
        ShareFragment info = (ShareFragment) enterRoom("title", "Team room").pages.get(3);
        assertEquals("Team room", info.titleView.getText().toString());
    }

    /** Creates a permanent room with these create fields (name, value, ...), enters it from the permanent list and hosts the sub pager. */
    static SubPagerFragment enterRoom(Object... fields) throws Exception {
        InMeeting.signIn();
        Map<String, Object> room = new HashMap<>();
        room.put("startNow", true);
        room.put("repetitionType", "1");
        for (int i = 0; i < fields.length; i += 2) {
            room.put((String) fields[i], fields[i + 1]);
        }
        Gson gson = new Gson();
        int roomNo = ApiClient.getApiService().createConference(gson.fromJson(gson.toJson(room), CreateConfRequestParam.class))
                .toBlocking().first().getData().conferenceNo;
        TabMainActivity tabMain = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        VmrConfListFragment list = null;
        for (Fragment page : tabMain.tabMainFragment.viewPagerAdapter.fragments) {
            list = page instanceof VmrConfListFragment ? (VmrConfListFragment) page : list;
        }
        list.goToConfDetail(roomNo, false, false);
        ShadowLooper.idleMainLooper();
        VmrConfInfoDetailFragment detail = (VmrConfInfoDetailFragment) tabMain.getSupportFragmentManager()
                .findFragmentByTag(VmrConfInfoDetailFragment.class.getSimpleName());
        InMeeting.waitFor(() -> detail.presenter.getVmrConfInfo() != null && detail.enterButton.isEnabled());
        detail.enterButton.performClick();
        Robolectric.buildActivity(JoinConferenceWebActivity.class, InMeeting.waitForStart(tabMain, JoinConferenceWebActivity.class)).setup();
        InMeeting.waitForStart(tabMain, MeetingActivity.class);

        SubPagerFragment pager = new SubPagerFragment();
        Bundle args = new Bundle();
        args.putInt("SUB_PAGER", 0);
        pager.setArguments(args);
        return InMeeting.host(pager);
    }
}
