package com.lansabex.meeting.outmeeting.view;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import static com.lansabex.meeting.outmeeting.view.TabMainTest.answerContacts;
import static com.lansabex.meeting.outmeeting.view.TabMainTest.row;
import static com.lansabex.meeting.outmeeting.view.TabMainTest.text;
import static com.lansabex.meeting.inmeeting.view.InMeeting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ExpandableListView;

import com.lansabex.sdsmeeting.R;

import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MemberPresenterImpl;
import webapi.WebApiData;

/**
 * The contacts page signed in against the REST stand-in: a tapped member's profile, and the
 * same page as the participant picker of a reservation.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsPickerTest {
    WebApiData server;
    TabMainActivity activity;

    @Before
    public void signIn() throws Exception {
        server = InMeeting.signIn();
    }

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    /**
     * The row of guest@example.com (Minho Lee) in the server's "Seoul rooms" group, once the list shows
     * its groups: the user opens the first group (my portal's "Seoul rooms") and scrolls to the member.
     */
    static View guestRow(MemberFragment contacts) throws InterruptedException {
        ExpandableListView list = contacts.mMemberView;
        waitFor(() -> contacts.mMemberEmptyView.getVisibility() == View.GONE);
        for (int i = 0; i < list.getCount(); i++) {
            View row = row(list, i);
            if ("Minho Lee".equals(text(row, R.id.tv_reserve_name))) {
                return row;
            }
            if (i == 0 && "Seoul rooms".equals(text(row, R.id.tv_group_name))) {
                list.performItemClick(row, i, list.getItemIdAtPosition(i));
            }
        }
        throw new AssertionError("guest@example.com is not in the contact list");
    }

    @Test
    public void aTappedContactOpensTheMembersProfile() throws Exception {
        activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        MemberFragment contacts = (MemberFragment) activity.tabMainFragment.viewPagerAdapter.getItem(0);
        answerContacts(activity, PackageManager.PERMISSION_GRANTED);

        guestRow(contacts).findViewById(R.id.rl_reserve_participant_info).performClick();
        ShadowLooper.idleMainLooper();

        MemberProfileFragment profile = (MemberProfileFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MemberProfileFragment.class.getSimpleName());
        assertNotNull(profile);
        assertTrue(profile.isVisible());
        assertTrue(activity.tabMainFragment.isHidden());
        assertEquals("guest@example.com", profile.mTvEmail.getText().toString());
        // The profile names a member by its user types, which the code holds as hidden strings
        // (zalCreateConfResponse.getEnumTypeCountGetScrollRange and kin): no server type matches
        // them, so the name line falls back to the user id and the detail rows (company, phones,
        // the time zone lookup) stay hidden. The job stops there.
        assertEquals("guest@example.com", profile.mTvEngName.getText().toString());

        profile.mToolbar.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.tabMainFragment.isVisible());
    }

    ReservationDetailFragment reservation;

    /** The reservation screen from the main tab's button, and its participant picker. */
    MemberFragment openPicker() {
        activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        // the user allowed the phone book on the main tab's contacts page, so the picker reads it
        answerContacts(activity, PackageManager.PERMISSION_GRANTED);
        activity.tabMainFragment.fabConfReserve.performClick();
        ShadowLooper.idleMainLooper();
        reservation = (ReservationDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ReservationDetailFragment.class.getSimpleName());
        // The participants group opens from its title; its "invite participant" row opens the picker.
        reservation.listView.getChildAt(0).findViewById(R.id.ll_detail_participant_title).performClick();
        ShadowLooper.idleMainLooper();
        View invite = reservation.listView.getChildAt(0).findViewById(R.id.ll_reservation_detail_invite_participant);
        assertEquals(View.VISIBLE, invite.getVisibility());
        invite.performClick();
        ShadowLooper.idleMainLooper();
        return (MemberFragment) activity.getSupportFragmentManager().findFragmentByTag(MemberFragment.class.getSimpleName());
    }

    @Test
    public void aMemberPickedForAReservationIsReserved() throws Exception {
        MemberFragment picker = openPicker();
        // The row's picture picks the member (the row itself opens the profile).
        guestRow(picker).findViewById(R.id.iv_reserve_profile_img).performClick();
        assertEquals(1, ((MemberPresenterImpl) picker.presenter).selectedMembers.size());
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(reservation.isVisible());
        // a room picked on the room screen (the room group's add row) comes back to the reservation
        reservation.adapter.listener.onAddRoom();
        ShadowLooper.idleMainLooper();
        unnamed.InviteVcFragment rooms = (unnamed.InviteVcFragment) activity.getSupportFragmentManager().findFragmentByTag(unnamed.InviteVcFragment.class.getSimpleName());
        com.lansabex.meeting.outmeeting.vo.VcCodecInfo room = new com.lansabex.meeting.outmeeting.vo.VcCodecInfo();
        room.setCodecNo(501);
        rooms.addCodecToSelected(room, false);
        rooms.toolbar.getMenu().performIdentifierAction(R.id.menu_conf_ok, 0);
        waitFor(() -> reservation.selectedCodecs.size() == 1);

        // the first start offered is kept
        reservation.titleEdit.setText("Picked guests");
        int before = server.conferences.size();
        reservation.reserve();

        waitFor(() -> server.conferences.size() == before + 1);
        WebApiData.Conference made = server.conferences.get(((TreeMap<Integer, WebApiData.Conference>) server.conferences).lastKey());
        assertEquals("Picked guests", made.title);
        assertTrue(made.participants.contains("host@example.com"));
        assertTrue(made.participants.contains("guest@example.com"));
        assertTrue(made.codecs.contains(501));
    }

    @Test
    public void aMemberPickedForANewPermanentRoomIsListedOnIt() throws Exception {
        activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        activity.tabMainFragment.fabRegularConf.performClick();
        ShadowLooper.idleMainLooper();
        CreateVMRConfFragment create = (CreateVMRConfFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CreateVMRConfFragment.class.getSimpleName());
        create.memberAdapter.getGroupView(0, true, null, create.participantList)
                .findViewById(R.id.ll_reservation_detail_invite_participant).performClick();
        ShadowLooper.idleMainLooper();
        MemberFragment picker = (MemberFragment) activity.getSupportFragmentManager().findFragmentByTag(MemberFragment.class.getSimpleName());
        guestRow(picker).findViewById(R.id.iv_reserve_profile_img).performClick();

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(2, create.memberList.size());
        assertEquals("guest@example.com", create.memberList.get(1).getUserId());
    }

    @Test
    public void aMemberPickedTwiceIsListedOnce() throws Exception {
        MemberFragment picker = openPicker();
        View picture = guestRow(picker).findViewById(R.id.iv_reserve_profile_img);
        // before any search: no search area, and the contact list takes the rest of the screen
        assertFalse(picker.mSearchInfo.isShown() || picker.mAddSearchMemberBtn.isShown() || picker.mSearchProgress.isShown());
        assertTrue(picker.mMemberView.getHeight() > picker.getView().getHeight() / 2);
        picture.performClick();
        picture.performClick();
        assertEquals(1, ((MemberPresenterImpl) picker.presenter).selectedMembers.size());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(2, reservation.members.size());
    }

    /** A typed text that matches nobody: an e-mail is added by "Add member", other text gets no button. */
    @Test
    public void anOutsideEmailIsAddedByAddMember() throws Exception {
        MemberFragment picker = openPicker();
        picker.mMemberSearchEdit.setText("Nobody");
        picker.mSearchBtn.performClick();
        waitFor(() -> picker.mSearchInfo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, picker.mAddSearchMemberBtn.getVisibility());

        picker.mMemberSearchEdit.setText("someone@partner.org");
        picker.mSearchBtn.performClick();
        waitFor(() -> picker.mAddSearchMemberBtn.getVisibility() == View.VISIBLE);
        picker.mAddSearchMemberBtn.performClick();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(reservation.isVisible());
        assertEquals("someone@partner.org", text(row(reservation.listView, 2), R.id.tv_reserve_participant_name));
    }

    /**
     * The company domains come with the service information that the main tab's Settings page asks
     * for when the tab starts (the pager keeps all four pages). The VMR edit checks a room's members
     * against them when it opens (VmrConferenceModificationFragment.collectMembers); this test stops
     * at the domains.
     */
    @Test
    public void theMainTabLoadsTheCompanyDomains() throws Exception {
        unnamed.CompanyDomainManager.getInstance().urlPostfixes = null;
        activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        waitFor(() -> unnamed.CompanyDomainManager.getInstance().urlPostfixes != null);
        assertTrue(unnamed.CompanyDomainManager.getInstance().urlPostfixes.contains("example.com"));
    }
}
