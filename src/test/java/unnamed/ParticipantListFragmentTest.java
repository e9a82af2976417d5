package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lansabex.meeting.inmeeting.view.InMeeting;
import com.lansabex.meeting.inmeeting.view.SubMemberListAdapter;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.nativestub.SignallingStandIn;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The member list and moderation: joined through the app's route, the participant list shows
 * the member the signalling server reports and, for a conference with VC rooms and phones, the rows
 * that invite a VC room and a phone; a raised hand comes back from the server, and the
 * chairman's "hands down for all" goes to the server and comes back as the hand lowered; the mic
 * lock comes back as locked; a new name from the change-name page comes back in the member's row;
 * a member put out by the chairman is listed as left; the chairman role handed to another member
 * moves to that member; the chairman's connect tap on an invited VC room asks to connect it, a
 * VoIP member has its row, and an audio-only member's list shows a member's phone badge.
 */
@RunWith(RobolectricTestRunner.class)
public class ParticipantListFragmentTest {

    @After
    public void signOut() {
        InMeeting.signOut();
    }

    @Test
    public void theChairmanLowersTheRaisedHandsThroughTheServer() throws Exception {
        // the seed's "Phone review", which takes VC rooms and phones
        InMeeting.join(1002);
        ParticipantListFragment list = InMeeting.host(new ParticipantListFragment());
        assertEquals(View.VISIBLE, list.addVcLayout.getVisibility());
        assertEquals(View.VISIBLE, list.invitePhoneLayout.getVisibility());
        MemberInfo me = AppContext2.getConferenceManager().getMyInfo();

        InMeeting.waitFor(() -> list.adapter.getGroupCount() == 1);
        assertEquals(me.getUserId(), ((MemberInfo) list.adapter.getGroup(0)).getUserId());
        View row = list.adapter.getGroupView(0, false, null, list.participantList);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_participant_list_initial)).getText().toString());

        // the VC rooms' group with an invited room not yet connected: the chairman's connect tap asks to connect it (70109)
        SubMemberListAdapter rooms = new SubMemberListAdapter(list.getActivity(), Arrays.asList(new MemberInfo(MemberInfo.USER_ID_VC_MANAGER)));
        MemberInfo room = new MemberInfo("room-1");
        room.setInvited(true);
        rooms.vcMembers.add(room);
        Object[] connect = new Object[1];
        UiEventBus.register((action, message) -> connect[0] = message.obj, new UiEventBus.ActionList(Collections.singletonList(70109)));
        rooms.getChildView(0, 0, true, null, list.participantList).findViewById(R.id.rl_connection_control).performClick();
        ShadowLooper.idleMainLooper();
        assertSame(room, connect[0]);

        // the phone group's VoIP member (user mode 16) has its own row, which shows the member
        SubMemberListAdapter phones = new SubMemberListAdapter(list.getActivity(), Arrays.asList(new MemberInfo(MemberInfo.USER_ID_AC_MANAGER)));
        MemberInfo caller = new MemberInfo("voip-1");
        caller.setUserMode(16);
        phones.voipMembers.add(caller);
        assertEquals(caller.getDisplayUserId(), ((TextView) phones.getChildView(0, 0, true, null, list.participantList)
                .findViewById(R.id.tv_participant_list_name)).getText().toString().replace("\u200B", ""));

        // my menu's "change name" page: a new name typed and OK tapped comes back in my row (its
        // view wraps at every character, with zero-width spaces)
        ChangeNameFragment rename = InMeeting.host(new ChangeNameFragment());
        rename.nameEditText.setText("Jisoo Kim");
        assertTrue(rename.toolbar.getMenu().performIdentifierAction(R.id.menu_conf_ok, 0));
        InMeeting.waitFor(() -> "Jisoo Kim".equals(((TextView) list.adapter.getGroupView(0, false, null, list.participantList)
                .findViewById(R.id.tv_participant_list_name)).getText().toString().replace("\u200B", "")));

        // The hands-up button's event, which MeetingActivity relays (MeetingActivity can't be
        // created: SelectPinView inflates through the hidden service name InflaterServiceName.get()).
        UiEventBus.sendEvent(70205);
        InMeeting.waitFor(() -> "Y".equals(AppContext2.getConferenceManager().getMyInfo().getHandsUp()));

        list.handsDownAllLayout.performClick();
        InMeeting.waitFor(() -> "N".equals(AppContext2.getConferenceManager().getMyInfo().getHandsUp()));

        // the mic lock the chairman confirms on the meeting screen (20057) comes back as locked
        AppContext2.getConferenceManager().requestSetMicLock(true);
        InMeeting.waitFor(() -> list.getString(R.string.st_unlock_mic).equals(list.micLockText.getText().toString()));

        // a member the chairman puts out (the meeting screen's ban dialog, confirmed) stays listed as left
        SignallingStandIn.memberJoins("sora@example.com", "Sora Park");
        InMeeting.waitFor(() -> list.adapter.getGroupCount() == 2);
        DialogManager.getInstance().createRemoveMemberDialog(list.getActivity(), "sora@example.com", "Sora Park", true).show();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InMeeting.waitFor(() -> AppContext2.getConferenceManager().getMember("sora@example.com").getStatus() == 2);
        assertEquals(View.VISIBLE, list.adapter.getGroupView(1, false, null, list.participantList)
                .findViewById(R.id.rl_participant_list_left_icon_frame).getVisibility());

        // another member enters; the chairman hands the role over from that member's menu (20027,
        // relayed by MeetingActivity) and confirms, and stays in the meeting
        SignallingStandIn.memberJoins("guest@example.com", "Minho Lee");
        Bundle member = new Bundle();
        member.putString("userId", "guest@example.com");
        member.putString("userName", "Minho Lee");
        boolean[] left = new boolean[1];
        UiEventBus.register((action, message) -> left[0] = true, new UiEventBus.ActionList(Collections.singletonList(70004)));
        UiEventBus.sendObjectEvent(20027, member);
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InMeeting.waitFor(() -> AppContext2.getConferenceManager().getMember("guest@example.com").isChairman());
        assertFalse(AppContext2.getConferenceManager().getMyInfo().isChairman());
        // a handover from the member list is no leave (70004 is the leave after a handover on leaving)
        assertFalse(left[0]);

        // joined audio only (a VoIP client), the member's row shows that the member is on a phone
        me.setVideoMode(MemberInfo.VIDEO_MODE_AUDIO_ONLY);
        me.setDeviceType("android");
        assertEquals(View.VISIBLE, new SubMemberListAdapter(list.getActivity(), Arrays.asList(me))
                .getGroupView(0, false, null, list.participantList).findViewById(R.id.iv_participant_list_mobile).getVisibility());
    }
}
