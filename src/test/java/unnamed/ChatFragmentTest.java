package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.lansabex.meeting.inmeeting.manager.ConferenceManager;
import com.lansabex.meeting.inmeeting.vo.ChatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Chat: a speech-to-text line that the call side receives for the language this member
 * chose shows in the meeting's chat screen as another member's line; a line in another language
 * does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatFragmentTest {

    @Test
    public void speechToTextLineInTheChosenLanguageShowsInTheChat() {
        AppContext2.context = RuntimeEnvironment.getApplication();
        ConferenceManager conference = AppContext2.getConferenceManager();
        conference.changeConferenceStatus(0);
        conference.mIsSttAvailableConf = true;
        conference.setUserTurnOnSttSetting(true);
        conference.setUserSttSettingLanguage("ko");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatFragment chat = new ChatFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();

        VoipCallController call = (VoipCallController) AppContext2.getAudioController();
        call.onParticipantUpdated(sttLine("actor-2", "en", "hello"));
        call.onParticipantUpdated(sttLine("actor-2", "ko", "annyeong"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, chat.chatList.size());
        ChatInfo line = chat.chatList.get(0);
        assertEquals(901, line.getType());
        assertEquals("annyeong", line.getSttMessage());
        assertEquals(1, chat.chatListView.getAdapter().getCount());
    }

    private static TextFields sttLine(String actorId, String language, String text) {
        TextFields info = new TextFields();
        info.title = actorId;
        info.summary = language;
        info.detail = text;
        info.subtitle = "2026-12-14 10:00:00.000";
        return info;
    }
}
