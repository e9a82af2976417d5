package unnamed;

import android.text.TextUtils;

import com.lansabex.meeting.inmeeting.vo.ChatInfo;
import com.lansabex.meeting.inmeeting.vo.MemberInfo;
import com.lansabex.meeting.protobuf.vcmsg.model.ReqChat;
import com.lansabex.meeting.protobuf.vcmsg.model.ResChat;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting's chat: the messages of the meeting in the order they came (chats, whispers, notices
 * and speech-to-text lines), and the chat screen showing them, which the chat rows call back into.
 * The chat screen reads chatMessages and is told of new entries by event 80037.
 */
public class ChatController implements SubChatAdapter.ChatActionListener, EventDispatcher {

    /** Chat types: 1 a message of this member, 2 of another member, 901/902 a speech-to-text line of another member/of this member. */
    public static final int TYPE_MY_MESSAGE = 1;
    public static final int TYPE_OTHER_MESSAGE = 2;
    public static final int TYPE_STT_OTHER = 901;
    public static final int TYPE_STT_MINE = 902;

    public final List<ChatInfo> chatMessages = new ArrayList<>();

    /** Whether the chat list shows the header that loads earlier messages (VMR meetings). */
    public boolean chatHeaderEnabled;

    /** The chat screen shown now, or null. */
    public ChatFragment chatFragment;

    public static ChatController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Adds a message of this member, a whisper when sendTo names a member, to the meeting's chat
     * and sends it to the room (request 500). Returns the request's result, or -1 when this member
     * is not in a meeting.
     */
    public int sendChatMessage(String sendTo, String message) {
        MemberInfo me = AppContext2.getConferenceManager().getMyInfo();
        if (me == null) {
            Logger3.logError("[ChatController] sendChatMessage() :: not in a meeting");
            return -1;
        }
        boolean whisper = !TextUtils.isEmpty(sendTo);
        chatMessages.add(new ChatInfo(TYPE_MY_MESSAGE, me.getUserId(), whisper ? sendTo : "", "", message, whisper));
        ReqChat chat = new ReqChat();
        chat.setSendFrom(me.getUserId());
        chat.setSendTo(whisper ? sendTo : "");
        chat.setMessage(message);
        return new ChatAskRequestHandler(chat, null).send();
    }

    /** Adds a message of another member that the room delivered (501), a whisper when it names a receiver. */
    public void receiveChatMessage(ResChat chat) {
        boolean whisper = !TextUtils.isEmpty(chat.getSendTo());
        chatMessages.add(new ChatInfo(TYPE_OTHER_MESSAGE, chat.getSendFrom(), whisper ? chat.getSendTo() : "", "", chat.getMessage(), whisper));
    }

    /**
     * Adds a speech-to-text line to the chat: this member's own when actorId is this member's.
     */
    public void sendSttMessage(String actorId, String language, String text, String time) {
        MemberInfo me = AppContext2.getConferenceManager().getMyInfo();
        int type = me != null && TextUtils.equals(actorId, me.getActorId()) ? TYPE_STT_MINE : TYPE_STT_OTHER;
        chatMessages.add(new ChatInfo(type, actorId, language, text, time));
        UiEventBus.sendEvent(80037);
    }

    /** Adds a member or content event of the meeting as a system line of the chat. */
    @Override
    public void dispatchEvent(int type, String userId, String[] params) {
        chatMessages.add(new ChatInfo(type, userId, params));
        UiEventBus.sendEvent(80037);
    }

    public static class InstanceHolder {
        public static final ChatController INSTANCE = new ChatController();
    }
}
