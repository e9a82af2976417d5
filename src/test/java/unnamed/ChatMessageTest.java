package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.InflateException;

import androidx.appcompat.app.AppCompatActivity;

import com.lansabex.meeting.inmeeting.view.ChatProfileFragment;
import com.lansabex.meeting.inmeeting.view.MeetingActivity;
import com.lansabex.meeting.inmeeting.vo.ChatInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqChat;
import com.lansabex.nativestub.SignallingStandIn;
import com.lansabex.sdsmeeting.R;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Chat in a meeting: a message typed and sent goes to the room through the signalling
 * stand-in and shows in the chat as this member's; one that another member sends shows as theirs;
 * a whisper to a member picked in the chat's whisper list (opened by the target tap) goes to that member alone,
 * and a tap on their picture opens their profile.
 * (The chat page lives in MeetingActivity's sub pager, which can't be created: its layout's views
 * take the inflater by a hidden service name.)
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageTest {
    JoinedMeeting meeting;

    @Before
    public void join() throws Exception {
        meeting = new JoinedMeeting();
    }

    @After
    public void leave() {
        meeting.leave();
    }

    @Test
    public void aSentMessageReachesTheRoomAndAnotherMembersShows() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatFragment chat = new ChatFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        int shown = chat.chatList.size();

        chat.messageET.setText("Hello all");
        chat.sendBT.performClick();
        JoinedMeeting.idle();

        assertEquals(1, SignallingStandIn.chats.size());
        ReqChat sent = SignallingStandIn.chats.get(0);
        assertEquals(Arrays.asList(AppContext2.getConferenceManager().getMyInfo().getUserId(), "", "Hello all"), Arrays.asList(sent.getSendFrom(), sent.getSendTo(), sent.getMessage()));
        assertEquals(shown + 1, chat.chatList.size());
        assertEquals(Arrays.asList(1, "Hello all"), Arrays.asList(chat.chatList.get(shown).getType(), chat.chatList.get(shown).getMessage()));
        assertEquals("", chat.messageET.getText().toString());

        SignallingStandIn.chatFrom("guest@example.com", "", "Hi Hana");
        JoinedMeeting.waitFor(() -> chat.chatList.size() == shown + 2);
        ChatInfo received = chat.chatList.get(shown + 1);
        assertEquals(Arrays.asList(2, "guest@example.com", "Hi Hana"), Arrays.asList(received.getType(), received.getSendFrom(), received.getMessage()));
        assertEquals(shown + 2, chat.chatListView.getAdapter().getCount());
    }

    @Test
    public void aWhisperGoesToTheChosenMemberAlone() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ChatFragment chat = new ChatFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        SignallingStandIn.memberJoins("guest@example.com", "Minho Lee");
        JoinedMeeting.waitFor(() -> chat.memberList.stream().anyMatch(m -> "guest@example.com".equals(m.getUserId())));

        // the whisper list opens on the target tap, not before
        assertFalse(chat.whisperLayout.isShown());
        chat.rootView.findViewById(R.id.rl_chat_target_click_view).performClick();
        assertTrue(chat.whisperLayout.isShown());
        // the member picked in the chat's whisper list
        chat.whisperAdapter.listener.onMemberSelected(AppContext2.getConferenceManager().getMember("guest@example.com"));
        // the target label wraps by character (zero-width spaces between them)
        assertEquals("Minho Lee", chat.targetTV.getText().toString().replace("\u200B", ""));
        chat.messageET.setText("Just you");
        chat.sendBT.performClick();
        JoinedMeeting.idle();

        ReqChat sent = SignallingStandIn.chats.get(0);
        assertEquals(Arrays.asList("guest@example.com", "Just you"), Arrays.asList(sent.getSendTo(), sent.getMessage()));
        ChatInfo mine = chat.chatList.get(chat.chatList.size() - 1);
        assertEquals(Arrays.asList("Just you", true), Arrays.asList(mine.getMessage(), mine.isWhisperMode()));

        // a tap on the member's picture in the chat (event 70064): the meeting screen, made up to its
        // layout, opens their profile page, shown here alone
        ActivityController<MeetingActivity> meetingScreen = Robolectric.buildActivity(MeetingActivity.class);
        assertThrows(InflateException.class, meetingScreen::create);
        UiEventBus.sendObjectEvent(70064, "guest@example.com");
        JoinedMeeting.idle();
        UiEventBus.unregister(meetingScreen.get());
        ChatProfileFragment profile = new ChatProfileFragment();
        profile.setArguments(meetingScreen.get().getSupportFragmentManager().findFragmentByTag("ChatProfileFragment").getArguments());
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, profile).commitNow();
        JoinedMeeting.idle();
        assertEquals(Arrays.asList("Minho Lee", true), Arrays.asList(profile.mTvEngName.getText().toString(), profile.mTvEngName.isShown()));
    }
}
