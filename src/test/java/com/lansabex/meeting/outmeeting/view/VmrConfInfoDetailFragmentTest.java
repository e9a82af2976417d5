package com.lansabex.meeting.outmeeting.view;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.sdsmeeting.R;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApiClient;
import unnamed.AppContext2;
import unnamed.AppPreferences;
import unnamed.ConfRepository;
import unnamed.VmrConfListFragment;
import webapi.WebApiData;

/**
 * A permanent conference: its detail, opened from the main tab's permanent list, shows the room,
 * its host's edit item opens the modification screen on the room, and a new room with the same
 * information starts with its members. The edit stops there: the screen sends its changes under
 * hidden JSON keys (BooleanResultAutoAnnotation).
 */
@RunWith(RobolectricTestRunner.class)
public class VmrConfInfoDetailFragmentTest {
    WebApiData server;
    TabMainActivity activity;
    int roomNo;

    @Before
    public void signInAndOpenARoom() throws Exception {
        server = InMeeting.signIn();

        Map<String, Object> room = new HashMap<>();
        room.put("title", "Team room");
        room.put("startDate", "2099-04-01 09:00:00");
        Gson gson = new Gson();
        ApiClient.getApiService().createConference(gson.fromJson(gson.toJson(room), CreateConfRequestParam.class))
                .toBlocking().first();
        roomNo = ((java.util.TreeMap<Integer, WebApiData.Conference>) server.conferences).lastKey();
        server.conferences.get(roomNo).repetitionType = 1;
    }

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    VmrConfListFragment permanentList() {
        for (Fragment page : activity.tabMainFragment.viewPagerAdapter.fragments) {
            if (page instanceof VmrConfListFragment) {
                return (VmrConfListFragment) page;
            }
        }
        return null;
    }

    boolean listed() {
        for (VConfInfo conference : permanentList().adapter.conferences) {
            if (conference != null && conference.getRoomNo() == roomNo) {
                return true;
            }
        }
        return false;
    }

    /** The room's detail, opened from the main tab's permanent list. */
    VmrConfInfoDetailFragment openDetail() throws Exception {
        activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        InMeeting.waitFor(this::listed);
        permanentList().goToConfDetail(roomNo, false, false);
        ShadowLooper.idleMainLooper();
        VmrConfInfoDetailFragment detail = (VmrConfInfoDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VmrConfInfoDetailFragment.class.getSimpleName());
        InMeeting.waitFor(() -> detail.presenter.getVmrConfInfo() != null
                && "Team room".equals(detail.mTvConfTitle.getText().toString()));
        return detail;
    }

    @Test
    public void thePermanentConferencesEditOpensOnTheRoom() throws Exception {
        VmrConfInfoDetailFragment detail = openDetail();
        assertEquals("Permanent", detail.mTvConfSubTitle.getText().toString());
        MenuItem edit = detail.toolbar.getMenu().findItem(R.id.menu_edit);
        assertTrue(edit.isEnabled());

        detail.onMenuItemClick(edit);
        ShadowLooper.idleMainLooper();
        VmrConferenceModificationFragment modification = (VmrConferenceModificationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(VmrConferenceModificationFragment.class.getSimpleName());
        assertEquals("Team room", modification.mEditTextTitle.getText().toString());
        assertEquals(roomNo, modification.conferenceNumber);
    }

    /** The recording row shows the room's recording permission beside its title. */
    @Test
    public void theRecordingRowShowsThePermissionBesideItsTitle() throws Exception {
        server.conferences.get(roomNo).settings.put("recordingAuthority", "H");
        VmrConfInfoDetailFragment detail = openDetail();
        assertEquals(activity.getString(R.string.st_host_only), detail.mTvRecordAuthValue.getText().toString());
        assertNotEquals(detail.mTvRecordAuthValue.getText().toString(), detail.mTvRecordAuthTitle.getText().toString());
    }

    /** A phone room's share text ends with the dial-in number search page. */
    @Test
    public void aPhoneRoomsShareNamesTheDialInSearchPage() throws Exception {
        server.conferences.get(roomNo).conferenceType = "WVA";
        VmrConfInfoDetailFragment detail = openDetail();
        InMeeting.waitFor(() -> ((ConfRepository) AppContext2.confRepository).dialList != null);

        detail.mIvShare.performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppPreferences.getInstance().dialInSearchUrl + "en"));
        // the toll-free number is listed under the dial-in line
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.st_call_the_dialin_number)
                + System.lineSeparator() + "- United States : 1-800-555-0100" + System.lineSeparator()));
    }

    /** The detail's "create with the same information" opens the new permanent room screen on the room's members. */
    @Test
    public void aNewRoomLikeThisOneStartsWithItsMembers() throws Exception {
        server.conferences.get(roomNo).participants.add("guest@example.com");
        VmrConfInfoDetailFragment detail = openDetail();

        detail.onMenuItemClick(detail.toolbar.getMenu().findItem(R.id.menu_create_vmr_conf_with_same_info));
        ShadowLooper.idleMainLooper();
        CreateVMRConfFragment create = (CreateVMRConfFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CreateVMRConfFragment.class.getSimpleName());
        assertEquals("guest@example.com", create.memberList.get(1).getUserId());
    }

    /**
     * The new permanent room screen, from the main tab's button: it opens on the signed-in member and
     * offers the create item once a title is typed. The job stops at the create tap: it first hides
     * the keyboard through the input method service, whose name the code holds as a hidden string
     * (NonMemberLoginFragment$dProtocolStringList.setGetCodecList()), so no service comes back and no
     * request is sent; the request's repetition type is a hidden code as well
     * (zalCreateConfResponse.getNestedTypeValueOf()), not the "1" the permanent list asks for.
     */
    @Test
    public void theNewPermanentRoomScreenOpensOnTheSignedInMember() throws Exception {
        activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        activity.tabMainFragment.fabRegularConf.performClick();
        ShadowLooper.idleMainLooper();
        CreateVMRConfFragment create = (CreateVMRConfFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CreateVMRConfFragment.class.getSimpleName());
        assertTrue(create.isVisible());
        assertEquals("host@example.com", create.memberList.get(0).getUserId());
        MenuItem createItem = create.toolbar.getMenu().findItem(R.id.menu_create_btn);
        assertFalse(createItem.isEnabled());
        create.mTitle.setText("Open room");
        assertTrue(createItem.isEnabled());
    }
}
