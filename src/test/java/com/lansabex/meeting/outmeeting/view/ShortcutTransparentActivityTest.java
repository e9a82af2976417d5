package com.lansabex.meeting.outmeeting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.MenuItem;

import com.google.android.gms.common.api.internal.zalCreateConfResponse;
import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.sdsmeeting.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApiClient;

/**
 * Joining from a home-screen shortcut: a permanent room's page pins a shortcut to
 * ShortcutTransparentActivity, which relays the room to the push-click receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutTransparentActivityTest {

    @Before
    public void signIn() throws Exception {
        InMeeting.signIn();
    }

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    @Test
    public void aRoomsShortcutCarriesTheRoomToTheRelay() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("title", "Team room");
        body.put("repetitionType", "1");
        body.put("startDate", "2099-01-05 10:00:00");
        com.google.gson.Gson gson = new com.google.gson.Gson();
        int roomNo = ApiClient.getApiService().createConference(gson.fromJson(gson.toJson(body), CreateConfRequestParam.class))
                .toBlocking().first().getData().conferenceNo;

        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        VmrConfInfoDetailFragment page = VmrConfInfoDetailFragment.newInstance(roomNo, false, false);
        main.getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_tab_main_contents_area, page, VmrConfInfoDetailFragment.class.getSimpleName()).commitNow();
        MenuItem shortcut = page.toolbar.getMenu().findItem(R.id.menu_create_vmr_short_cut);
        InMeeting.waitFor(shortcut::isVisible);
        page.onMenuItemClick(shortcut);

        List<ShortcutInfo> pinned = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        Intent tap = pinned.get(0).getIntent();
        assertEquals(ShortcutTransparentActivity.class.getName(), tap.getComponent().getClassName());

        int before = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size();
        assertTrue(Robolectric.buildActivity(ShortcutTransparentActivity.class, tap).create().get().isFinishing());
        ShadowLooper.idleMainLooper();
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(before + 1, sent.size());
        // the room and its type, under the names AccountActivity reads them by
        Intent relayed = sent.get(before);
        assertEquals(String.valueOf(roomNo), relayed.getStringExtra(zalCreateConfResponse.getNestedTypeOrBuilderM()));
        assertEquals("1", relayed.getStringExtra(zalCreateConfResponse.getNameBytesSetClearIconVisible()));
        // The job stops here: the relay's broadcast action and permission are hidden
        // (PropertyMetadata.getPushBroadcastAction(), getPushBroadcastPermission()), and the
        // push-click receiver listens for the manifest's action.
    }
}
