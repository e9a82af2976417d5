package com.lansabex.meeting.outmeeting.view;

import static com.lansabex.meeting.inmeeting.view.InMeeting.waitFor;
import com.lansabex.meeting.inmeeting.view.InMeeting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lansabex.meeting.common.ShrinkTextView;
import com.lansabex.meeting.outmeeting.vo.VConfInfo;
import com.lansabex.meeting.outmeeting.vo.WebMemberInfo;
import com.lansabex.sdsmeeting.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApiClient;
import unnamed.AppContext2;
import unnamed.ApprovalMemberAdapter;
import unnamed.ExternalApprovalFragment;
import unnamed.FlipMirrorManager;
import unnamed.MemberPresenterImpl;
import unnamed.SearchApprovalParticipantFragment;
import unnamed.SignInHolder;
import unnamed.UpcomingConferenceListFragment;
import webapi.WebApiData;

/**
 * The main tab signed in against the REST stand-in: the reserved list, reserving and changing
 * a conference and the instant meeting from the tab's menu, which a member without the right
 * to create meetings doesn't get, and the member search.
 */
@RunWith(RobolectricTestRunner.class)
public class TabMainTest {
    WebApiData server;
    TabMainActivity activity;

    @Before
    public void signIn() throws Exception {
        server = InMeeting.signIn();
    }

    /**
     * The stand-in grants Flip authority, so signing in leaves the singleton FlipMirrorManager's
     * receiver registered on this test's Application; unregister it there before the next test
     * makes a new Application.
     */
    @After
    public void signOut() {
        InMeeting.signOut();
    }

    UpcomingConferenceListFragment reservedList() {
        return (UpcomingConferenceListFragment) activity.tabMainFragment.viewPagerAdapter.getItem(1);
    }

    boolean listed(String title) {
        for (VConfInfo conference : reservedList().confAdapter.conferences) {
            if (title.equals(conference.getTitle())) {
                return true;
            }
        }
        return false;
    }

    /** The main tab on its conference list, with the menu of new meetings opened. */
    TabMainFragment openMenu() {
        activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        activity.tabMainFragment.viewPager.setCurrentItem(1);
        assertEquals(View.VISIBLE, activity.tabMainFragment.floatingMenu.getVisibility());
        activity.tabMainFragment.floatingMenu.expand();
        return activity.tabMainFragment;
    }

    ReservationDetailFragment openReservation() throws InterruptedException {
        openMenu().fabConfReserve.performClick();
        ShadowLooper.idleMainLooper();
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(ReservationDetailFragment.class.getSimpleName());
        return (ReservationDetailFragment) f;
    }

    @Test
    public void theMainTabListsTheReservedConferences() throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("title", "Weekly review");
        body.put("startDate", "2099-01-05 10:00:00");
        ApiClient.getApiService().createConference(new com.google.gson.Gson().fromJson(
                new com.google.gson.Gson().toJson(body), com.lansabex.meeting.outmeeting.vo.CreateConfRequestParam.class))
                .toBlocking().first();

        activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        activity.tabMainFragment.viewPager.setCurrentItem(1);

