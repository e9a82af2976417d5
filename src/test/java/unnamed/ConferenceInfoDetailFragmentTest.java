package unnamed;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.lansabex.meeting.outmeeting.view.ConfInfoDetailHeaderView;
import com.lansabex.meeting.outmeeting.view.ConferenceModificationFragment;
import com.lansabex.meeting.outmeeting.view.LoginFragmentTest;
import com.lansabex.meeting.outmeeting.view.MemberFragment;
import com.lansabex.meeting.outmeeting.view.MemberProfileFragment;
import com.lansabex.meeting.outmeeting.view.ReservationDetailFragment;
import com.lansabex.meeting.outmeeting.view.TabMainActivity;
import com.lansabex.meeting.outmeeting.view.TabMainTest;
import com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.sdsmeeting.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import webapi.WebApiData;

/**
 * A reserved conference opened from the main tab's list: changed (title and start) on the
 * modification screen, shared, or cancelled from the detail's menu, or reopened once ended,
 * against the REST stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConferenceInfoDetailFragmentTest {
    WebApiData server;
    TabMainActivity activity;
    int roomNo;

    @Before
    public void signInAndReserve() throws Exception {
        server = InMeeting.signIn();

        Map<String, Object> conference = new HashMap<>();
        conference.put("title", "Budget review");
        conference.put("startDate", "2099-03-02 10:00:00");
        conference.put("progressMinutes", 90);
        conference.put("emailReminderMinutes", 30);
        conference.put("recordingAuthority", "H");
        conference.put("contentsManagementAuthority", "C");
        conference.put("invitationAuthority", "A");
        conference.put("smsAlarm", true);
        Gson gson = new Gson();
        ApiClient.getApiService().createConference(gson.fromJson(gson.toJson(conference), CreateConfRequestParam.class))
                .toBlocking().first();
        roomNo = ((java.util.TreeMap<Integer, WebApiData.Conference>) server.conferences).lastKey();
    }

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    UpcomingConferenceListFragment reservedList() {
        return (UpcomingConferenceListFragment) activity.tabMainFragment.viewPagerAdapter.getItem(1);
    }

    /** The reserved conference as the list shows it, or null when the list doesn't have it. */
    VConfInfo listed() {
        for (VConfInfo conference : reservedList().confAdapter.conferences) {
            if (conference.getRoomNo() == roomNo) {
                return conference;
            }
        }
        return null;
    }

    ConferenceInfoDetailFragment openDetail() throws InterruptedException {
        return openDetail(false);
    }

    /** The main tab's reserved (or ended) list, and the conference's detail opened from its card. */
    ConferenceInfoDetailFragment openDetail(boolean ended) throws InterruptedException {
        activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        activity.tabMainFragment.viewPager.setCurrentItem(1);
        if (ended) {
            reservedList().typeSelectionArea.performClick();
            reservedList().typeSelectionPopup.performItemClick(1);
        }
        LoginFragmentTest.await(() -> listed() != null);
        reservedList().goToConfDetail(roomNo, false, false);
        ShadowLooper.idleMainLooper();
        ConferenceInfoDetailFragment detail = (ConferenceInfoDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ConferenceInfoDetailFragment.class.getSimpleName());
        LoginFragmentTest.await(() -> detail.presenter.conferenceInfo != null && detail.presenter.conferenceInfo.getRoomNo() == roomNo);
        return detail;
    }

    ConferenceModificationFragment openModification() throws InterruptedException {
        ConferenceInfoDetailFragment detail = openDetail();
        detail.onMenuItemClick(detail.toolbar.getMenu().findItem(R.id.menu_edit));
        ShadowLooper.idleMainLooper();
        return (ConferenceModificationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ConferenceModificationFragment.class.getSimpleName());
    }

    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aModifiedConferenceShowsItsNewTitleAndStartInTheList() throws Exception {
        LoginFragmentTest.await(() -> ((SignInHolder) AppContext2.signInHolder).signInInfo.getMyTimeZone() != null);
        ConferenceModificationFragment modification = openModification();
        assertEquals("Budget review", modification.confTitle.getText().toString());
        assertEquals(activity.getString(R.string.st_host_only), modification.recordingPermissionText.getText().toString());
        assertEquals(activity.getString(R.string.st_edit), modification.toolbar.getTitle().toString());
        // a value stands in its row beside its title
        assertEquals(modification.enterTimeView, modification.enterableTimeAreaTitle.getParent());
        assertEquals(modification.enterTimeView, modification.enterTimeText.getParent());
        modification.confTitle.setText("Budget review (moved)");
        // the start, 10:00 GMT, is held in the member's zone (19:00 in Seoul); the picker moves it a day
        Calendar moved = Calendar.getInstance(TabMainTest.SEOUL);
        moved.setTime(server.conferences.get(roomNo).start);
        moved.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(server.conferences.get(roomNo).start, TabMainTest.pick(activity, modification.startTimeArea, moved));
        MenuItem save = modification.toolbar.getMenu().findItem(R.id.menu_edit);
        modification.toolbar.getMenu().performIdentifierAction(save.getItemId(), 0);

        LoginFragmentTest.await(() -> "Budget review (moved)".equals(server.conferences.get(roomNo).title));
        assertEquals(moved.getTime(), server.conferences.get(roomNo).start);
        // the settings it was reserved with, which the screen doesn't change, stay as they were
        assertEquals(30, server.conferences.get(roomNo).settings.get("emailReminderMinutes"));
        assertEquals("H", server.conferences.get(roomNo).settings.get("recordingAuthority"));
        LoginFragmentTest.await(() -> listed() != null && "Budget review (moved)".equals(listed().getTitle()));
        assertTrue(listed().getStartDate(), listed().getStartDate().startsWith("2099-03-03"));
        assertEquals("19:00 ~ 20:30", TabMainTest.cardTime(reservedList(), roomNo));
        assertEquals(activity.getString(R.string.message_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyTitleOrAStartInThePastIsNotSent() throws Exception {
        ConferenceModificationFragment modification = openModification();
        MenuItem save = modification.toolbar.getMenu().findItem(R.id.menu_edit);
        modification.confTitle.setText("  ");
        assertFalse(save.isEnabled());

        modification.confTitle.setText("Budget review (past)");
        modification.calendar = Calendar.getInstance();
        modification.calendar.add(Calendar.HOUR_OF_DAY, -2);
        modification.modifyConference();
        ShadowLooper.idleMainLooper();

        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.st_you_cannot_make_a_reservation_because_the_conference_start_time_including_the_possible_joining_time_is_earlier_than_the_current_time),
                message.getText().toString());
        assertEquals("Budget review", server.conferences.get(roomNo).title);
    }

    /**
     * An edit that adds an e-mail outside the company (the member list's picker, "Add member")
     * asks for an approver first; submitted with the company's default approver, it is saved with it.
     */
    @Test
    public void anEditAddingAnOutsideEmailIsSavedWithItsApproval() throws Exception {
        ConferenceModificationFragment modification = openModification();
        android.widget.ExpandableListView list = modification.getView().findViewById(R.id.member_list);
        list.getChildAt(0).findViewById(R.id.ll_detail_participant_title).performClick();
        ShadowLooper.idleMainLooper();
        // the host's own row: the name and "Host", and no delete button
        View host = list.getChildAt(1);
        assertEquals("Hana Kim", ((android.widget.TextView) host.findViewById(R.id.tv_reserve_participant_name)).getText().toString());
        assertEquals(activity.getString(R.string.st_host), ((android.widget.TextView) host.findViewById(R.id.tv_reserve_creator_info)).getText().toString());
        assertEquals(View.GONE, host.findViewById(R.id.ib_reservation_participant_delete_btn).getVisibility());
        list.getChildAt(0).findViewById(R.id.ll_reservation_detail_invite_participant).performClick();
        ShadowLooper.idleMainLooper();
        MemberFragment picker = (MemberFragment) activity.getSupportFragmentManager().findFragmentByTag(MemberFragment.class.getSimpleName());
        picker.mMemberSearchEdit.setText("someone@partner.org");
        picker.mSearchBtn.performClick();
        LoginFragmentTest.await(() -> picker.mAddSearchMemberBtn.getVisibility() == View.VISIBLE);
        picker.mAddSearchMemberBtn.performClick();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        modification.toolbar.getMenu().performIdentifierAction(R.id.menu_edit, 0);

        LoginFragmentTest.await(() -> activity.getSupportFragmentManager().findFragmentByTag(ExternalApprovalFragment.class.getSimpleName()) != null);
        ShadowLooper.idleMainLooper();
        ExternalApprovalFragment approval = (ExternalApprovalFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ExternalApprovalFragment.class.getSimpleName());
        assertTrue(approval.isVisible());
        assertFalse(server.conferences.get(roomNo).participants.contains("someone@partner.org"));
        approval.toolbar.getMenu().performIdentifierAction(R.id.menu_conf_ok, 0);
        approval.submitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        LoginFragmentTest.await(() -> server.conferences.get(roomNo).participants.contains("someone@partner.org"));
        assertTrue(server.conferences.get(roomNo).approval.get("approvalKnoxMembers").toString().contains("third@example.com"));
        assertEquals("Budget review", server.conferences.get(roomNo).title);
        LoginFragmentTest.await(() -> activity.tabMainFragment.isVisible());
    }

    /** The detail words the conference's settings from its data; a cancelled one leaves the list. */
    @Test
    public void theDetailShowsTheSettingsAndACancelledConferenceLeavesTheList() throws Exception {
        ConferenceInfoDetailFragment detail = openDetail();
        ConfInfoDetailHeaderView header = detail.headerView;
        String[] shown = {header.mTvConfTypeInfo.getText().toString(), header.mTvDurationValue.getText().toString(),
                header.mTvAlertValue.getText().toString(), header.mTvRecordAuthValue.getText().toString(),
                header.mTvManagingContentsAuthValue.getText().toString(), header.mTvManagingParticipantsAuthValue.getText().toString(),
                header.mTvSendingSmsValue.getText().toString(), header.mTvAutoExtensionValue.getText().toString()};
        assertArrayEquals(new String[] {activity.getString(R.string.st_reserved_conference), activity.getString(R.string.st_1_hour_p1sd_min, 30),
                activity.getString(R.string.st_p1sd_min_before, 30), activity.getString(R.string.st_host_only),
                activity.getString(R.string.st_operator_only), activity.getString(R.string.st_all_participants), "ON", "OFF"}, shown);
        assertEquals(View.GONE, header.mTvEndAuthTitle.getVisibility());
        // its share button hands the system chooser a text with the conference's number
        LoginFragmentTest.await(() -> ((SignInHolder) AppContext2.signInHolder).signInInfo.getMyTimeZone() != null);
        header.getIbShare().performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.st_share_conference_number, roomNo)));
        // its lines are labelled and its subject is a sentence with the app's name
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Conference name: Budget review"));
        assertEquals("Join the " + activity.getString(R.string.app_name) + " conference", send.getStringExtra(Intent.EXTRA_SUBJECT));
        detail.onMenuItemClick(detail.toolbar.getMenu().findItem(R.id.menu_cancel_conference));
        ShadowLooper.idleMainLooper();
        confirm();

        LoginFragmentTest.await(() -> server.conferences.get(roomNo).status == 3);
        LoginFragmentTest.await(() -> listed() == null);
    }

    /** A conference without agenda says so; its entering time is worded in minutes. */
    @Test
    public void noAgendaIsSaidAndTheEnteringTimeIsInMinutes() throws Exception {
        server.conferences.get(roomNo).settings.put("preAttendanceMinutes", 10);
        ConfInfoDetailHeaderView header = openDetail().headerView;
        assertEquals(activity.getString(R.string.st_there_are_no_agendas), header.mTvAgendaValue.getText().toString());
        assertEquals(activity.getString(R.string.st_p1sd_min, 10), header.mTvEnterableTimeValue.getText().toString());
    }

    /** An ended conference shows in the list's ended conferences; reopened, its reservation starts with its members. */
    @Test
    public void anEndedConferenceIsReopenedWithItsMembers() throws Exception {
        server.conferences.get(roomNo).participants.add("guest@example.com");
        server.conferences.get(roomNo).status = 2;
        ConferenceInfoDetailFragment detail = openDetail(true);
        LoginFragmentTest.await(() -> detail.conferenceStatus == 3);

        detail.enterAcReopenButton.performClick();
        ShadowLooper.idleMainLooper();
        ReservationDetailFragment reservation = (ReservationDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ReservationDetailFragment.class.getSimpleName());
        assertEquals("Budget review", reservation.titleEdit.getText().toString());
        assertEquals("guest@example.com", reservation.members.get(1).getUserId());
    }

    /** Only the host of a running conference may close it; a closed one shows as ended, with nothing left to close. */
    @Test
    public void theHostClosesARunningConferenceAndItShowsAsEnded() throws Exception {
        Map<String, Object> running = new HashMap<>();
        running.put("title", "Stand-up");
        running.put("startNow", true);
        Gson gson = new Gson();
        ApiClient.getApiService().createConference(gson.fromJson(gson.toJson(running), CreateConfRequestParam.class))
                .toBlocking().first();
        roomNo = ((java.util.TreeMap<Integer, WebApiData.Conference>) server.conferences).lastKey();
        ConferenceInfoDetailFragment detail = openDetail();
        MenuItem close = detail.toolbar.getMenu().findItem(R.id.menu_finish_conference);
        LoginFragmentTest.await(() -> close.isVisible());
        assertFalse(detail.toolbar.getMenu().findItem(R.id.menu_cancel_conference).isVisible());

        detail.onMenuItemClick(close);
        ShadowLooper.idleMainLooper();
        confirm();

        LoginFragmentTest.await(() -> server.conferences.get(roomNo).status == 2);
        LoginFragmentTest.await(() -> detail.conferenceStatus == 3 && !close.isVisible());
    }

    /** The detail shows only the buttons it sets; its member rows have no room controls, a running conference's room row has, and a tap on it opens no member. */
    @Test
    public void theDetailShowsNoStrayButtonsAndRoomControlsOnlyOnRoomRows() throws Exception {
        server.conferences.get(1002).codecs.add(501);
        for (int no : new int[] {1001, 1002, roomNo}) {
            roomNo = no;
            ConferenceInfoDetailFragment detail = openDetail();
            LoginFragmentTest.await(() -> !detail.adapter.members.isEmpty());
            detail.getView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            detail.getView().layout(0, 0, 1080, 8000);
            assertStrayButtons(detail, detail.getView());
            int members = 0, rooms = 0, roomRow = -1;
            for (int i = 0; i < detail.memberListView.getChildCount(); i++) {
                View row = detail.memberListView.getChildAt(i);
                if (row.getTag() instanceof ConferenceDetailAdapter.MemberViewHolder) {
                    members++;
                    assertEquals(View.GONE, row.findViewById(R.id.rl_connection_control).getVisibility());
                    assertEquals(View.GONE, row.findViewById(R.id.tv_layout).getVisibility());
                } else if (row.getTag() instanceof ConferenceDetailAdapter.CodecViewHolder) {
                    rooms++;
                    roomRow = i;
                    assertEquals(View.VISIBLE, row.findViewById(R.id.rl_connection_control).getVisibility());
                    assertEquals(View.VISIBLE, row.findViewById(R.id.tv_connect).getVisibility());
                }
            }
            assertTrue(members > 0);
            assertEquals(no == 1002 ? 1 : 0, rooms);
            // a tap on the room row opens no member's profile
            if (roomRow >= 0) {
                detail.memberListView.performItemClick(detail.memberListView.getChildAt(roomRow),
                        detail.memberListView.getFirstVisiblePosition() + roomRow, 0);
                ShadowLooper.idleMainLooper();
                assertNull(activity.getSupportFragmentManager().findFragmentByTag(MemberProfileFragment.class.getSimpleName()));
            }
        }
    }

    /** Every shown button of the detail is one the fragment sets. */
    static void assertStrayButtons(ConferenceInfoDetailFragment detail, View view) {
        if (view instanceof Button && view.isShown()) {
            assertTrue(((Button) view).getText().toString(), view == detail.enterAcReopenButton || view == detail.enterWcButton);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertStrayButtons(detail, ((ViewGroup) view).getChildAt(i));
        }
    }
}