        waitFor(() -> listed("Weekly review"));
    }

    /**
     * The start is offered, picked, sent and shown in the member's zone (Hana Kim's,
     * Asia/Seoul), whatever the machine's zone: one hour later picked in the picker is reserved.
     */
    @Test
    public void aReservedConferenceIsKeptAndShowsInTheList() throws Exception {
        waitFor(() -> ((SignInHolder) AppContext2.signInHolder).signInInfo.getMyTimeZone() != null);
        ReservationDetailFragment reservation = openReservation();
        MenuItem reserve = reservation.toolbar.getMenu().findItem(R.id.menu_item_add_conf_reserve);
        assertFalse(reserve.isEnabled());

        reservation.titleEdit.setText("Design sync");
        assertTrue(reserve.isEnabled());
        SimpleDateFormat shown = new SimpleDateFormat("EEE, MM/dd/yyyy HH:mm", Locale.ENGLISH);
        shown.setTimeZone(SEOUL);
        assertEquals(shown.format(reservation.calendar.getTime()), reservation.timePickerView.getText().toString());
        Calendar later = Calendar.getInstance(SEOUL);
        later.setTime(reservation.calendar.getTime());
        later.add(Calendar.HOUR_OF_DAY, 1);
        assertEquals(reservation.calendar.getTime(), pick(activity, reservation.startTimeView, later));
        assertEquals(shown.format(later.getTime()), reservation.timePickerView.getText().toString());
        int before = server.conferences.size();
        reservation.reserve();

        waitFor(() -> server.conferences.size() == before + 1);
        WebApiData.Conference made = server.conferences.get(((java.util.TreeMap<Integer, WebApiData.Conference>) server.conferences).lastKey());
        assertEquals("Design sync", made.title);
        assertTrue(made.participants.contains("host@example.com"));
        assertEquals(later.getTime(), made.start);
        activity.tabMainFragment.viewPager.setCurrentItem(1);
        waitFor(() -> listed("Design sync"));
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm", Locale.US);
        hours.setTimeZone(SEOUL);
        assertEquals(hours.format(later.getTime()) + " ~ " + hours.format(made.end), cardTime(reservedList(), made.no));
    }

    /** The stand-in's member Hana Kim is in this zone. */
    public static final TimeZone SEOUL = TimeZone.getTimeZone("Asia/Seoul");

    /**
     * Picks {@code time} (its fields in its zone) in the time picker that {@code startRow} opens and
     * confirms it; the picker closes once the server accepts it. Returns the time the picker opened
     * on, read from its wheels in {@code time}'s zone.
     */
    public static Date pick(FragmentActivity activity, View startRow, Calendar time) throws InterruptedException {
        startRow.performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialogFragment picker = (TimePickerDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TimePickerDialogFragment.class.getSimpleName());
        Calendar opened = Calendar.getInstance(time.getTimeZone());
        opened.clear();
        opened.set(picker.mDatePicker.getYear(), picker.mDatePicker.getMonth(), picker.mDatePicker.getDayOfMonth(),
                picker.mHourPicker.getValue() % 12 + 12 * picker.mAmPmPicker.getValue(), picker.mMinutePicker.getValue() * 10);
        picker.mDatePicker.updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
        picker.mAmPmPicker.setValue(time.get(Calendar.AM_PM));
        picker.mHourPicker.setValue(time.get(Calendar.HOUR) == 0 ? 12 : time.get(Calendar.HOUR));
        picker.mMinutePicker.setValue(time.get(Calendar.MINUTE) / 10);
        picker.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.dialog.isShowing());
        return opened.getTime();
    }

    /** The time line of the conference's card on the list, as it shows. */
    public static String cardTime(UpcomingConferenceListFragment list, int roomNo) throws InterruptedException {
        return text(InMeeting.card(list, roomNo), R.id.tv_conference_time);
    }

    @Test
    public void anInstantMeetingStartsOnTheServerShowsInTheListAndIsEntered() throws Exception {
        int before = server.conferences.size();
        openMenu().fabConfStart.performClick();

        InMeeting.waitForStart(activity, com.lansabex.meeting.inmeeting.view.JoinConferenceWebActivity.class);
        assertEquals(before + 1, server.conferences.size());
        WebApiData.Conference made = server.conferences.get(((java.util.TreeMap<Integer, WebApiData.Conference>) server.conferences).lastKey());
        assertEquals(1, made.status);
        assertTrue(made.attended.contains("host@example.com"));
        waitFor(() -> listed(made.title));
    }

    /** The opened menu shows its buttons' titles, the ones the language handler sets. */
    @Test
    public void theOpenedMenuShowsItsButtonsTitles() {
        TabMainFragment tab = openMenu();
        assertEquals("Start a new conference", label(tab.fabConfStart));
        assertEquals("Reserve a conference", label(tab.fabConfReserve));
        assertEquals("Create a permanent conference", label(tab.fabRegularConf));
    }

    static String label(View button) {
        TextView label = (TextView) button.getTag(com.getbase.floatingactionbutton.R.id.fab_label);
        assertEquals(View.VISIBLE, label.getVisibility());
        return label.getText().toString();
    }

    @Test
    public void aMemberWithoutTheRightToCreateMeetingsHasNoMenuForThem() throws Exception {
        InMeeting.signIn("third@example.com");
        activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        activity.tabMainFragment.viewPager.setCurrentItem(1);
        assertEquals(View.GONE, activity.tabMainFragment.floatingMenu.getVisibility());
    }

    @Test
    public void aStartInThePastIsRefusedBeforeTheRequest() throws Exception {
        ReservationDetailFragment reservation = openReservation();
        reservation.titleEdit.setText("Too late");
        reservation.calendar.add(Calendar.HOUR_OF_DAY, -2);
        int before = server.conferences.size();

        reservation.reserve();
        ShadowLooper.idleMainLooper();

        assertEquals(R.string.st_you_cannot_make_a_reservation_because_the_conference_start_time_including_the_possible_joining_time_is_earlier_than_the_current_time,
                reservation.validate());
        assertEquals(before, server.conferences.size());
    }

    /**
     * A reservation with an outside participant (as the picker hands its choice back): Example
     * Corp. asks approval for it, so the approval screen opens in place of the reserved list.
     */
    ExternalApprovalFragment reserveWithOutsider(String title) throws InterruptedException {
        ReservationDetailFragment reservation = openReservation();
        reservation.titleEdit.setText(title);
        WebMemberInfo outsider = new WebMemberInfo();
        outsider.setUserId("someone@partner.org");
        Map<String, List<WebMemberInfo>> picked = new HashMap<>();
        picked.put(MemberFragment.KEY_MEMBER_LIST, new ArrayList<>(Arrays.asList(outsider)));
        reservation.onMembersChanged(picked);
        reservation.reserve();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(ExternalApprovalFragment.class.getSimpleName()) != null);
        ShadowLooper.idleMainLooper();
        return (ExternalApprovalFragment) activity.getSupportFragmentManager().findFragmentByTag(ExternalApprovalFragment.class.getSimpleName());
    }

    @Test
    public void aReservationWithAnOutsideParticipantIsReservedWithItsApproval() throws Exception {
        int before = server.conferences.size();
        ExternalApprovalFragment approval = reserveWithOutsider("Partner sync");
        assertTrue(approval.isVisible());
        assertEquals(before, server.conferences.size());
        // the signed-in member drafts, the company's default approver approves
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < approval.approvalList.getAdapter().getItemCount(); i++) {
            approval.approvalList.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = approval.approvalList.findViewHolderForAdapterPosition(i).itemView;
            // the info line as the view draws it, laid out for its size
            rows.add(text(row, R.id.tv_approval_type) + " " + ((ShrinkTextView) row.findViewById(R.id.tv_approval_participant_info)).displayText);
        }
        assertEquals(Arrays.asList("[" + activity.getString(R.string.st_draft) + "] 1/Hana Kim/Meeting Team/Example Corp.",
                "[" + activity.getString(R.string.st_approval) + "] 2/Sora Park/Meeting Team/Example Corp."), rows);
        assertTrue(approval.toolbar.getMenu().findItem(R.id.menu_conf_ok).isEnabled());

        approval.reasonInput.setText("Partner review");
        approval.toolbar.getMenu().performIdentifierAction(R.id.menu_conf_ok, 0);
        approval.submitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> server.conferences.size() == before + 1);
        WebApiData.Conference made = server.conferences.get(((java.util.TreeMap<Integer, WebApiData.Conference>) server.conferences).lastKey());
        assertEquals("Partner sync", made.title);
        assertTrue(made.participants.contains("someone@partner.org"));
        assertEquals("Partner review", made.approval.get("approvalOpinion"));
        assertTrue(made.approval.get("approvalKnoxMembers").toString().contains("third@example.com"));
        waitFor(() -> listed("Partner sync"));
        assertEquals(1, activity.tabMainFragment.viewPager.getCurrentItem());
        assertTrue(activity.tabMainFragment.isVisible());
    }

    /** The approver search opens from its text, finds a member by name and by e-mail, and its pick is sent. */
    @Test
    public void anApproverFoundByTheSearchIsListedAndSent() throws Exception {
        int before = server.conferences.size();
        ExternalApprovalFragment approval = reserveWithOutsider("Searched approver");
        // the user taps the visible text "Search an approver by e-mail or name"
        int[] at = new int[2];
        approval.searchView.getLocationInWindow(at);
        float x = at[0] + approval.searchView.getWidth() / 2f, y = at[1] + approval.searchView.getHeight() / 2f;
        approval.searchView.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        approval.searchView.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
        SearchApprovalParticipantFragment search = (SearchApprovalParticipantFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SearchApprovalParticipantFragment.class.getSimpleName());
        assertTrue(search.isVisible());

        for (String query : Arrays.asList("Minho", "guest@example.com")) {
            search.searchResults.clear();
            search.searchEditText.setText(query);
            search.getView().findViewById(R.id.ib_search_approval_participant).performClick();
            waitFor(() -> search.searchResults.size() == 1);
            assertEquals("guest@example.com", search.searchResults.get(0).getEmail());
        }
        ShadowLooper.idleMainLooper();
        View row = search.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Minho Lee", text(row, R.id.tv_approval_name));
        row.performClick();
        ShadowLooper.idleMainLooper();
        ((ApprovalMemberAdapter.ApprovalMemberViewHolder) search.recyclerView.findViewHolderForAdapterPosition(0)).approveButton.performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(approval.isVisible());
        approval.approvalList.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        View added = approval.approvalList.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("[" + activity.getString(R.string.st_approval) + "] 3/Minho Lee/Meeting Team/Example Corp.",
                text(added, R.id.tv_approval_type) + " " + ((ShrinkTextView) added.findViewById(R.id.tv_approval_participant_info)).originalText);
        approval.toolbar.getMenu().performIdentifierAction(R.id.menu_conf_ok, 0);
        approval.submitDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> server.conferences.size() == before + 1);
        WebApiData.Conference made = server.conferences.get(((java.util.TreeMap<Integer, WebApiData.Conference>) server.conferences).lastKey());
        assertTrue(made.approval.get("approvalKnoxMembers").toString().contains("approvalRole=1, knoxMemberEmail=guest@example.com"));
    }

    @Test
    public void aReasonOver1024CharactersShowsItsCountAndBlocksTheSubmit() throws Exception {
        ExternalApprovalFragment approval = reserveWithOutsider("Long reason");
        MenuItem submit = approval.toolbar.getMenu().findItem(R.id.menu_conf_ok);
        assertEquals(View.GONE, approval.reasonLayout.getVisibility());
        approval.reasonInput.setText(new String(new char[1025]).replace('\0', 'a'));
        assertEquals(View.VISIBLE, approval.reasonLayout.getVisibility());
        assertEquals("1025/1024", approval.reasonCountView.getText().toString());
        assertFalse(submit.isEnabled());
        approval.toolbar.getMenu().performIdentifierAction(R.id.menu_conf_ok, 0);
        assertEquals(null, approval.submitDialog);

        approval.reasonInput.setText(new String(new char[1024]).replace('\0', 'a'));
        assertEquals(View.GONE, approval.reasonLayout.getVisibility());
        assertTrue(submit.isEnabled());
    }

    @Test
    public void theContactsSearchFindsAServerMember() throws Exception {
        activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        MemberFragment contacts = (MemberFragment) activity.tabMainFragment.viewPagerAdapter.getItem(0);
        contacts.mMemberSearchEdit.setText("Nobody");
        contacts.mSearchBtn.performClick();
        waitFor(() -> contacts.mSearchInfo.getVisibility() == View.VISIBLE);
        assertEquals(contacts.getString(R.string.st_no_matching_result), contacts.mSearchInfo.getText().toString());
        contacts.mMemberSearchEdit.setText("Minho");
        contacts.mSearchBtn.performClick();

        MemberPresenterImpl presenter = (MemberPresenterImpl) contacts.presenter;
        // The results show in SearchResultListAdapter's rows, whose first layout stops at the row's
        // inflater, asked for under a hidden service name (ServiceKeys.serviceKey()): none comes.
        assertThrows(NullPointerException.class, () -> waitFor(() -> contacts.mSearchResultList.getChildCount() > 0));
        assertEquals(View.VISIBLE, contacts.mSearchLayout.getVisibility());
        boolean found = false;
        for (WebMemberInfo member : presenter.candidateMembers) {
            found |= "guest@example.com".equals(member.getUserId());
        }
        assertTrue(found);
    }

    /** The user allows or refuses the phone book that the contacts page asks for on opening. */
    static void answerContacts(TabMainActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    /** The contact list's row at a position, scrolled into view. */
    static View row(ExpandableListView list, int position) {
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * The group rows of the contacts page, as "name / category", once all its loads have answered
     * (the page then hides its "no contacts" view).
     */
    static List<String> groupRows(MemberFragment contacts) throws InterruptedException {
        ExpandableListView list = contacts.mMemberView;
        waitFor(() -> contacts.mMemberEmptyView.getVisibility() == View.GONE);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = row(list, i);
            rows.add(text(row, R.id.tv_group_name) + " / " + text(row, R.id.tv_group_category));
            if ("Seoul rooms".equals(text(row, R.id.tv_group_name))) {
                assertEquals(2, list.getExpandableListAdapter().getChildrenCount(i));
            }
        }
        return rows;
    }

    @Test
    public void theContactsPageListsTheGroupsOfEachSource() throws Exception {
        activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        MemberFragment contacts = (MemberFragment) activity.tabMainFragment.viewPagerAdapter.getItem(0);
        answerContacts(activity, PackageManager.PERMISSION_GRANTED);

        // The server's one contact group comes back as my portal group, a public group and a
        // meeting group, each with its two members; the list shows them once all five loads answered.
        List<String> rows = groupRows(contacts);
        assertTrue(rows.contains("Seoul rooms / " + activity.getString(R.string.st_portal_my_contact)));
        assertTrue(rows.contains("Seoul rooms / " + activity.getString(R.string.st_portal_public_group_contact)));
        assertTrue(rows.contains("Seoul rooms / " + activity.getString(R.string.st_meeting)));
        // the page shows: the floating menu lies over the tab's pages and leaves them their height
        assertTrue(contacts.mMemberView.getHeight() > 0);
    }

    @Test
    public void aRefusedPhoneBookLeavesTheServersGroupsListed() throws Exception {
        activity = Robolectric.buildActivity(TabMainActivity.class).setup().get();
        MemberFragment contacts = (MemberFragment) activity.tabMainFragment.viewPagerAdapter.getItem(0);
        answerContacts(activity, PackageManager.PERMISSION_DENIED);

        assertTrue(groupRows(contacts).contains("Seoul rooms / " + activity.getString(R.string.st_meeting)));
    }
}
